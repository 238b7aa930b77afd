/*
 * Converts whole templates and also fills in oriLang. A template whose oriLang is missing or null
 * gets the conversion language, e.g. converting with zh_CN sets oriLang to zh_CN; null input still
 * yields null.
 */
package kd.bos.print.business.metedata.convert;

import java.util.Map;

import kd.bos.print.api.metedata.PrintMetadata;

public class PrintMetadataConvert extends BaseMetadataConvert<PrintMetadata> {

    public PrintMetadataConvert() {
        super(PrintMetadata.class);
    }

    /**
     * A template without oriLang takes the language it is converted in.
     */
    @Override
    public PrintMetadata convert(Map<String, Object> sourceObj, String lang) {
        PrintMetadata metadata = super.convert(sourceObj, lang);
        if (metadata != null && metadata.getOriLang() == null) {
            metadata.setOriLang(lang);
        }
        return metadata;
    }
}
