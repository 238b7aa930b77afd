/*
 * Holds child controls in a list that the converters walk as CHILDS, converting each by its own
 * type.
 */
package kd.bos.print.api.metedata.control;

import java.util.List;

/**
 * 页眉页脚
 */
public class HeaderFooter extends Control {

    @ControlField(type = ControlField.Type.CHILDS)
    private List<Control> controls;

    public List<Control> getControls() {
        return controls;
    }

    public void setControls(List<Control> controls) {
        this.controls = controls;
    }
}
