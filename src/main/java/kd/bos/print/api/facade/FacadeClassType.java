/*
 * Keys of PrtFacadeFactory's registry of extension class names; each key selects one facade
 * interface, and registering under PRINT_FORMULA also sets up formula functions.
 */
package kd.bos.print.api.facade;

public enum FacadeClassType {

    /**
     * 数据适配
     */
    DATASOURCE,

    /**
     * 模板更新
     */
    TEMPLATE_UPGRADE,

    /**
     * 打印流程适配
     */
    PRINT_SERVICE,

    /**
     * 控件处理
     */
    PRINT_CONTROL,

    /**
     * 打印模板
     */
    PRINT_TEMPLATE,

    /**
     * 打印公式
     */
    PRINT_FORMULA

}
