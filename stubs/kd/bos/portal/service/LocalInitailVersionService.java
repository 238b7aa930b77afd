// Stands in for the platform: the initial version service in memory; the host sets
// the tenant's initial version (0 until set).
package kd.bos.portal.service;

public class LocalInitailVersionService implements InitailVersionService {

    private int initialVersion;

    @Override
    public boolean isInitailVersion(int version) {
        return initialVersion >= version;
    }

    public void setInitialVersion(int initialVersion) {
        this.initialVersion = initialVersion;
    }
}
