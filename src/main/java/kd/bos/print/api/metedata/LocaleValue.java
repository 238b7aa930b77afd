package kd.bos.print.api.metedata;

import java.util.HashMap;

import kd.bos.context.RequestContext;

/**
 * A value per language code.
 */
public class LocaleValue<T> extends HashMap<String, T> {

    private static final long serialVersionUID = 1L;

    /**
     * The value for the current request's language.
     */
    public T getLocaleValue() {
        return get(RequestContext.get().getLang());
    }
}
