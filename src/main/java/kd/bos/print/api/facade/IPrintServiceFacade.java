/*
 * Hook points through which an extension can intercept the print flow, with defaults that change
 * nothing: the void hooks do nothing, the boolean hooks return true, cancelOpLog returns false,
 * and exceptionProcess returns its argument unchanged. Implementations are registered under
 * PRINT_SERVICE and obtained from PrtFacadeFactory.getAllPrtServiceFacades.
 */
package kd.bos.print.api.facade;

import java.util.Map;

import kd.bos.print.api.facade.param.PrintLogParam;

/**
 * 适配打印流程接口
 */
public interface IPrintServiceFacade {


    /**
     * 打印前拦截接口
     */
    default void beforeDoPrint(Map<String, Object> params) {
    }

    /**
     * beforeDoOperate
     */
    default boolean beforeDoOperate(Map<String, Object> params) {
        return true;
    }

    /**
     * afterDoOperate
     */
    default boolean afterDoOperate(Map<String, Object> params) {
        return true;
    }

    /**
     * 打印异常处理接口，返回Exception
     */
    default Exception exceptionProcess(Exception exception) {
        // Returning the argument keeps the original exception; an implementation can return a
        // different one in its place.
        return exception;
    }

    /**
     * 操作日志拦截接口,可以对操作日志做自定义处理
     */
    default void beforeDoOperationLog(PrintLogParam logParam) {
    }

    /**
     * 是否取消操作日志记录
     */
    default boolean cancelOpLog() {
        return false;
    }

    /**
     * afterMather
     */
    default boolean afterMather(Map<String, Object> params) {
        return true;
    }

    /**
     * beforeInitPrintWork
     */
    default void beforeInitPrintWork(Map<String, Object> params) {
    }

}
