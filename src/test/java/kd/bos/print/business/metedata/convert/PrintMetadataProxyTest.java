/*
 * Checks PrintMetadataProxy, which turns template maps parsed from JSON into typed metadata beans
 * by each node's type, turns beans back into designer maps for a chosen language, and merges
 * translations keyed as controlId.property. setUp converts TEMPLATE with zh_CN as the source
 * language, so most checks start from text t1 and from grid g1, whose single cell holds text t2.
 * The checks cover the mapping from type to class, errors for unknown types, round trips, and how
 * template values, caches and fallback languages combine when per-language data is built.
 */
package kd.bos.print.business.metedata.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.exception.KDBizException;
import kd.bos.print.api.metedata.DesignerMetadata;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.Paper;
import kd.bos.print.api.metedata.PrintMetadata;
import kd.bos.print.api.metedata.control.Barcode;
import kd.bos.print.api.metedata.control.HeaderFooter;
import kd.bos.print.api.metedata.control.Image;
import kd.bos.print.api.metedata.control.Line;
import kd.bos.print.api.metedata.control.QRCode;
import kd.bos.print.api.metedata.control.RichText;
import kd.bos.print.api.metedata.control.Text;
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

public class PrintMetadataProxyTest {

    /**
     * A zh_CN template with a vertical paper, a text t1 with view text, bind text, font size and
     * padding, and a grid g1 with one row whose cell holds text t2.
     */
    private static final String TEMPLATE = "{'id':'tpl','type':'PrintMetadata','oriLang':'zh_CN',"
            + "'paper':{'id':'p','type':'Paper','langLayout':'VERTICAL'},'controls':["
            + "{'id':'t1','type':'Text','viewText':'名称','bindText':'编号','fontSize':12,'padding':{'top':1}},"
            + "{'id':'g1','type':'DataGrid','dataSourceText':'明细','rows':[{'id':'r1','type':'DataGridRow','cells':"
            + "[{'id':'c1','type':'DataCell','control':{'id':'t2','type':'Text','viewText':'物料'}}]}]}]}";

    /**
     * Proxy for the PrintMetadata type, shared by the checks that convert the whole template.
     */
    private final PrintMetadataProxy<PrintMetadata> proxy = new PrintMetadataProxy<>("PrintMetadata");
    private PrintMetadata metadata;

    @Before
    public void setUp() throws IOException {
        // Converting with zh_CN stores the plain strings and numbers as zh_CN entries of the
        // per-language fields.
        metadata = proxy.convert(map(TEMPLATE), "zh_CN");
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(String json) throws IOException {
        // Every single quote becomes a double quote before parsing, so fixture text cannot contain
        // apostrophes.
        return new ObjectMapper().readValue(json.replace('\'', '"'), Map.class);
    }

    private Text text(int index) {
        return (Text) metadata.getControls().get(index);
    }

    private Text cellText() {
        // Reaches text t2 through grid g1, row 0, cell 0.
        return (Text) ((DataGrid) metadata.getControls().get(1)).getRows().get(0).getCells().get(0).getControl();
    }

    @Test
    public void convertBuildsTheControlTree() {
        assertEquals("zh_CN", metadata.getOriLang());
        assertEquals("VERTICAL", metadata.getPaper().getLangLayout());
        assertEquals("名称", text(0).getViewText());
        // The source viewText fills both the plain view text and the zh_CN entry of showText.
        assertEquals("名称", text(0).getShowText().get("zh_CN"));
        assertEquals("编号", text(0).getBindText().get("zh_CN"));
        // Integer 12 becomes float 12.0 and padding top 1 becomes 1.0, both stored under zh_CN.
        assertEquals(12f, text(0).getFontSizeF().get("zh_CN"), 0f);
        assertEquals(1f, text(0).getPadding().get("zh_CN").getTop(), 0f);
        DataGrid grid = (DataGrid) metadata.getControls().get(1);
        // Nested rows and cells become their own bean classes instead of staying maps.
        assertTrue(grid.getRows().get(0) instanceof DataGridRow);
        assertTrue(grid.getRows().get(0).getCells().get(0) instanceof DataGridCell);
        assertEquals("物料", cellText().getShowText().get("zh_CN"));
    }

    @Test
    public void everyKnownTypeConvertsToItsClass() {
        // Maps each type name to the class it must produce; Header and Footer share one class, and
        // PrintTplMetadata produces PrintMetadata.
        Map<String, Class<?>> types = new LinkedHashMap<>();
        types.put("PrintTplMetadata", PrintMetadata.class);
        types.put("Paper", Paper.class);
        types.put("Text", Text.class);
        types.put("RichText", RichText.class);
        types.put("Image", Image.class);
        types.put("Barcode", Barcode.class);
        types.put("Header", HeaderFooter.class);
        types.put("Footer", HeaderFooter.class);
        types.put("QRCode", QRCode.class);
        types.put("LayoutGrid", LayoutGrid.class);
        types.put("DataRow", LayoutGridRow.class);
        types.put("DataGridRow", DataGridRow.class);
        types.put("DataColumn", LayoutGridColumn.class);
        types.put("LayoutCell", LayoutGridCell.class);
        types.put("DataGrid", DataGrid.class);
        types.put("DataCell", DataGridCell.class);
        types.put("SubDataGrid", SubDataGrid.class);
        types.put("CardGrid", CardGrid.class);
        types.put("TableTail", TableTail.class);
        types.put("Line", Line.class);
        types.forEach((type, beanClass) -> {
            Map<String, Object> source = new HashMap<>();
            source.put("id", "x");
            source.put("type", type);
            // The type name is also the assertion message, so a failure names the type that went
            // wrong.
            assertSame(type, beanClass, new PrintMetadataProxy<>(type).convert(source, "zh_CN").getClass());
        });
    }

    @Test
    public void unknownOrMissingTypeIsRefused() throws IOException {
        try {
            // Building a proxy for an unknown type throws, and the message ends with the type
            // name.
            new PrintMetadataProxy<>("Chart");
            fail();
        } catch (KDBizException e) {
            assertTrue(e.getMessage().endsWith("Chart"));
        }
        try {
            // A control with no type fails during conversion, and the message ends with null.
            proxy.convert(map("{'id':'tpl','controls':[{'id':'t1'}]}"), "zh_CN");
            fail();
        } catch (KDBizException e) {
            assertTrue(e.getMessage().endsWith("null"));
        }
    }

    @Test
    public void designerMetadataConvertsBackToTheSameBean() {
        DesignerMetadata designer = proxy.toDesignerMetadata(metadata, "zh_CN");
        PrintMetadata back = proxy.convert(designer, "zh_CN");
        // Bean to designer map and back gives matching JSON for both the designer maps and the
        // beans.
        assertEquals(SerializationUtils.toJsonString(designer), SerializationUtils.toJsonString(proxy.toDesignerMetadata(back, "zh_CN")));
        assertEquals(SerializationUtils.toJsonString(metadata), SerializationUtils.toJsonString(back));
        assertEquals(text(0).getShowText(), ((Text) back.getControls().get(0)).getShowText());
    }

    @Test
    public void designerMetadataReplacesTextAndLeavesOutFrontendIgnoredFields() {
        // Adds an en_US show text to t1 and a blank zh_CN one to t2 before converting for en_US.
        text(0).getShowText().put("en_US", "Name");
        cellText().getShowText().put("zh_CN", " ");
        DesignerMetadata designer = proxy.toDesignerMetadata(metadata, "en_US");
        Map<?, ?> text = (Map<?, ?>) ((List<?>) designer.get("controls")).get(0);
        // View text takes t1's en_US show text, while bind text, which has no en_US entry, keeps
        // its zh_CN value.
        assertEquals("Name", text.get("viewText"));
        assertEquals("编号", text.get("bindText"));
        // Per-language fields such as showText and dataSourceTextL are not written to the designer
        // map.
        assertFalse(text.containsKey("showText"));
        Map<?, ?> grid = (Map<?, ?>) ((List<?>) designer.get("controls")).get(1);
        assertEquals("明细", grid.get("dataSourceText"));
        assertFalse(grid.containsKey("dataSourceTextL"));
        // t2 has only a blank zh_CN entry and no en_US one, and its view text is still the
        // template's 物料.
        assertTrue(SerializationUtils.toJsonString(designer).contains("\"viewText\":\"物料\""));
    }

    @Test
    public void mergeLocaleDataMapPutsTranslationsByKey() throws IOException {
        // Translations sit under each language, keyed as controlId.property.
        Map<String, Map<String, Object>> data = map("{'en_US':{'t1.showText':'Name','t1.bindText':'No.','t2.showText':'Material',"
                + "'g1.dataSourceTextL':' '}}");
        proxy.mergeLocaleDataMap(metadata, data);
        assertEquals("Name", text(0).getShowText().get("en_US"));
        assertEquals("No.", text(0).getBindText().get("en_US"));
        assertEquals("Material", cellText().getShowText().get("en_US"));
        // A blank translation is not stored.
        assertFalse(((DataGrid) metadata.getControls().get(1)).getDataSourceTextL().containsKey("en_US"));
    }

    @Test
    public void bilingualJoinsTheFirstLanguageByThePaperLayout() throws IOException {
        Map<String, Map<String, Object>> data = map("{'en_US':{'t1.showText':'Name','t1.bindText':'No.'}}");
        // With bilingual on and zh_CN first, the zh_CN text is put before the translation, joined
        // according to the paper's language layout.
        proxy.mergeLocaleDataMap(metadata, data, "zh_CN", true);
        assertEquals("编号\nNo.", text(0).getBindText().get("en_US"));
        // Show text takes the plain translation; only bind text is joined here.
        assertEquals("Name", text(0).getShowText().get("en_US"));
        metadata.getPaper().setLangLayout("horizontal");
        proxy.mergeLocaleDataMap(metadata, data, "zh_CN", true);
        // A horizontal layout joins with a space, and merging again replaces the en_US entry
        // instead of adding to the joined one.
        assertEquals("编号 No.", text(0).getBindText().get("en_US"));
    }

    @Test
    public void mergeMetedataFillsMissingTextsFromTheCache() throws IOException {
        text(0).getShowText().put("en_US", "Name");
        Map<String, Map<String, Object>> cache = map("{'t1.showText':{'en_US':'Cached'},'t2.showText':{'en_US':'Material'}}");
        // Cache entries fill only missing languages: t1 keeps its own Name over Cached, and t2
        // gets Material.
        Map<String, LocaleValue> result = proxy.mergeMetedata(metadata, cache, "en_US");
        assertEquals("Name", text(0).getShowText().get("en_US"));
        assertEquals("Material", cellText().getShowText().get("en_US"));
        assertEquals(4, result.size());
        // The result holds the beans' own LocaleValue objects, not copies.
        assertSame(cellText().getShowText(), result.get("t2.showText"));
    }

    @Test
    public void mergeBuildDataMapLetsTheTemplateWinOverTheCache() throws IOException {
        Map<String, Map<String, Object>> cache = map("{'t1.showText':{'zh_CN':'旧名称','en_US':'Name'}}");
        // Item1 holds one JSON string per language, and item2 holds the merged values per key.
        Tuple<Map<String, String>, Map<String, LocaleValue>> result = proxy.mergeBuildDataMap(metadata, cache, "en_US");
        Map<String, Object> zh = map(result.getItem1().get("zh_CN"));
        Map<String, Object> en = map(result.getItem1().get("en_US"));
        // The template's zh_CN 名称 beats the cached 旧名称, while en_US comes from the cache.
        assertEquals("名称", zh.get("t1.showText"));
        assertEquals("Name", en.get("t1.showText"));
        // t2 has no en_US text anywhere, so it is written as an empty string.
        assertEquals("", en.get("t2.showText"));
        assertEquals("名称", result.getItem2().get("t1.showText").get("zh_CN"));
        assertEquals("Name", result.getItem2().get("t1.showText").get("en_US"));
        // For zh_CN, only the zh_CN JSON is built.
        assertEquals(Collections.singleton("zh_CN"), proxy.mergeBuildDataMap(metadata, cache, "zh_CN").getItem1().keySet());
    }

    @Test
    public void buildLocalDataMapFallsBackInOrder() throws IOException {
        text(0).getShowText().put("en_US", "Name");
        // With its show text removed, t2 can get a value only from the cache or the fallback
        // language.
        cellText().setShowText(null);
        Map<String, Map<String, Object>> cache = map("{'t1.showText':{'en_US':'Cached'},'t1.bindText':{'en_US':'No.'},"
                + "'t2.showText':{'zh_CN':'物料'}}");
        // The blank entry in the language list produces no JSON, so only en_US comes back.
        Map<String, String> result = proxy.buildLocalDataMap(metadata, cache, new String[]{"en_US", " "}, "zh_CN");
        assertEquals(1, result.size());
        Map<String, Object> en = map(result.get("en_US"));
        // Order of lookup: the template's own en_US value (Name beats Cached), then the cache
        // (No.), then the zh_CN fallback from the template (明细) or from the cache (物料).
        assertEquals("Name", en.get("t1.showText"));
        assertEquals("No.", en.get("t1.bindText"));
        assertEquals("明细", en.get("g1.dataSourceTextL"));
        assertEquals("物料", en.get("t2.showText"));
        assertEquals(4, en.size());
        // With no cache and a fallback language found nowhere, t2 gets no key at all.
        assertFalse(map(proxy.buildLocalDataMap(metadata, null, new String[]{"en_US"}, "fr_FR").get("en_US"))
                .containsKey("t2.showText"));
    }
}
