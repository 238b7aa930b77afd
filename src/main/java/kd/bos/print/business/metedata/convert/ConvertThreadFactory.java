/*
 * Gives each thread its own instance, created on its first get and kept for the thread's life. The
 * converter map is a plain HashMap, so entries added in one thread are never seen by another.
 */
package kd.bos.print.business.metedata.convert;

import java.util.HashMap;
import java.util.Map;

/**
 * Each thread holds its own converters, keyed by type name.
 */
public class ConvertThreadFactory {

    private static final ThreadLocal<ConvertThreadFactory> FACTORY = ThreadLocal.withInitial(ConvertThreadFactory::new);

    private final Map<String, AbstractMetatataConvert> convertMap = new HashMap<>(16);

    public static ConvertThreadFactory get() {
        return FACTORY.get();
    }

    public Map<String, AbstractMetatataConvert> getConvertMap() {
        return convertMap;
    }
}
