/*
 * Carries operation-log input: a map from each bill's internal id to its bill number, kept as the
 * setter receives it.
 */
package kd.bos.print.api.facade.param;

import java.util.Map;

/**
 * 操作日志参数
 */
public class PrintLogParam {
    /**
     * 单据内码与单据编号
     */
    private Map<Object, String> pkBillNoMap;

    public Map<Object, String> getPkBillNoMap() {
        return pkBillNoMap;
    }

    public void setPkBillNoMap(Map<Object, String> pkBillNoMap) {
        this.pkBillNoMap = pkBillNoMap;
    }
}
