/*
 * Base for controls that show data taken from a data set: it records the bound field, its display
 * text, the data source and its type, and any formula data. Its getters and setters are plain and
 * are inherited by Barcode, Image, QRCode and Text.
 */
package kd.bos.print.api.metedata.control;

import java.util.List;

import kd.bos.print.api.metedata.LocaleValue;

public class BaseDsControl extends BaseControl {
	private String bindField;
	/**
	 * The annotation sets langConvert and isBilingual on the bound text; both flags default to
	 * false on other fields.
	 */
	@ControlField(langConvert = true, isBilingual = true)
	private LocaleValue<String> bindText;
	private String dataSource;
	/**
	 * 数据集类型
	 */
	private String dsType;
	/**
	 * Marked as a FORMULA field whose formulaName setting is the string formulaName.
	 */
	@ControlField(type = ControlField.Type.FORMULA, formulaName = "formulaName")
	private List<Object> formulaData;

	public String getBindField() {
		return bindField;
	}

	public void setBindField(String bindField) {
		this.bindField = bindField;
	}

	public LocaleValue<String> getBindText() {
		return bindText;
	}

	public void setBindText(LocaleValue<String> bindText) {
		this.bindText = bindText;
	}

	public List<Object> getFormulaData() {
		return formulaData;
	}

	public void setFormulaData(List<Object> formulaData) {
		this.formulaData = formulaData;
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public String getDsType() {
		return dsType;
	}

	public void setDsType(String dsType) {
		this.dsType = dsType;
	}

}
