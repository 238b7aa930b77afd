// Stands in for the platform: the login user service in memory; gives the app type
// the host recorded for a session.
package kd.bos.login.service;

import java.util.HashMap;
import java.util.Map;

import kd.bos.login.service.dto.AppType;

public class LocalLoginUserService implements ILoginUserService {

    private final Map<String, AppType> appTypes = new HashMap<>();

    @Override
    public AppType getAppTypeFromSession(String sessionId) {
        return appTypes.get(sessionId);
    }

    public void setAppType(String sessionId, AppType appType) {
        appTypes.put(sessionId, appType);
    }
}
