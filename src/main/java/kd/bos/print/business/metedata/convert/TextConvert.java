/*
 * Converts Text beans through the generic reflective field mapping.
 */
package kd.bos.print.business.metedata.convert;

import kd.bos.print.api.metedata.control.Text;

public class TextConvert extends BaseMetadataConvert<Text> {

    public TextConvert() {
        super(Text.class);
    }
}
