/*
 * Lets a control expose its border as one Border per language, plus a border type string.
 */
package kd.bos.print.api.metedata.control.support;

import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.prop.Border;

/**
 * 支持边框的控件
 */
public interface IBorderSupport {

    LocaleValue<Border> getBorder();

    void setBorder(LocaleValue<Border> border);

    String getBorderType();

    void setBorderType(String borderType);
}
