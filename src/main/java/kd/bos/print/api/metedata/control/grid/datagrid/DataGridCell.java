/*
 * Adds one boolean flag to LayoutGridCell marking the cell as a merged summary field; it defaults
 * to false.
 */
package kd.bos.print.api.metedata.control.grid.datagrid;

import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridCell;

public class DataGridCell extends LayoutGridCell {

    /**
     * 合并过的合计字段
     */
    private boolean mergeSummary;

    public boolean isMergeSummary() {
        return mergeSummary;
    }

    public void setMergeSummary(boolean mergeSummary) {
        this.mergeSummary = mergeSummary;
    }

}
