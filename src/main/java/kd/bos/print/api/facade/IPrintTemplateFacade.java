package kd.bos.print.api.facade;

/**
 * 打印模板适配
 */
public interface IPrintTemplateFacade {
}
