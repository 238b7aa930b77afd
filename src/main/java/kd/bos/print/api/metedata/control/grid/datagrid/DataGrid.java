/*
 * Holds the print-layout settings of a grid bound to a data source, extending LayoutGrid with data
 * source, paging, sorting, filtering, table tail and merge options. Most members are plain field
 * accessors with no validation. The two text getters are the exception: they build a display
 * string from a multilingual LocaleValue first and the plain string second. Fields marked
 * @JsonIgnore are left out of Jackson serialization, so dataSourceTextL and sortSettingsTextL
 * reach callers only through their own getters and setters.
 */
package kd.bos.print.api.metedata.control.grid.datagrid;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.ControlField;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGrid;
import kd.bos.print.api.metedata.control.prop.SortSetting;
import kd.bos.print.api.metedata.control.support.ITableTailSupport;

/**
 * tableTailId backs the two ITableTailSupport accessors overridden below.
 */
public class DataGrid extends LayoutGrid implements ITableTailSupport {

    /**
     * 数据源
     */
    private String dataSource;

    /**
     * 数据源描述
     */
    @ControlField(replaceField = "dataSourceTextL")
    private String dataSourceText;

    /**
     * 多语言数据源描述
     */
    @JsonIgnore
    @ControlField(frontendIgnore = true, langConvert = true)
    private LocaleValue<String> dataSourceTextL;

    /**
     * 是否每页固定行
     */
    private boolean fixedRowAtPage;

    /**
     * 固定行数
     */
    private int fixedRowCount;

    /**
     * 标准的行固定每一页打印，即使没值也打印
     */
    private boolean normalRowEveryPage;

    /**
     * 所有汇总字段固定每一页打印，即使没值也打印
     */
    private boolean statRowEveryPage;

    /**
     * 子表格Id
     */
    private List<String> subGridId;


    /**
     * The SortSetting list has no readable-text getter of its own. Its display form is kept
     * separately in sortSettingsText and sortSettingsTextL, and setting the list updates neither.
     */
    @ControlField(type = ControlField.Type.SPECIAL, target = SortSetting.class, langSpecialId = "BindField", langFields = "BindName")
    private List<SortSetting> sortSettings;

    /**
     * 排序描述
     */
    @ControlField(replaceField = "sortSettingsTextL")
    private String sortSettingsText;

    /**
     * 多语言排序描述
     */
    @JsonIgnore
    @ControlField(frontendIgnore = true, langConvert = true, multiSplitTag = "-")
    private LocaleValue<String> sortSettingsTextL;
    /**
     * 过滤描述
     */
    private String filterSettingText;

    /**
     * 过滤值
     */
    private String filterSettingValue;

    /**
     * 底部表格
     */
    private String tableTailId;

    /**
     * 是否有数据就统计,用于底部统计;
     * 如果为false，则表示大数据查询后，才有结果则统计
     */
    private boolean statWithData;

    /**
     * 是否隐藏空表格
     */
    private boolean hideEmptyMove;

    /**
     * 是否合并打印(表格行合并)
     */
    private boolean mergePrint;

    /**
     * 单据明细体的数据源类型
     */
    private String dsType;

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Never returns null: when dataSourceTextL is absent the plain dataSourceText is used, or an
     * empty string if that is null too.
     */
    public String getDataSourceText() {

        if (this.dataSourceTextL == null) {
            return this.dataSourceText != null ? this.dataSourceText : "";
        }
        // A localized value that is null, empty or whitespace counts as missing. For example, a
        // LocaleValue yielding "  " falls back to dataSourceText rather than printing blanks.
        String localeValue = this.dataSourceTextL.getLocaleValue();
        if (StringUtils.isNotBlank(localeValue)) {
            return localeValue;
        }
        return this.dataSourceText != null ? this.dataSourceText : "";
    }

    public void setDataSourceText(String dataSourceText) {
        this.dataSourceText = dataSourceText;
    }

    public boolean isFixedRowAtPage() {
        return fixedRowAtPage;
    }

    public void setFixedRowAtPage(boolean fixedRowAtPage) {
        this.fixedRowAtPage = fixedRowAtPage;
    }

    /**
     * Any int is stored as given, including zero or a negative count, and nothing here checks it
     * against fixedRowAtPage.
     */
    public int getFixedRowCount() {
        return fixedRowCount;
    }

    public void setFixedRowCount(int fixedRowCount) {
        this.fixedRowCount = fixedRowCount;
    }

    public boolean isNormalRowEveryPage() {
        return normalRowEveryPage;
    }

    public void setNormalRowEveryPage(boolean normalRowEveryPage) {
        this.normalRowEveryPage = normalRowEveryPage;
    }

    public boolean isStatRowEveryPage() {
        return statRowEveryPage;
    }

    public void setStatRowEveryPage(boolean statRowEveryPage) {
        this.statRowEveryPage = statRowEveryPage;
    }

    /**
     * Returns the stored list itself, possibly null, so changes the caller makes to it show up in
     * this grid.
     */
    public List<String> getSubGridId() {
        return subGridId;
    }

    public void setSubGridId(List<String> subGridId) {
        this.subGridId = subGridId;
    }

    public List<SortSetting> getSortSettings() {
        return sortSettings;
    }

    public void setSortSettings(List<SortSetting> sortSettings) {
        this.sortSettings = sortSettings;
    }

    /**
     * Resolves like getDataSourceText: a non-blank localized value wins, then the plain text, then
     * an empty string, so the result is never null.
     */
    public String getSortSettingsText() {
        if (this.sortSettingsTextL == null) {
            return this.sortSettingsText != null ? this.sortSettingsText : "";
        }
        String localeValue = this.sortSettingsTextL.getLocaleValue();
        if (!StringUtils.isBlank(localeValue)) {
            return localeValue;
        }
        return this.sortSettingsText != null ? this.sortSettingsText : "";
    }

    public void setSortSettingsText(String sortSettingsText) {
        this.sortSettingsText = sortSettingsText;
    }

    public String getFilterSettingText() {
        return filterSettingText;
    }

    public void setFilterSettingText(String filterSettingText) {
        this.filterSettingText = filterSettingText;
    }

    public String getFilterSettingValue() {
        return filterSettingValue;
    }

    public void setFilterSettingValue(String filterSettingValue) {
        this.filterSettingValue = filterSettingValue;
    }

    /**
     * The id is held as a bare string, with no check that it names an existing table.
     */
    @Override
    public String getTableTailId() {
        return tableTailId;
    }

    @Override
    public void setTableTailId(String tableTailId) {
        this.tableTailId = tableTailId;
    }

    public boolean isStatWithData() {
        return statWithData;
    }

    public void setStatWithData(boolean statWithData) {
        this.statWithData = statWithData;
    }

    public boolean isHideEmptyMove() {
        return hideEmptyMove;
    }

    public void setHideEmptyMove(boolean hideEmptyMove) {
        this.hideEmptyMove = hideEmptyMove;
    }

    public boolean isMergePrint() {
        return mergePrint;
    }

    public void setMergePrint(boolean mergePrint) {
        this.mergePrint = mergePrint;
    }

    /**
     * Unlike getDataSourceText, this returns the raw LocaleValue, which may be null and is not
     * merged with the plain text.
     */
    public LocaleValue<String> getDataSourceTextL() {
        return dataSourceTextL;
    }

    public void setDataSourceTextL(LocaleValue<String> dataSourceTextL) {
        this.dataSourceTextL = dataSourceTextL;
    }

    /**
     * Raw multilingual sort text, possibly null; getSortSettingsText gives the resolved string.
     */
    public LocaleValue<String> getSortSettingsTextL() {
        return sortSettingsTextL;
    }

    public void setSortSettingsTextL(LocaleValue<String> sortSettingsTextL) {
        this.sortSettingsTextL = sortSettingsTextL;
    }

    /**
     * No default is set, so dsType stays null until assigned.
     */
    public String getDsType() { return dsType; }

    public void setDsType(String dsType) { this.dsType = dsType; }
}
