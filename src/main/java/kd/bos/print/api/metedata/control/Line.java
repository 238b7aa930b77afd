/*
 * Line control with no fields beyond those inherited from BaseControl.
 */
package kd.bos.print.api.metedata.control;

public class Line extends BaseControl {
}
