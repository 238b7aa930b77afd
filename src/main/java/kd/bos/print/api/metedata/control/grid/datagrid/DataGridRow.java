/*
 * Extends LayoutGridRow with row-level grouping and merge options: paging by group, automatic
 * empty-row offset, the field whose equal values are merged, the summary fields that take part in
 * the merge, and a map of merge details. The two merge descriptions are multilingual LocaleValue
 * objects. All accessors store and return values without copying or checking them.
 */
package kd.bos.print.api.metedata.control.grid.datagrid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.ControlField;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridRow;

public class DataGridRow extends LayoutGridRow {
    /**
     * 按照指定字段分组打印
     */
    private boolean pageByGroup;

    /**
     * 开启自动分页空行偏移
     */
    private boolean autoOffset;

    /**
     * 绑定字段
     * 打印相同的字段合并单元格
     */
    private String mergeByField;

    /**
     * 参与合并的合计字段
     */
    private List<String> mergeSummaryField = new ArrayList<>();

    /**
     * 合并信息
     */
    private Map<String, String> mergeFieldInfo = new HashMap<>(8);


    /**
     * 绑定字段描述
     */
    @ControlField(langConvert = true, multiSplitTag = "\\.")
    private LocaleValue<String> mergeByFieldText;

    /**
     * 合计字段描述
     */
    @ControlField(langConvert = true, multiSplitTag = "\\.")
    private LocaleValue<String> mergeSummaryFieldText;

    public boolean isPageByGroup() {
        return pageByGroup;
    }

    public void setPageByGroup(boolean pageByGroup) {
        this.pageByGroup = pageByGroup;
    }

    public boolean isAutoOffset() {
        return autoOffset;
    }

    public void setAutoOffset(boolean autoOffset) {
        this.autoOffset = autoOffset;
    }

    public String getMergeByField() {
        return mergeByField;
    }

    public void setMergeByField(String mergeByField) {
        this.mergeByField = mergeByField;
    }

    /**
     * The list starts as an empty ArrayList, so it is not null unless a caller sets null. The
     * getter hands back that same list, so adding to it changes this row.
     */
    public List<String> getMergeSummaryField() {
        return mergeSummaryField;
    }

    public void setMergeSummaryField(List<String> mergeSummaryField) {
        this.mergeSummaryField = mergeSummaryField;
    }

    /**
     * Both description fields use the backslash-escaped dot \\. as their multiSplitTag, whereas
     * the sort text in DataGrid uses a plain hyphen.
     */
    public LocaleValue<String> getMergeByFieldText() {
        return mergeByFieldText;
    }

    public void setMergeByFieldText(LocaleValue<String> mergeByFieldText) {
        this.mergeByFieldText = mergeByFieldText;
    }

    public LocaleValue<String> getMergeSummaryFieldText() {
        return mergeSummaryFieldText;
    }

    public void setMergeSummaryFieldText(LocaleValue<String> mergeSummaryFieldText) {
        this.mergeSummaryFieldText = mergeSummaryFieldText;
    }

    /**
     * Starts as an empty HashMap whose 8 is only an initial capacity, not a size limit; the live
     * map is returned, not a copy.
     */
    public Map<String, String> getMergeFieldInfo() {
        return mergeFieldInfo;
    }

    public void setMergeFieldInfo(Map<String, String> mergeFieldInfo) {
        this.mergeFieldInfo = mergeFieldInfo;
    }
}
