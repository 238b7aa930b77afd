// Stands in for the platform: one operation log entry, read through its getters.
package kd.bos.log.api;

import java.util.Date;

public class AppLogInfo {

    protected Long userID;
    protected String bizAppID;
    protected String bizObjID;
    protected long orgID;
    protected Date opTime;
    protected String clientType;
    protected String clientIP;
    protected String keyWord;
    protected String opName;
    protected String opDescription;

    public Long getUserID() {
        return userID;
    }

    public String getBizAppID() {
        return bizAppID;
    }

    public String getBizObjID() {
        return bizObjID;
    }

    public long getOrgID() {
        return orgID;
    }

    public Date getOpTime() {
        return opTime;
    }

    public String getClientType() {
        return clientType;
    }

    public String getClientIP() {
        return clientIP;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getOpName() {
        return opName;
    }

    public String getOpDescription() {
        return opDescription;
    }
}
