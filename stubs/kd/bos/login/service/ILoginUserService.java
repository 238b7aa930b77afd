// Stands in for the platform: the login user service.
package kd.bos.login.service;

import kd.bos.login.service.dto.AppType;

public interface ILoginUserService {

    AppType getAppTypeFromSession(String sessionId);
}
