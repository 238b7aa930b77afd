package kd.bos.print.api.facade;

/**
 * 控件处理适配
 */
public interface IPrintControlModelFacade {
}
