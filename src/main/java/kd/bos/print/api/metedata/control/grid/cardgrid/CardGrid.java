/*
 * Card grid that keeps the rows and columns of LayoutGrid and adds nothing.
 */
package kd.bos.print.api.metedata.control.grid.cardgrid;

import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGrid;

public class CardGrid extends LayoutGrid {
}
