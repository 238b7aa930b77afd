package kd.bos.print.api.metedata;

import java.util.LinkedHashMap;

/**
 * A control as the designer holds it: field name to value.
 */
public class DesignerMetadata extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
