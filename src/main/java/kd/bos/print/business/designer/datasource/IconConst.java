/*
 * Holds public string constants used as icon identifiers, grouped as data-source icons, per-field
 * icons and one trailing value. They are static final literals, so Java inlines each value into
 * the classes that use it, and those classes must be recompiled after a change.
 */
package kd.bos.print.business.designer.datasource;

public class IconConst {

    public static final String SysDs = "xitongziduan";
    public static final String MainDs = "zhushujuyuan";
    public static final String RefDs = "yinrushujuyuan";
    public static final String CustomDs = "zidingyishujjuyuan";
    public static final String WorkflowDs = "gongzuoliu";
    public static final String AttachDs = "fujianmianban";
    public static final String EntryDs = "danjuti";
    public static final String SubentryDs = "zidanjuti";
    public static final String Creator = "chuangjianren";
    public static final String Modifier = "xiugairen";
    public static final String Materiel = "wuliao";

    /**
     * Each constant from here to MultiLangField is the icon of exactly one FieldType entry, so
     * changing a value changes what that entry's getIcon returns.
     */
    public static final String TextField = "wenben3";
    public static final String NumberField = "shuzhi2";
    public static final String DateField = "riqi2";
    public static final String TimeField = "shijian";
    public static final String ImageField = "tupian3";
    public static final String AmountField = "jine";
    public static final String AttachField = "fujian";
    public static final String RichText = "fuwenben";
    public static final String FlexField = "danxingyu";
    public static final String MultiLangField = "duoyuyanwenben";

    public static final String QT = "qita";
}
