/*
 * Grid made of rows and columns, both annotated as child lists, so conversion, designer output and
 * locale collection all descend into them. Cells hang under rows, so translatable texts in a grid
 * are reached through the rows, their cells and each cell's control.
 */
package kd.bos.print.api.metedata.control.grid.layoutgrid;

import java.util.List;

import kd.bos.print.api.metedata.control.BaseControl;
import kd.bos.print.api.metedata.control.ControlField;

/**
 * 布局表格
 */
public class LayoutGrid extends BaseControl {

    @ControlField(type = ControlField.Type.CHILDS)
    private List<LayoutGridRow> rows;

    @ControlField(type = ControlField.Type.CHILDS)
    private List<LayoutGridColumn> columns;

    public List<LayoutGridRow> getRows() {
        return rows;
    }

    public void setRows(List<LayoutGridRow> rows) {
        this.rows = rows;
    }

    public List<LayoutGridColumn> getColumns() {
        return columns;
    }

    public void setColumns(List<LayoutGridColumn> columns) {
        this.columns = columns;
    }
}
