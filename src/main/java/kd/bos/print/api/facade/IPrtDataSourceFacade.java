package kd.bos.print.api.facade;

/**
 * 数据源适配
 */
public interface IPrtDataSourceFacade {
}
