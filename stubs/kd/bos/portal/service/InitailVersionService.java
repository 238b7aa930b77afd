// Stands in for the platform: tells whether the tenant started at a given version or later.
package kd.bos.portal.service;

public interface InitailVersionService {

    boolean isInitailVersion(int version);
}
