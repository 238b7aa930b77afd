// Stands in for the platform: the business app service in memory; gives the app id
// the host recorded for a form.
package kd.bos.devportal.api;

import java.util.HashMap;
import java.util.Map;

public class LocalBizAppService implements BizAppService {

    private final Map<String, String> appIds = new HashMap<>();

    @Override
    public String getAppIdByFormNum(String formNum) {
        return appIds.get(formNum);
    }

    public void putAppId(String formNum, String appId) {
        appIds.put(formNum, appId);
    }
}
