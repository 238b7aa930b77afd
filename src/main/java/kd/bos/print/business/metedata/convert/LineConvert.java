/*
 * Converts Line beans through the generic reflective field mapping.
 */
package kd.bos.print.business.metedata.convert;

import kd.bos.print.api.metedata.control.Line;

public class LineConvert extends BaseMetadataConvert<Line> {

    public LineConvert() {
        super(Line.class);
    }
}
