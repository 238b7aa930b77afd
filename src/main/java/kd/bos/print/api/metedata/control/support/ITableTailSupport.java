/*
 * Lets a control refer to a table tail by its id.
 */
package kd.bos.print.api.metedata.control.support;

/**
 * 支持底部表格的控件
 */
public interface ITableTailSupport {

    String getTableTailId();

    void setTableTailId(String tableTailId);
}
