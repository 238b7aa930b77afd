// Stands in for the platform: the operation log service in memory; keeps each entry
// for the host to read and logs one line for it.
package kd.bos.log.api;

import java.util.ArrayList;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class LocalLogService implements ILogService {

    private static final Log log = LogFactory.getLog(LocalLogService.class);

    private final List<AppLogInfo> logs = new ArrayList<>();

    @Override
    public void addLog(AppLogInfo appLogInfo) {
        logs.add(appLogInfo);
        log.info(appLogInfo.getOpName() + " | " + appLogInfo.getKeyWord() + " | "
                + appLogInfo.getOpDescription() + " | " + appLogInfo.getBizObjID());
    }

    public List<AppLogInfo> getLogs() {
        return logs;
    }
}
