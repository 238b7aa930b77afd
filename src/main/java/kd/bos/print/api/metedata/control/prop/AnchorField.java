/*
 * Plain property bean naming a data source and the field bound in it; with a default constructor
 * and setters, a Jackson mapper can build it.
 */
package kd.bos.print.api.metedata.control.prop;

/**
 * 锚点字段
 */
public class AnchorField {
    private String dataSource;
    private String bindField;

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getBindField() {
        return bindField;
    }

    public void setBindField(String bindField) {
        this.bindField = bindField;
    }
}
