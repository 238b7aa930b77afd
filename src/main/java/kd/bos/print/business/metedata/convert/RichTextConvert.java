/*
 * Converts RichText beans, which have exactly the fields of Text.
 */
package kd.bos.print.business.metedata.convert;

import kd.bos.print.api.metedata.control.RichText;

public class RichTextConvert extends BaseMetadataConvert<RichText> {

    public RichTextConvert() {
        super(RichText.class);
    }
}
