/*
 * Serializable row of enParamName, cnParamName and paramValue, all text, with getters that return
 * them unchanged.
 */
package app.model;

import java.io.Serializable;

/**
 * 配置项: a named setting value. Also the item of ConfigData's help and level lists.
 */
public class SettingItemEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public String enParamName;
	public String cnParamName;
	public String paramValue;

	public String getEnParamName() {
		return enParamName;
	}

	public String getCnParamName() {
		return cnParamName;
	}

	public String getParamValue() {
		return paramValue;
	}
}
