// Stands in for the platform: the business app service.
package kd.bos.devportal.api;

public interface BizAppService {

    String getAppIdByFormNum(String formNum);
}
