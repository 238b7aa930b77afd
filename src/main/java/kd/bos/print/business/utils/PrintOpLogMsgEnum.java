/*
 * Lists the print operations written to the operation log: print, preview and export. Each has a
 * plain key, a name bridge and a success-message bridge.
 */
package kd.bos.print.business.utils;

import kd.bos.dataentity.resource.promptenum.MultiLangEnumBridge;

/**
 * 打印操作日志信息
 */
public enum PrintOpLogMsgEnum {
    /**
     * Each bridge holds a Chinese default text with its own resource key; the keys run from
     * PrintOpLogMsgEnum_0 to PrintOpLogMsgEnum_5, two per constant in order.
     */
    PRINT("print", new MultiLangEnumBridge("打印", "PrintOpLogMsgEnum_0", "bos-print-business"),
            new MultiLangEnumBridge("打印成功。", "PrintOpLogMsgEnum_1", "bos-print-business")),
    PREVIEW("preview", new MultiLangEnumBridge("预览", "PrintOpLogMsgEnum_2", "bos-print-business"),
            new MultiLangEnumBridge("预览成功。", "PrintOpLogMsgEnum_3", "bos-print-business")),
    EXPORT("export", new MultiLangEnumBridge("引出", "PrintOpLogMsgEnum_4", "bos-print-business"),
            new MultiLangEnumBridge("引出成功。", "PrintOpLogMsgEnum_5", "bos-print-business"));

    private String opKey;
    private MultiLangEnumBridge opName;
    private MultiLangEnumBridge description;

    PrintOpLogMsgEnum(String opKey, MultiLangEnumBridge opName, MultiLangEnumBridge description) {
        this.opKey = opKey;
        this.opName = opName;
        this.description = description;
    }

    /**
     * A lowercase identifier such as preview, kept separate from the translatable name.
     */
    public String getOpKey() {
        return opKey;
    }

    /**
     * Returns the bridge object itself rather than a resolved text.
     */
    public MultiLangEnumBridge getOpNameM() {
        return opName;
    }

    public MultiLangEnumBridge getDescriptionM() {
        return description;
    }
}
