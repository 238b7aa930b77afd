// Stands in for the platform: a row selected in a list, here only its number.
package kd.bos.entity.datamodel;

public class ListSelectedRow {

    private final String number;

    public ListSelectedRow(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
