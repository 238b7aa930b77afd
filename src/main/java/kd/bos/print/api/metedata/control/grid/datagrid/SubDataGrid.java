/*
 * Adds no members to DataGrid; it differs from it only by class.
 */
package kd.bos.print.api.metedata.control.grid.datagrid;

public class SubDataGrid extends DataGrid {
}
