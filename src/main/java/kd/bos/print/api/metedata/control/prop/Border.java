/*
 * Border line style, width and color as a plain bean. IBorderSupport holds it in a LocaleValue, so
 * each language can carry its own border.
 */
package kd.bos.print.api.metedata.control.prop;

/**
 * 边框
 */
public class Border {
    private String style;
    private float width;
    private String color;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
