/*
 * Enumerates where a generated print file is stored, each constant pairing a string code with an
 * int timeout (-1 for ATTACHMENT_FILE, 10800 for TEMP_FILE). The setters change fields on the enum
 * constant itself, so a change is seen by every user of that constant.
 */
package kd.bos.print.api;

import kd.sdk.annotation.ScriptDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 文件存储类型
 */
@SdkPublic
public enum FileStorageType {
    @Deprecated
    ATTACHMENT_FILE("0", -1),
    TEMP_FILE("2", 10800);

    private String code;
    private int timeout;

    @ScriptDeprecated
    FileStorageType(String code, int timeout) {
        this.code = code;
        this.timeout = timeout;
    }

    @ScriptDeprecated
    public String getCode() {
        return code;
    }

    @ScriptDeprecated
    public void setCode(String code) {
        this.code = code;
    }

    @ScriptDeprecated
    public int getTimeout() {
        return timeout;
    }

    @ScriptDeprecated
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
