/*
 * Wraps one metadata converter, chosen by a type string, and forwards conversion, locale-data
 * building and locale merging to it. getDataConvert maps the type to a converter class, creates
 * the converter once and stores it in the map returned by ConvertThreadFactory.get(). Later
 * lookups with the same type get the same instance back. That instance carries the
 * original-language and language-layout state. Several methods therefore set that state before
 * delegating, and a method that does not set it uses whatever an earlier call left.
 */
package kd.bos.print.business.metedata.convert;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.print.api.metedata.DesignerMetadata;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.PrintMetadata;
import kd.bos.print.api.metedata.control.Barcode;
import kd.bos.print.api.metedata.control.Control;
import kd.bos.print.api.metedata.control.Image;
import kd.bos.print.api.metedata.control.QRCode;
import kd.bos.print.api.metedata.control.grid.cardgrid.CardGrid;
import kd.bos.print.api.metedata.control.grid.datagrid.DataGrid;
import kd.bos.print.api.metedata.control.grid.datagrid.DataGridCell;
import kd.bos.print.api.metedata.control.grid.datagrid.DataGridRow;
import kd.bos.print.api.metedata.control.grid.datagrid.SubDataGrid;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGrid;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridCell;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridColumn;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridRow;
import kd.bos.print.api.metedata.control.grid.tabletail.TableTail;
import kd.bos.print.business.metedata.LangLayout;

public class PrintMetadataProxy<T extends Control> {

    /**
     * Assigned from the raw result of getDataConvert, and nothing checks that the converter
     * produces T, so convertType must match the proxy's type argument.
     */
    private AbstractMetatataConvert<T> dataConvert;

    public PrintMetadataProxy(String convertType) {
        this.dataConvert = getDataConvert(convertType);
    }

    public T convert(Map<String, Object> sourceObj, String lang) {
        Object oriLang = null;
        // The source map's oriLang is pushed into the converter first; when the map is null or has
        // no such key, the converter keeps its earlier oriLang.
        if (sourceObj != null && (oriLang = sourceObj.get("oriLang")) != null) {
            this.dataConvert.setOriLang(oriLang.toString());
        }
        return this.dataConvert.convert(sourceObj, lang);
    }

    public Map<String, String> buildLocalDataMap(PrintMetadata printMetadata, Map<String, Map<String, Object>> key2LocaleValueMap, String[] langArr, String defaultLang) {
        // langArr must not be null. Blank entries are skipped and a repeated language overwrites
        // its earlier JSON, so the map ends with one entry per distinct non-blank language.
        Map<String, String> result = new HashMap<>(langArr.length);
        for (String lang : langArr) {
            if (StringUtils.isNotBlank(lang)) {
                result.put(lang, SerializationUtils.toJsonString(this.dataConvert.buildLocaleData(printMetadata, key2LocaleValueMap, lang, defaultLang)));
            }
        }
        return result;
    }

    /**
     * 支持合并后再k/v分别
     *
     * @param printMetadata       json转的对象
     * @param localeValueMap      多语缓存数据
     * @param lang                下载的语言
     * @return k,v<br/>
     * k：lang <br/>
     * v：key2LocaleValueMap转<br/>
     * k：key <br/>
     * v：LocaleValue <br/>
     */
    public Tuple<Map<String, String>, Map<String, LocaleValue>> mergeBuildDataMap(PrintMetadata printMetadata, Map<String, Map<String, Object>> localeValueMap, String lang) {
        Map<String, String> resultData = new HashMap<>(2);
        Map<String, Map<String, Object>> localeDataMap = new HashMap<>(2);
        String oriLang = printMetadata.getOriLang();
        // Seeds an empty map for the original language and, if lang differs, one more for lang.
        // For example, "zh_CN" and "en_US" give two seeds while equal values give one. getOriLang
        // must not be null.
        localeDataMap.put(oriLang, new HashMap<>(16));
        if (!oriLang.equals(lang)) {
            localeDataMap.put(lang, new HashMap<>(16));
        }
        // Set before delegating, so the merge uses this metadata's layout and original language
        // rather than state an earlier call left on the reused converter.
        this.dataConvert.setLangLayout(LangLayout.getInstance(printMetadata.getPaper().getLangLayout()));
        this.dataConvert.setOriLang(printMetadata.getOriLang());
        Map<String, LocaleValue> newCacheMap = this.dataConvert.mergeBuildDataMap(printMetadata, localeValueMap, localeDataMap, lang);

        // Each language's filled map is serialized to one JSON string under that language id.
        localeDataMap.forEach((localeId, localeData) -> resultData.put(localeId, SerializationUtils.toJsonString(localeData)));
        return Tuple.create(resultData, newCacheMap);
    }

    /**
     * 合并翻译缓存数据
     */
    public void mergeLocaleDataMap(T metadata, Map<String, Map<String, Object>> localeDataMap) {
        // Defaults the first language to "zh_CN" with bilingual output turned off.
        this.mergeLocaleDataMap(metadata, localeDataMap, "zh_CN", false);
    }

    public void mergeLocaleDataMap(T metadata, Map<String, Map<String, Object>> localeDataMap, String firstLang, boolean bilingual) {
        this.dataConvert.mergeLocaleDataMap(metadata, localeDataMap, firstLang, bilingual);
    }

    public DesignerMetadata toDesignerMetadata(T bean, String lang) {
        return this.dataConvert.toDesignerMetadata(bean, lang);
    }

    public Map<String, LocaleValue> mergeMetedata(Control control, Map<String, Map<String, Object>> localeValueMap, String lang) {
        // Only a PrintMetadata supplies the paper layout and original language; any other control
        // is merged with the converter's current state.
        if (control instanceof PrintMetadata) {
            PrintMetadata metadata = (PrintMetadata) control;
            this.dataConvert.setLangLayout(LangLayout.getInstance(metadata.getPaper().getLangLayout()));
            this.dataConvert.setOriLang(metadata.getOriLang());
        }
        return this.dataConvert.mergeMetedata(control, localeValueMap, lang);
    }

    public static AbstractMetatataConvert getDataConvert(String convertType) {
        AbstractMetatataConvert<?> convert = getConvertMap().get(convertType);
        if (convert != null) {
            return convert;
        }
        // On a cache miss the type is compared exactly and case-sensitively. "PrintMetadata" and
        // "PrintTplMetadata" share a converter class, as do "Header" and "Footer", but each string
        // is cached under its own key and gets its own instance.
        if ("PrintMetadata".equals(convertType) || "PrintTplMetadata".equals(convertType)) {
            convert = new PrintMetadataConvert();
        } else if ("Paper".equals(convertType)) {
            convert = new PaperConvert();
        } else if ("Text".equals(convertType)) {
            convert = new TextConvert();
        } else if ("RichText".equals(convertType)) {
            convert = new RichTextConvert();
        } else if ("Image".equals(convertType)) {
            // Simple controls use BaseMetadataConvert bound to their control class rather than a
            // dedicated converter.
            convert = new BaseMetadataConvert<>(Image.class);
        } else if ("Barcode".equals(convertType)) {
            convert = new BaseMetadataConvert<>(Barcode.class);
        } else if ("Header".equals(convertType) || "Footer".equals(convertType)) {
            convert = new HeaderFooterConvert();
        } else if ("QRCode".equals(convertType)) {
            convert = new BaseMetadataConvert<>(QRCode.class);
        } else if ("LayoutGrid".equals(convertType)) {
            convert = new BaseMetadataConvert<>(LayoutGrid.class);
        } else if ("DataRow".equals(convertType)) {
            convert = new BaseMetadataConvert<>(LayoutGridRow.class);
        } else if ("DataGridRow".equals(convertType)) {
            convert = new BaseMetadataConvert<>(DataGridRow.class);
        } else if ("DataColumn".equals(convertType)) {
            convert = new BaseMetadataConvert<>(LayoutGridColumn.class);
        } else if ("LayoutCell".equals(convertType)) {
            convert = new BaseMetadataConvert<>(LayoutGridCell.class);
        } else if ("DataGrid".equals(convertType)) {
            convert = new BaseMetadataConvert<>(DataGrid.class);
        } else if ("DataCell".equals(convertType)) {
            convert = new BaseMetadataConvert<>(DataGridCell.class);
        } else if ("SubDataGrid".equals(convertType)) {
            convert = new BaseMetadataConvert<>(SubDataGrid.class);
        } else if ("CardGrid".equals(convertType)) {
            convert = new BaseMetadataConvert<>(CardGrid.class);
        } else if ("TableTail".equals(convertType)) {
            convert = new BaseMetadataConvert<>(TableTail.class);
        } else if ("Line".equals(convertType)) {
            convert = new LineConvert();
        }
        else {
            // Any unlisted type throws KDBizException with the type in its message, and nothing is
            // cached for it.
            throw new KDBizException(String.format(ResManager.loadKDString("获取转换服务异常，请检查数据合法性:%s", "PrintMetadataProxy_0", "bos-print-api"), convertType));
        }
        // Only converters that were created get stored, so later lookups return this instance
        // instead of building a new one.
        getConvertMap().put(convertType, convert);
        return convert;
    }

    /**
     * Every lookup and insert goes through ConvertThreadFactory.get(), so the cache is whichever
     * map that factory supplies at the time of the call.
     */
    private static Map<String, AbstractMetatataConvert> getConvertMap() {
        return ConvertThreadFactory.get().getConvertMap();
    }
}
