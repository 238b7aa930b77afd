/*
 * Runs the template conversion once from the command line. It fills the request context for the
 * chosen language and reads the template and the translations from JSON files. It converts the
 * template, passing the template's oriLang entry as the language, and merges the translations into
 * the result. It then prints the designer view and the locale data as JSON, and writes a preview
 * entry for the template's id to the operation log.
 */
package kd.bos.print.example;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.print.api.metedata.PrintMetadata;
import kd.bos.print.business.metedata.convert.PrintMetadataProxy;
import kd.bos.print.business.utils.PrintOpLogMsgEnum;
import kd.bos.print.business.utils.PrintOpLogUtils;

/**
 * Plays the host: fills the request context, translates a template and logs the preview.
 * Arguments: template JSON file, language, translations JSON file (language to key to text).
 */
public class PrintExample {

    public static void main(String[] args) throws IOException {
        String lang = args[1];
        RequestContext context = RequestContext.get();
        context.setTenantId("demo_tenant");
        context.setUserId("1001");
        context.setOrgId(100L);
        context.setClient("web");
        context.setLoginIP("127.0.0.1");
        // The language stored here is the one LocaleValue.getLocaleValue reads through
        // RequestContext.get().
        context.setLang(lang);

        ObjectMapper mapper = new ObjectMapper();
        Map<String, Object> template = mapper.readValue(new File(args[0]), new TypeReference<Map<String, Object>>() { });
        Map<String, Map<String, Object>> translations = mapper.readValue(new File(args[2]),
                new TypeReference<Map<String, Map<String, Object>>>() { });

        PrintMetadataProxy<PrintMetadata> proxy = new PrintMetadataProxy<>("PrintMetadata");
        PrintMetadata metadata = proxy.convert(template, String.valueOf(template.get("oriLang")));
        proxy.mergeLocaleDataMap(metadata, translations);

        System.out.println("Designer metadata (" + lang + "):");
        System.out.println(SerializationUtils.toJsonString(proxy.toDesignerMetadata(metadata, lang)));
        System.out.println("Locale data:");
        System.out.println(SerializationUtils.toJsonString(proxy.buildLocalDataMap(metadata, new HashMap<>(),
                new String[]{metadata.getOriLang(), lang}, metadata.getOriLang())));

        // Records a preview of this template under the bill name demo_bill.
        PrintOpLogUtils.addLog("", "demo_bill", metadata.getId(), PrintOpLogMsgEnum.PREVIEW);
    }
}
