/*
 * Common parent of simple controls such as Line and LayoutGrid; it adds no fields.
 */
package kd.bos.print.api.metedata.control;

public class BaseControl extends Control {
}
