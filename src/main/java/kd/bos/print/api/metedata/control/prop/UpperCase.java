package kd.bos.print.api.metedata.control.prop;

/**
 * 大写类型
 */
public enum UpperCase {
    NONE("0"),
    UPPER("1");

    private String code;

    UpperCase(String code) {
        this.code = code;
    }

    /**
     * The code of UPPER for true, of NONE for false.
     */
    public static String convert(boolean uppercase) {
        return uppercase ? UPPER.code : NONE.code;
    }

    public static boolean judgeUpperCase(String type) {
        return UPPER.code.equals(type);
    }
}
