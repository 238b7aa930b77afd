package kd.bos.print.business.metedata;

/**
 * 双语排列方式
 */
public enum LangLayout {
    /**
     * 横向：以空格连接
     */
    HORIZONTAL(" "),
    /**
     * 纵向：以换行连接
     */
    VERTICAL("\n");

    private String separator;

    LangLayout(String separator) {
        this.separator = separator;
    }

    /**
     * Matches the name ignoring case; null or an unknown name gives HORIZONTAL.
     */
    public static LangLayout getInstance(String name) {
        for (LangLayout layout : values()) {
            if (layout.name().equalsIgnoreCase(name)) {
                return layout;
            }
        }
        return HORIZONTAL;
    }

    public String join(String first, String second) {
        return first + separator + second;
    }
}
