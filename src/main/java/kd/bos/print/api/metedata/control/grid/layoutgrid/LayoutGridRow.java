/*
 * Grid row whose cells form a child list, each converted by its own type entry and walked for
 * nested controls and locale fields.
 */
package kd.bos.print.api.metedata.control.grid.layoutgrid;

import java.util.List;

import kd.bos.print.api.metedata.control.Control;
import kd.bos.print.api.metedata.control.ControlField;

public class LayoutGridRow extends Control {

    @ControlField(type = ControlField.Type.CHILDS)
    private List<LayoutGridCell> cells;

    public List<LayoutGridCell> getCells() {
        return cells;
    }

    public void setCells(List<LayoutGridCell> cells) {
        this.cells = cells;
    }
}
