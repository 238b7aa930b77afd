/*
 * Grid column that holds only the inherited id and type.
 */
package kd.bos.print.api.metedata.control.grid.layoutgrid;

import kd.bos.print.api.metedata.control.Control;

public class LayoutGridColumn extends Control {
}
