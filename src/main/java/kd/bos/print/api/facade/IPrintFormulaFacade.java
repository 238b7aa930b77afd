/*
 * Extension hook that supplies custom print formula functions; the default null is skipped by
 * PrtFacadeFactory.
 */
package kd.bos.print.api.facade;

import java.util.List;

import kd.bos.print.api.facade.param.IPrintUDFunction;

/**
 * 适配打印模板中的公式处理逻辑
 */
public interface IPrintFormulaFacade {

    /**
     * 注册自定义函数
     */
    default List<IPrintUDFunction> registerUDFunction() {
        return null;
    }
}
