/*
 * Holds the settings of a printed text control: the text itself, number, currency, date and zero
 * formatting, per-locale font and layout styles, border, anchor and rotation, on top of the
 * data-bound control base. Most members are plain getters and setters, but several getters derive
 * their result instead. getViewText prefers the per-locale showText over viewText, getZeroShow and
 * getUppercaseType fill in a value when the stored string is blank, and isUppercase combines two
 * fields. isWordFlex and isAnchor are computed from horAlignment and textFormat. Font size is
 * stored once as per-locale floats, with deprecated integer accessors that convert to and from it.
 */
package kd.bos.print.api.metedata.control;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.prop.AnchorField;
import kd.bos.print.api.metedata.control.prop.Border;
import kd.bos.print.api.metedata.control.prop.Padding;
import kd.bos.print.api.metedata.control.prop.UpperCase;
import kd.bos.print.api.metedata.control.support.IBorderSupport;

public class Text extends BaseDsControl implements IBorderSupport {

    /**
     * Fallback text: getViewText returns it only when showText has no non-blank locale value, and
     * the annotation names showText as its replacement field.
     */
    @ControlField(replaceField = "showText")
    private String viewText;

    /**
     * Never written to JSON because of JsonIgnore, and marked frontendIgnore with language
     * conversion on.
     */
    @JsonIgnore
    @ControlField(langConvert = true, frontendIgnore = true)
    private LocaleValue<String> showText;

    private String textFormat;
    private String textOverFlow;
    /**
     * lineWrapRule and precision are ints that read 0 until set.
     */
    private int lineWrapRule;
    private int precision;
    private String negativeType;
    private boolean showRedNegative;
    private boolean ignoreZero;
    private String zeroShow;
    private LocaleValue<String> defZeroShow;
    private String currencyCode;
    private boolean ignoreTailZero;
    private boolean thousandSplit;
    private boolean jiaoZheng;
    /**
     * May be blank; getUppercaseType then derives a value from the uppercase flag through
     * UpperCase.convert.
     */
    @ControlField(type = ControlField.Type.SPECIAL, target = UpperCase.class)
    private String uppercaseType;
    private boolean uppercase;
    private boolean showPercentage;
    private boolean showCurrencyCode;
    // 默认打开
    private boolean showCurrencySymbol = true;

    private String dateFormat;
    private String timeFormat;

    private boolean divideModel;
    private int divideCharNums;
    @Deprecated
    private boolean showDivideLine;

    private LocaleValue<String> fontName;
    /**
     * Single store for the font size; both the float accessors and the deprecated integer
     * accessors read or replace this map.
     */
    private LocaleValue<Float> fontSize;
    private LocaleValue<Number> lineSpace;
    private LocaleValue<Boolean> bold;
    private LocaleValue<Boolean> italic;
    private LocaleValue<Boolean> underLine;
    private LocaleValue<Boolean> strike;
    private LocaleValue<String> horAlignment;
    private LocaleValue<String> verAlignment;
    private LocaleValue<String> foreColor;
    private LocaleValue<String> backColor;
    /**
     * padding and anchorField are marked as OBJECT fields of their own types, while border below
     * is SPECIAL, as in Image.
     */
    @ControlField(type = ControlField.Type.OBJECT, target = Padding.class)
    private LocaleValue<Padding> padding;

    @ControlField(type = ControlField.Type.SPECIAL, target = Border.class)
    private LocaleValue<Border> border;
    private String borderType;

    @ControlField(type = ControlField.Type.OBJECT, target = AnchorField.class)
    private AnchorField anchorField;
    private String anchorText;
    private String statType;
    
    private int rotate;

    public String getStatType() {
		return statType;
	}

	public void setStatType(String statType) {
		this.statType = statType;
	}

	/**
	 * Border accessors implementing IBorderSupport; they only read and write the fields.
	 */
	@Override
    public LocaleValue<Border> getBorder() {
        return border;
    }

    @Override
    public void setBorder(LocaleValue<Border> border) {
        this.border = border;
    }

    @Override
    public String getBorderType() {
        return borderType;
    }

    @Override
    public void setBorderType(String borderType) {
        this.borderType = borderType;
    }

    public boolean isShowCurrencySymbol() {
        return showCurrencySymbol;
    }

    public void setShowCurrencySymbol(boolean showCurrencySymbol) {
        this.showCurrencySymbol = showCurrencySymbol;
    }

    /**
     * Returns the current locale text of showText if it is not blank, else viewText, else the
     * empty string, so the result is never null. Example: showText giving "  " with viewText
     * "Total" yields "Total"; with both unset it yields "".
     */
    public String getViewText() {
        String value;
        // The assignment runs only after the null check, and isNotBlank also rejects a null locale
        // value.
        if (showText != null && StringUtils.isNotBlank(value = showText.getLocaleValue())) {
            return value;
        }
        return viewText == null ? "" : viewText;
    }

    public void setViewText(String viewText) {
        this.viewText = viewText;
    }

    public LocaleValue<String> getShowText() {
        return showText;
    }

    public void setShowText(LocaleValue<String> showText) {
        this.showText = showText;
    }

    public String getTextFormat() {
        return textFormat;
    }

    public void setTextFormat(String textFormat) {
        this.textFormat = textFormat;
    }

    public String getTextOverFlow() {
        return textOverFlow;
    }

    public void setTextOverFlow(String textOverFlow) {
        this.textOverFlow = textOverFlow;
    }

    public int getLineWrapRule() {
        return lineWrapRule;
    }

    public void setLineWrapRule(int lineWrapRule) {
        this.lineWrapRule = lineWrapRule;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String getNegativeType() {
        return negativeType;
    }

    public void setNegativeType(String negativeType) {
        this.negativeType = negativeType;
    }

    public boolean isShowRedNegative() {
        return showRedNegative;
    }

    public void setShowRedNegative(boolean showRedNegative) {
        this.showRedNegative = showRedNegative;
    }

    public boolean isIgnoreZero() {
        return ignoreZero;
    }

    public void setIgnoreZero(boolean ignoreZero) {
        this.ignoreZero = ignoreZero;
    }

    /**
     * A null, empty or whitespace-only stored value is reported as "3", so callers always get a
     * non-blank code; setZeroShow(" ") followed by getZeroShow() returns "3".
     */
    public String getZeroShow() {
    	if (StringUtils.isBlank(zeroShow) ){
			return "3";
		}
        return zeroShow;
    }

    public void setZeroShow(String zeroShow) {
        this.zeroShow = zeroShow;
    }

    public LocaleValue<String> getDefZeroShow() {
        return defZeroShow;
    }

    public void setDefZeroShow(LocaleValue<String> defZeroShow) {
        this.defZeroShow = defZeroShow;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public boolean isShowCurrencyCode() {
        return showCurrencyCode;
    }

    public void setShowCurrencyCode(boolean showCurrencyCode) {
        this.showCurrencyCode = showCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public boolean isIgnoreTailZero() {
        return ignoreTailZero;
    }

    public void setIgnoreTailZero(boolean ignoreTailZero) {
        this.ignoreTailZero = ignoreTailZero;
    }

    public boolean isThousandSplit() {
        return thousandSplit;
    }

    public void setThousandSplit(boolean thousandSplit) {
        this.thousandSplit = thousandSplit;
    }

    /**
     * A non-blank stored type wins; otherwise the result comes from UpperCase.convert applied to
     * the boolean uppercase flag.
     */
    public String getUppercaseType() {
        if (StringUtils.isBlank(uppercaseType)) {
            return UpperCase.convert(uppercase);
        }
        return uppercaseType;
    }

    /**
     * Not a plain getter: it returns judgeUppercase, so it can be true even when the uppercase
     * field is false.
     */
    public boolean isUppercase() {
        return judgeUppercase();
    }

    public void setUppercase(boolean uppercase) {
        this.uppercase = uppercase;
    }

    public void setUppercaseType(String uppercaseType) {
        this.uppercaseType = uppercaseType;
    }

    /**
     * True if the uppercase flag is set or UpperCase.judgeUpperCase accepts the stored type
     * string. It uses the stored string, not the value derived by getUppercaseType, and the string
     * is not consulted at all once the flag is true.
     */
    public boolean judgeUppercase() {
        return uppercase || UpperCase.judgeUpperCase(uppercaseType);
    }

    public boolean isShowPercentage() {
        return showPercentage;
    }

    public void setShowPercentage(boolean showPercentage) {
        this.showPercentage = showPercentage;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public boolean isDivideModel() {
        return divideModel;
    }

    public void setDivideModel(boolean divideModel) {
        this.divideModel = divideModel;
    }

    public int getDivideCharNums() {
        return divideCharNums;
    }

    public void setDivideCharNums(int divideCharNums) {
        this.divideCharNums = divideCharNums;
    }

    public boolean isShowDivideLine() {
        return showDivideLine;
    }

    public void setShowDivideLine(boolean showDivideLine) {
        this.showDivideLine = showDivideLine;
    }

    public LocaleValue<String> getFontName() {
        return fontName;
    }

    public void setFontName(LocaleValue<String> fontName) {
        this.fontName = fontName;
    }

    /**
     * Deprecated integer view of the font sizes, hidden from JSON. intValue truncates each float,
     * so 10.5 becomes 10 and 9.9 becomes 9. The result is a new map, so changes to it do not reach
     * fontSize. It expects fontSize to be set and every value in it to be non-null.
     */
    @Deprecated
    @JsonIgnore
    public LocaleValue<Integer> getFontSize() {
        LocaleValue<Integer> iFontSize = new LocaleValue<>();
        Set<Map.Entry<String, Float>> entrySet = fontSize.entrySet();
        Iterator<Map.Entry<String, Float>> itr = entrySet.iterator();
        while (itr.hasNext()) {
            Map.Entry<String, Float> entry = itr.next();
            iFontSize.put(entry.getKey(), entry.getValue().intValue());
        }
        return iFontSize;
    }

    /**
     * Annotated so that this float map, not the deprecated integer view, is the one named fontSize
     * in JSON.
     */
    @JsonGetter("fontSize")
    public LocaleValue<Float> getFontSizeF() {
        return fontSize;
    }

    /**
     * Deprecated integer setter: it builds a new float map and replaces fontSize with it, so
     * earlier entries missing from the argument are lost. Entries with a null value are skipped,
     * and 12 becomes 12.0f. The argument itself must not be null.
     */
    @Deprecated
    public void setFontSize(LocaleValue<Integer> fontSize) {
        LocaleValue<Float> fFontSize = new LocaleValue<>();
        Set<Map.Entry<String, Integer>> entrySet = fontSize.entrySet();
        Iterator<Map.Entry<String, Integer>> itr = entrySet.iterator();
        while (itr.hasNext()) {
            Map.Entry<String, Integer> entry = itr.next();
            // Read as Object and parsed from its text, so the conversion goes through toString and
            // Float.valueOf rather than a cast.
            Object value = entry.getValue();
            if (null != value) fFontSize.put(entry.getKey(), Float.valueOf(value.toString()));
        }
        this.fontSize = fFontSize;
    }

    public void setFontSizeF(LocaleValue<Float> fontSize) {
        this.fontSize = fontSize;
    }

    public LocaleValue<Boolean> getBold() {
        return bold;
    }

    public void setBold(LocaleValue<Boolean> bold) {
        this.bold = bold;
    }

    public LocaleValue<Boolean> getItalic() {
        return italic;
    }

    public void setItalic(LocaleValue<Boolean> italic) {
        this.italic = italic;
    }

    public LocaleValue<Boolean> getUnderLine() {
        return underLine;
    }

    public void setUnderLine(LocaleValue<Boolean> underLine) {
        this.underLine = underLine;
    }

    public LocaleValue<Number> getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(LocaleValue<Number> lineSpace) {
        this.lineSpace = lineSpace;
    }

    public LocaleValue<Boolean> getStrike() {
        return strike;
    }

    public void setStrike(LocaleValue<Boolean> strike) {
        this.strike = strike;
    }

    public LocaleValue<String> getHorAlignment() {
        return horAlignment;
    }

    public void setHorAlignment(LocaleValue<String> horAlignment) {
        this.horAlignment = horAlignment;
    }

    public LocaleValue<String> getVerAlignment() {
        return verAlignment;
    }

    public void setVerAlignment(LocaleValue<String> verAlignment) {
        this.verAlignment = verAlignment;
    }

    public LocaleValue<String> getForeColor() {
        return foreColor;
    }

    public void setForeColor(LocaleValue<String> foreColor) {
        this.foreColor = foreColor;
    }

    public LocaleValue<String> getBackColor() {
        return backColor;
    }

    public void setBackColor(LocaleValue<String> backColor) {
        this.backColor = backColor;
    }

    public LocaleValue<Padding> getPadding() {
        return padding;
    }

    public void setPadding(LocaleValue<Padding> padding) {
        this.padding = padding;
    }

    /**
     * Derived, not stored: true only when horAlignment exists and its current locale value is
     * exactly justify; a null alignment or any other value gives false.
     */
    public boolean isWordFlex() {
    	return this.horAlignment != null && "justify".equals(this.horAlignment.getLocaleValue());
    }

    public void setWordFlex(boolean wordFlex) {
        // no op, wordFlex is derived from horAlignment
    }

    /**
     * True only for a textFormat of exactly Anchor, matched case-sensitively; a null format gives
     * false.
     */
    public boolean isAnchor() { return "Anchor".equals(this.textFormat); }

    public AnchorField getAnchorField() {
        return anchorField;
    }

    public void setAnchorField(AnchorField anchorField) {
        this.anchorField = anchorField;
    }

    public String getAnchorText() {
        return anchorText;
    }

    public void setAnchorText(String anchorText) {
        this.anchorText = anchorText;
    }

    public boolean isJiaoZheng() {
        return jiaoZheng;
    }

    public void setJiaoZheng(boolean jiaoZheng) {
        this.jiaoZheng = jiaoZheng;
    }
    
    public int getRotate() {
		return rotate;
	}

	public void setRotate(int rotate) {
		this.rotate = rotate;
	}
}
