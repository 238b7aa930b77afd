/*
 * Names a field to sort by, as its bind field and its display name, in a plain property bean.
 */
package kd.bos.print.api.metedata.control.prop;

/**
 * 排序设置
 */
public class SortSetting {
    private String bindField;
    private String bindName;

    public String getBindField() {
        return bindField;
    }

    public void setBindField(String bindField) {
        this.bindField = bindField;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }
}
