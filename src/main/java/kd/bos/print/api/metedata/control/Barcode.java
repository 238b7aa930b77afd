/*
 * Carries the print settings of a barcode control on top of the data-bound control base: the
 * encoding mode, a rotation angle, whether the label text is shown, and a per-locale font name and
 * font size.
 */
package kd.bos.print.api.metedata.control;

import com.fasterxml.jackson.annotation.JsonGetter;

import kd.bos.print.api.metedata.LocaleValue;

public class Barcode extends BaseDsControl {
	/**
	 * 编码方式
	 */
	private String encodeMode;
	
	/**
	 * 旋转角度
	 */
	private int rotate;
	
	/**
	 * 是否显示文字条形码
	 */
	private boolean showLabel;
	
	private LocaleValue<String> fontName;
	private LocaleValue<Float> fontSize;

	public String getEncodeMode() {
		return encodeMode;
	}

	public void setEncodeMode(String encodeMode) {
		this.encodeMode = encodeMode;
	}

	public int getRotate() {
		return rotate;
	}

	public void setRotate(int rotate) {
		this.rotate = rotate;
	}

	public boolean isShowLabel() {
		return showLabel;
	}

	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}

	public LocaleValue<String> getFontName() {
		return fontName;
	}

	public void setFontName(LocaleValue<String> fontName) {
		this.fontName = fontName;
	}

	/**
	 * Annotated so that this float map is written to JSON under the name fontSize, even though the
	 * accessor is named getFontSizeF.
	 */
	@JsonGetter("fontSize")
	public LocaleValue<Float> getFontSizeF() {
		return fontSize;
	}

	public void setFontSizeF(LocaleValue<Float> fontSize) {
		this.fontSize = fontSize;
	}
	
}
