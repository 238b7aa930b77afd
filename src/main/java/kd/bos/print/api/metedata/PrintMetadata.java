/*
 * Root of a template's control tree. The converters descend into paper as one nested control and
 * into controls as a list, each converted by its own type, and collect their locale fields too.
 * oriLang is copied from the source as a plain value and, when missing, set by
 * PrintMetadataConvert to the conversion language.
 */
package kd.bos.print.api.metedata;

import java.util.List;

import kd.bos.print.api.metedata.control.Control;
import kd.bos.print.api.metedata.control.ControlField;

/**
 * 打印模板元数据
 */
public class PrintMetadata extends Control {
    /**
     * 模板原始语言
     */
    private String oriLang;

    @ControlField(type = ControlField.Type.CONTROL)
    private Paper paper;

    @ControlField(type = ControlField.Type.CHILDS)
    private List<Control> controls;

    public String getOriLang() {
        return oriLang;
    }

    public void setOriLang(String oriLang) {
        this.oriLang = oriLang;
    }

    public Paper getPaper() {
        return paper;
    }

    public void setPaper(Paper paper) {
        this.paper = paper;
    }

    public List<Control> getControls() {
        return controls;
    }

    public void setControls(List<Control> controls) {
        this.controls = controls;
    }
}
