package kd.bos.print.api.facade;

/**
 * 模板升级适配
 */
public interface ITemplateUpgradeFacade {
}
