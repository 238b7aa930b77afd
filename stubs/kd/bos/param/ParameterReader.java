// Stands in for the platform: the public parameters, one shared map the host fills.
package kd.bos.param;

import java.util.HashMap;
import java.util.Map;

public class ParameterReader {

    private static final Map<String, Object> PUBLIC_PARAMETERS = new HashMap<>();

    public static Map<String, Object> loadPublicParameterFromCache() {
        return PUBLIC_PARAMETERS;
    }
}
