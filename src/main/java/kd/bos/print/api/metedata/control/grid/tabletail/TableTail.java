/*
 * Table tail laid out as a LayoutGrid, adding no fields.
 */
package kd.bos.print.api.metedata.control.grid.tabletail;

import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGrid;

public class TableTail extends LayoutGrid {
}
