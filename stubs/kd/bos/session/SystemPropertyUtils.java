// Stands in for the platform: a tenant's system property, read from the JVM's system properties.
package kd.bos.session;

public class SystemPropertyUtils {

    public static String getProptyByTenant(String key, String tenantId) {
        return System.getProperty(key);
    }
}
