/*
 * Serializable description of one template's print job: the template id, the form, the data keys
 * to print, optional entry keys, the page id, metadata and workflow parameters. It is a plain bean
 * with no logic of its own. Getters return the stored reference, or null when unset, and setters
 * store the caller's collections by reference without copying them.
 */
package kd.bos.print.api;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.constraints.NotBlank;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.print.api.metedata.PrintMetadata;
import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 打印任务
 */
@SdkPublic
@ApiModel
public class PrintTask implements Serializable {

    /**
     * 任务id
     */
    private String jobId;
    /**
     * 页面formId
     */
    private String formId;

    /**
     * 工作流参数
     */
    private Map<String, Object> workFlowParams;

    @ApiParam(value = "打印模板ID", required = true)
    @NotBlank
    private String tplId;

    /**
     * 打印所需元数据
     */
    private PrintMetadata metadata;

    /**
     * Typed as Object so keys of any kind can be passed; the caller's list is kept as-is.
     */
    @ApiParam(value = "单据,基础资料等数据内码")
    private List<Object> pkIds;

    /**
     * 分录id
     */
    private Map<String, Set<String>> entryPks;

    /**
     * Needed when plugin code looks up its data by page id, for example in reports; otherwise it
     * may stay null.
     */
    @ApiParam(value = "页面pageid.如报表等，插件内需要根据pageId获取数据，则必传")
    private String pageId;

    private String printType;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    @ScriptDeprecated
    public PrintMetadata getMetadata() {
        return metadata;
    }

    @ScriptDeprecated
    public void setMetadata(PrintMetadata metadata) {
        this.metadata = metadata;
    }

    public List<Object> getPkIds() {
        return pkIds;
    }

    public void setPkIds(List<Object> pkIds) {
        this.pkIds = pkIds;
    }

    public Map<String, Set<String>> getEntryPks() {
        return entryPks;
    }

    public void setEntryPks(Map<String, Set<String>> entryPks) {
        this.entryPks = entryPks;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @ScriptDeprecated
    public String getPrintType() {
        return printType;
    }

    @ScriptDeprecated
    public void setPrintType(String printType) {
        this.printType = printType;
    }

    @ScriptDeprecated
    public Map<String, Object> getWorkFlowParams() {
        return workFlowParams;
    }

    @ScriptDeprecated
    public void setWorkFlowParams(Map<String, Object> workFlowParams) {
        this.workFlowParams = workFlowParams;
    }

    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
