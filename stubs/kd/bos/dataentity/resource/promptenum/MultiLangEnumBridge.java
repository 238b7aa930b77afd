// Stands in for the platform: a multilingual text; loadKDString() gives the text it was made with.
package kd.bos.dataentity.resource.promptenum;

public class MultiLangEnumBridge {

    private final String text;

    public MultiLangEnumBridge(String text, String resId, String project) {
        this.text = text;
    }

    public String loadKDString() {
        return text;
    }
}
