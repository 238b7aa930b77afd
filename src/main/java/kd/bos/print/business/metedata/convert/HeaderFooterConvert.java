/*
 * Converts HeaderFooter beans; the children in their controls list are converted by their own
 * types.
 */
package kd.bos.print.business.metedata.convert;

import kd.bos.print.api.metedata.control.HeaderFooter;

public class HeaderFooterConvert extends BaseMetadataConvert<HeaderFooter> {

    public HeaderFooterConvert() {
        super(HeaderFooter.class);
    }
}
