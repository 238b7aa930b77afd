/*
 * Describes a custom formula function by its name and its FunctionType.
 */
package kd.bos.print.api.facade.param;

/**
 * 自定义公式函数
 */
public interface IPrintUDFunction {

    String getName();

    FunctionType getFunctionType();
}
