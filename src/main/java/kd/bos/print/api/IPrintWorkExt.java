/*
 * Serializable extension contract through which print work can supply a print service identifier
 * and a printer name; both defaults return null, meaning not specified.
 */
package kd.bos.print.api;

import java.io.Serializable;

import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 打印工作适配接口
 */
@SdkPublic
public interface IPrintWorkExt extends Serializable {

    /**
     * 打印服务标识，默认为空
     */
    @ScriptDeprecated
    default String getServiceN() {
        return null;
    }

    /**
     * 打印机名称，默认为空
     */
    @ScriptDeprecated
    default String getPrinterName() {
        return null;
    }

}
