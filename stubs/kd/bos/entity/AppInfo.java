// Stands in for the platform: an app's metadata, here only its id.
package kd.bos.entity;

public class AppInfo {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
