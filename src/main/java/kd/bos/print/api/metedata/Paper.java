/*
 * Page-level control whose langLayout name picks how bilingual texts are joined; null or unknown
 * names mean horizontal.
 */
package kd.bos.print.api.metedata;

import kd.bos.print.api.metedata.control.Control;

public class Paper extends Control {
    /**
     * 双语排列方式
     */
    private String langLayout;

    public String getLangLayout() {
        return langLayout;
    }

    public void setLangLayout(String langLayout) {
        this.langLayout = langLayout;
    }
}
