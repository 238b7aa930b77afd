package kd.bos.print.api.metedata.control;

/**
 * Base of every template control; type is the converter's type name, e.g. "Text".
 */
public class Control {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
