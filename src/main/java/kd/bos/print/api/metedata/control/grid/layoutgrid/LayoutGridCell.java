/*
 * A single grid cell whose content is one nested control, converted by the converter for that
 * control's own type and searched for locale fields.
 */
package kd.bos.print.api.metedata.control.grid.layoutgrid;

import kd.bos.print.api.metedata.control.Control;
import kd.bos.print.api.metedata.control.ControlField;

public class LayoutGridCell extends Control {

    /**
     * 单元格内容
     */
    @ControlField(type = ControlField.Type.CONTROL)
    private Control control;

    public Control getControl() {
        return control;
    }

    public void setControl(Control control) {
        this.control = control;
    }
}
