// Stands in for the platform: a list view, which also names the bill form it lists.
package kd.bos.list;

import kd.bos.form.IFormView;

public interface IListView extends IFormView {

    String getBillFormId();
}
