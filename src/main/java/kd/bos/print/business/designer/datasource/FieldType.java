/*
 * Enumerates the field kinds offered by the print designer's data sources. Each entry pairs a code
 * string with an icon constant from IconConst and a type string, and the getters return the three
 * values unchanged.
 */
package kd.bos.print.business.designer.datasource;

public enum FieldType {
    Text("Text", IconConst.TextField),
    Number("Number", IconConst.NumberField),
    Amount("Amount", IconConst.AmountField),
    Time("Time", IconConst.TimeField),
    Date("Date", IconConst.DateField),
    Attach("Attach", IconConst.AttachField),
    Image("Image", IconConst.ImageField, "Image"),
    RichText("RichText", IconConst.RichText, "RichText"),
    FlexField("FlexField", IconConst.FlexField, "FlexField"),
    MultiLangField("MultiLangField", IconConst.MultiLangField, "MultiLangField");

    private String code;
    private String icon;
    private String type;

    /**
     * Defaults type to "Text", so Text, Number, Amount, Time, Date and Attach all report type
     * "Text". Image, RichText, FlexField and MultiLangField report their own code as their type.
     */
    FieldType(String dsType, String icon){
        this.code = dsType;
        this.icon = icon;
        this.type = "Text";
    }

    FieldType(String dsType, String icon, String type){
        this.code = dsType;
        this.icon = icon;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }
}
