/*
 * Top-level print request: global options (application, language, output type, printer,
 * paper-saving modes, page numbering, file splitting, storage type, DPI, extension parameters)
 * plus a list of PrintTask, one per template. Tasks are appended with add or replaced with
 * setTaskList, and getTaskList and getExtParam lazily create empty containers, so neither returns
 * null. Two rules tie fields together: setExpType chooses TEMP_FILE storage for most output types,
 * and isPageSeparation is forced to false while either paper-saving flag is on. Call order
 * matters: setFileStorageType after setExpType overrides the default, while a storage type set
 * first is kept.
 */
package kd.bos.print.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 打印工作管理
 */
@SdkPublic
@ApiModel
public class PrintWork implements IPrintWorkExt {

    /**
     * 应用编码
     */
    @ApiParam(value = "应用编码")
    private String appNumber;

    private String pageId;

    @ApiParam(value = "打印语言：zh_CN、en_US等，Lang.zh_CN.toString()")
    private String printLang;

    @ApiParam(value = "输出类型：pdf、xls、png。 请使用EXP_TYPE.getCode")
    private String expType = EXP_TYPE.EXP_PDF.getCode();
    /**
     * 打印机
     */
    @ApiParam(value = "打印机")
    private String printerId;
    /**
     * 是否纵向节约纸打印
     */
    @ApiParam(value = "是否纵向节纸打印")
    private boolean isVerEconomizePaper;

    /**
     * 是否横向节约纸打印
     */
    @ApiParam(value = "是否横向节纸打印")
    private boolean isHorEconomizePaper;

    /**
     * 是否按单节约打印
     */
    @ApiParam(value = "是否按单节纸打印")
    private boolean economizeByBill;

    @ApiParam(value = "1、按单个单据生成页码 2、按所选单据生成页码")
    private String pageNumType;

    @ApiParam(value = "是否开启单据页面间隔")
    private boolean isPageSeparation;

    @ApiParam(value = "1、按所选单据生成一个PDF 2、按不同单据生成多个PDF")
    private String fileCreateType;

    @ApiParam(value = "扩展参数")
    private Map<String, Object> extParam;

    /**
     * 打印任务， 一个模版对应一个PrintTask
     */
    @Valid
    @NotEmpty
    @ApiParam(value = "打印任务，一个模版对应一个PrintTask")
    private List<PrintTask> taskList;

    /**
     * Stays null unless set directly or defaulted by setExpType; its getter applies no fallback.
     */
    private FileStorageType fileStorageType;
    private boolean isBizOp;

    @ApiParam("打印设备DPI（仅当expType=cpcl时生效）")
    private int dpi = 0;

    /**
     * Creates the list on first use with capacity 10, so add works even when no list was ever set;
     * the task is appended without a null check.
     */
    public void add(final PrintTask task) {
        if (taskList == null) {
            taskList = new ArrayList<>(10);
        }
        taskList.add(task);
    }

    public String getAppNumber() {
        return appNumber;
    }

    public void setAppNumber(final String appNumber) {
        this.appNumber = appNumber;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(final String expType) {
        this.expType = expType;
        // Worked cases with no storage type set yet: "png" gives TEMP_FILE; "PDF" leaves it null
        // because the comparison ignores case; "1" is treated like pdf and xls; a null type gives
        // TEMP_FILE, since equalsIgnoreCase(null) is false.
        if (!EXP_TYPE.EXP_PDF.getCode().equalsIgnoreCase(expType) && !EXP_TYPE.EXP_XLS.getCode().equalsIgnoreCase(expType)
                && !"1".equalsIgnoreCase(expType) && fileStorageType == null) {
            // Only fills a gap: a storage type chosen earlier is never replaced here.
            fileStorageType = FileStorageType.TEMP_FILE;
        }
    }

    public boolean isVerEconomizePaper() {
        return isVerEconomizePaper;
    }

    public void setVerEconomizePaper(boolean verEconomizePaper) {
        isVerEconomizePaper = verEconomizePaper;
    }

    public boolean isHorEconomizePaper() {
        return isHorEconomizePaper;
    }

    public String getPrintLang() {
        return printLang;
    }

    public void setPrintLang(String printLang) {
        this.printLang = printLang;
    }

    public void setHorEconomizePaper(boolean horEconomizePaper) {
        isHorEconomizePaper = horEconomizePaper;
    }

    public String getPageNumType() {
        return pageNumType;
    }

    public void setPageNumType(String pageNumType) {
        this.pageNumType = pageNumType;
    }


    @ScriptDeprecated
    public boolean isPageSeparation() {
        // Either paper-saving flag overrides the stored separation flag, so the value given to
        // setPageSeparation only takes effect while both flags are off.
        if (isHorEconomizePaper() || isVerEconomizePaper()) {
            return false;
        }
        return isPageSeparation;
    }

    @ScriptDeprecated
    public void setPageSeparation(boolean pageSeparation) {
        isPageSeparation = pageSeparation;
    }


    public List<PrintTask> getTaskList() {
        // The empty list is stored, not just returned, so a caller that adds to the returned list
        // changes this object's tasks.
        if (taskList == null) {
            taskList = new ArrayList<>(0);
        }
        return taskList;
    }

    public void setTaskList(List<PrintTask> taskList) {
        this.taskList = taskList;
    }


    public Map<String, Object> getExtParam() {
        // The new map is kept on this object, so entries a caller puts into the returned map
        // persist; after setExtParam(null) the next call makes a fresh empty map.
        if (extParam == null) {
            extParam = new HashMap<>(0);
        }
        return extParam;
    }

    public void setExtParam(Map<String, Object> para) {
        this.extParam = para;
    }

    @ScriptDeprecated
    public boolean isBizOp() {
        return isBizOp;
    }

    @ScriptDeprecated
    public void setBizOp(boolean bizOp) {
        isBizOp = bizOp;
    }

    public FileStorageType getFileStorageType() {
        return fileStorageType;
    }

    public String getPrinterId() {
        return printerId;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public void setFileStorageType(FileStorageType fileStorageType) {
        this.fileStorageType = fileStorageType;
    }

    /**
     * Output type codes; expType holds the getCode string rather than the constant, so compare
     * against getCode, as setExpType does for pdf and xls.
     */
    @SdkPublic
    public enum EXP_TYPE {

        EXP_PDF("pdf"),
        EXP_XLS("xls"),
        EXP_CLIENT("client"),
        EXP_SCPT("scpt"),
        EXP_CLIENTPREVIEW("clientpreview"),
        EXP_ESCPOS("escpos"),
        EXP_ESCPOS_O("escpos_o"),
        EXP_ESCP("escp"),
        EXP_MOBILEPREVIEW("mobilepreview"),
        EXP_PNG("png"),
        EXP_CPCL("cpcl")
        ;

        private String code;

        @ScriptDeprecated
        EXP_TYPE(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

    }

    @ScriptDeprecated
    public int getDpi() {
        return dpi;
    }

    @ScriptDeprecated
    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public String getFileCreateType() {
        return fileCreateType;
    }

    public void setFileCreateType(String fileCreateType) {
        this.fileCreateType = fileCreateType;
    }

    public boolean isEconomizeByBill() {
        return economizeByBill;
    }

    public void setEconomizeByBill(boolean economizeByBill) {
        this.economizeByBill = economizeByBill;
    }
}
