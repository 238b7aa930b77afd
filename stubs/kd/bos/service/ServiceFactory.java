// Stands in for the platform: gives the service registered for an interface,
// here one small in-memory stand-in per service.
package kd.bos.service;

import java.util.HashMap;
import java.util.Map;

import kd.bos.devportal.api.BizAppService;
import kd.bos.devportal.api.LocalBizAppService;
import kd.bos.log.api.ILogService;
import kd.bos.log.api.LocalLogService;
import kd.bos.login.service.ILoginUserService;
import kd.bos.login.service.LocalLoginUserService;
import kd.bos.portal.service.InitailVersionService;
import kd.bos.portal.service.LocalInitailVersionService;

public class ServiceFactory {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(ILogService.class, new LocalLogService());
        SERVICES.put(ILoginUserService.class, new LocalLoginUserService());
        SERVICES.put(InitailVersionService.class, new LocalInitailVersionService());
        SERVICES.put(BizAppService.class, new LocalBizAppService());
    }

    public static Object getService(Class<?> serviceType) {
        return SERVICES.get(serviceType);
    }
}
