/*
 * Checks the print controls Text, DataGrid, Barcode and QRCode, whose display values are kept per
 * language in LocaleValue maps. setUp sets the request language before each check, and getters
 * that read per-language values use it. Fixtures therefore put values meant to win under en_US and
 * values meant to be ignored under zh_CN. Apart from language lookup, the checks cover defaults,
 * flags derived from other fields, conversion between integer and float font sizes, and JSON
 * property names.
 */
package kd.bos.print.api.metedata.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.grid.datagrid.DataGrid;

public class ControlRulesTest {

    @Before
    public void setUp() {
        // Per-language getters find en_US entries and pass over zh_CN ones.
        RequestContext.get().setLang("en_US");
    }

    /**
     * Builds a one-entry LocaleValue for the given language.
     */
    private static <V> LocaleValue<V> locale(String lang, V value) {
        LocaleValue<V> localeValue = new LocaleValue<>();
        localeValue.put(lang, value);
        return localeValue;
    }

    @Test
    public void viewTextPrefersShowTextInTheCurrentLanguage() {
        Text text = new Text();
        // With nothing set, the view text is an empty string, not null.
        assertEquals("", text.getViewText());
        text.setViewText("plain");
        text.setShowText(locale("en_US", "shown"));
        assertEquals("shown", text.getViewText());
        text.setShowText(locale("zh_CN", "显示"));
        // Show text that exists only in another language falls back to the plain view text.
        assertEquals("plain", text.getViewText());
    }

    @Test
    public void zeroShowUppercaseAndDerivedFlags() {
        Text text = new Text();
        // A new Text starts with zero-show mode "3" and uppercase type "0".
        assertEquals("3", text.getZeroShow());
        assertEquals("0", text.getUppercaseType());
        text.setUppercase(true);
        assertEquals("1", text.getUppercaseType());
        text.setUppercase(false);
        // The boolean and the type string follow each other both ways: true gives "1", "1" gives
        // true and "0" gives false.
        text.setUppercaseType("1");
        assertTrue(text.isUppercase());
        text.setUppercaseType("0");
        assertFalse(text.isUppercase());
        text.setHorAlignment(locale("en_US", "justify"));
        // A justify alignment in the current language turns word flex on.
        assertTrue(text.isWordFlex());
        text.setTextFormat("anchor");
        // Setting the text format to "anchor" does not by itself make isAnchor true.
        assertFalse(text.isAnchor());
    }

    @Test
    public void fontSizeAccessorsConvertBetweenIntegerAndFloat() {
        Text text = new Text();
        LocaleValue<Integer> size = locale("en_US", 12);
        // The null zh_CN entry is dropped in conversion, so the result equals a one-entry map
        // holding 12.0f.
        size.put("zh_CN", null);
        text.setFontSize(size);
        assertEquals(locale("en_US", 12f), text.getFontSizeF());
        text.setFontSizeF(locale("en_US", 10.5f));
        // Converting back, 10.5f reads as 10.
        assertEquals(locale("en_US", 10), text.getFontSize());
    }

    @Test
    public void dataGridTextsFallBackToThePlainText() {
        DataGrid grid = new DataGrid();
        assertEquals("", grid.getDataSourceText());
        assertEquals("", grid.getSortSettingsText());
        grid.setDataSourceText("lines");
        grid.setSortSettingsText("by number");
        // Neither a blank value in the current language nor a value only in another language
        // replaces the plain text.
        grid.setDataSourceTextL(locale("en_US", " "));
        grid.setSortSettingsTextL(locale("zh_CN", "按编号"));
        assertEquals("lines", grid.getDataSourceText());
        assertEquals("by number", grid.getSortSettingsText());
        grid.setDataSourceTextL(locale("en_US", "Lines"));
        grid.setSortSettingsTextL(locale("en_US", "By number"));
        assertEquals("Lines", grid.getDataSourceText());
        assertEquals("By number", grid.getSortSettingsText());
        grid.setFilterSettingText("qty > 0");
        assertEquals("qty > 0", grid.getFilterSettingText());
    }

    @Test
    public void jsonKeysOfFontSizeAndDmSize() {
        Text text = new Text();
        text.setFontSizeF(locale("en_US", 9f));
        String textJson = SerializationUtils.toJsonString(text);
        assertTrue(textJson.contains("\"fontSize\":{\"en_US\":9.0}"));
        // The float size is written under the key fontSize, and neither fontSizeF nor showText is
        // written.
        assertFalse(textJson.contains("fontSizeF") || textJson.contains("showText"));
        Barcode barcode = new Barcode();
        barcode.setFontSizeF(locale("en_US", 8f));
        assertTrue(SerializationUtils.toJsonString(barcode).contains("\"fontSize\":{\"en_US\":8.0}"));
        QRCode qrCode = new QRCode();
        // dmSize is left out of the JSON until it is set.
        assertFalse(SerializationUtils.toJsonString(qrCode).contains("dmSize"));
        qrCode.setDmSize(3);
        assertTrue(SerializationUtils.toJsonString(qrCode).contains("\"dmSize\":3"));
    }
}
