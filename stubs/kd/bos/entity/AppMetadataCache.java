// Stands in for the platform: the app metadata cache; gives the app the host put under a number.
package kd.bos.entity;

import java.util.HashMap;
import java.util.Map;

public class AppMetadataCache {

    private static final Map<String, AppInfo> APPS = new HashMap<>();

    public static AppInfo getAppInfo(String number) {
        return APPS.get(number);
    }

    public static void put(String number, AppInfo appInfo) {
        APPS.put(number, appInfo);
    }
}
