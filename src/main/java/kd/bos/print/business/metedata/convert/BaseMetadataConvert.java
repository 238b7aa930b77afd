/*
 * Builds beans of one fixed control class for the inherited conversion logic. newBean calls the
 * class's no-argument constructor on every conversion, and any reflective failure is rethrown as
 * KDBizException with the exception's message.
 */
package kd.bos.print.business.metedata.convert;

import kd.bos.exception.KDBizException;
import kd.bos.print.api.metedata.control.Control;

/**
 * Converts beans of one control class.
 */
public class BaseMetadataConvert<T extends Control> extends AbstractMetatataConvert<T> {

    private final Class<T> beanClass;

    public BaseMetadataConvert(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    protected T newBean() {
        try {
            return beanClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new KDBizException(e.getMessage());
        }
    }
}
