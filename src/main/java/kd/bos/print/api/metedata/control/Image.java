/*
 * Carries the print settings of an image control on top of the data-bound control base: scale,
 * image and bind type, display mode, a per-locale border with a border type, and per-locale
 * horizontal and vertical alignment. The border accessors fulfil IBorderSupport, so code that
 * works through that interface can read and set the border of an image the same way it does for
 * Text.
 */
package kd.bos.print.api.metedata.control;

import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.prop.Border;
import kd.bos.print.api.metedata.control.support.IBorderSupport;

public class Image extends BaseDsControl implements IBorderSupport {
	/**
	 * 组件缩放比例
	 */
	private float compScale;
	
	/**
	 * 图片类型
	 */
	private String imageType;
	
	/**
	 * 图片绑定类型
	 */
	private String bindType;
	
	/**
	 * 图片位置
	 */
	private String displayMode;
	
	/**
	 * Annotated as a SPECIAL field with Border as its target class, the same marking Text uses for
	 * its border.
	 */
	@ControlField(type = ControlField.Type.SPECIAL, target = Border.class)
	private LocaleValue<Border> border;
	
	private String borderType;
	
	private LocaleValue<String> horAlignment;
	private LocaleValue<String> verAlignment;
	
	public float getCompScale() {
		return compScale;
	}
	public void setCompScale(float compScale) {
		this.compScale = compScale;
	}
	public String getImageType() {
		return imageType;
	}
	public void setImageType(String imageType) {
		this.imageType = imageType;
	}
	public void setBindType(String bindType) {
		this.bindType = bindType;
	}
	public String getDisplayMode() {
		return displayMode;
	}
	public void setDisplayMode(String displayMode) {
		this.displayMode = displayMode;
	}
	/**
	 * These four overrides make up the IBorderSupport contract; they only read and write the two
	 * border fields.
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
    
    public String getBindType() {
		return bindType;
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
}
