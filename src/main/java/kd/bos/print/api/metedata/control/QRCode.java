/*
 * Carries the settings of a code control on top of the data-bound control base: an encoding mode,
 * errorCollect, an ECI toggle and dmSize.
 */
package kd.bos.print.api.metedata.control;

import com.fasterxml.jackson.annotation.JsonInclude;

public class QRCode extends BaseDsControl {
	/**
	 * 编码方式
	 */
	private String encodeMode = "QR_CODE";
	
	private String errorCollect;
	private boolean disableEci;
	
	/**
	 * Left out of JSON output while dmSize holds 0, the int default.
	 */
	@JsonInclude(JsonInclude.Include.NON_DEFAULT)
	private int dmSize;

	public String getErrorCollect() {
		return errorCollect;
	}

	public void setErrorCollect(String errorCollect) {
		this.errorCollect = errorCollect;
	}

	public String getEncodeMode() {
		return encodeMode;
	}

	public void setEncodeMode(String encodeMode) {
		this.encodeMode = encodeMode;
	}

	public int getDmSize() {
		return dmSize;
	}

	public void setDmSize(int dmSize) {
		this.dmSize = dmSize;
	}

	public boolean isDisableEci() {
		return disableEci;
	}

	public void setDisableEci(boolean disableEci) {
		this.disableEci = disableEci;
	}
}
