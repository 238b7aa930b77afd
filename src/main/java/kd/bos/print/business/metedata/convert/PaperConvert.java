/*
 * Converts Paper beans, including the langLayout used for bilingual joining.
 */
package kd.bos.print.business.metedata.convert;

import kd.bos.print.api.metedata.Paper;

public class PaperConvert extends BaseMetadataConvert<Paper> {

    public PaperConvert() {
        super(Paper.class);
    }
}
