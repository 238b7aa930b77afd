/*
 * Adds no members to Text, so it converts exactly like Text.
 */
package kd.bos.print.api.metedata.control;

public class RichText extends Text {
}
