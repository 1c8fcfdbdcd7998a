/*
 * Maps the enable status to its stored code, "1" for enable and "0" for disable, each with a
 * localized display name loaded through its bridge on every getName call.
 */
package kd.scmc.ccm.common.enums;

import kd.bos.bundle.MultiLangEnumBridge;

public enum EnableStatusEnum {
	ENABLE(new MultiLangEnumBridge("可用", "EnableStatusEnum_0","scmc-ccm-common"),"1"),
	DISABLE(new MultiLangEnumBridge("禁用", "EnableStatusEnum_1","scmc-ccm-common"),"0");

	private String value;
	private MultiLangEnumBridge bridge = null;

	EnableStatusEnum(MultiLangEnumBridge bridge, String value) {
		this.bridge = bridge;
		this.value = value;
	}
	public String getName() {
		return this.bridge.loadKDString();
	}

	public String getValue() {
		return value;
	}
	public static String getName(String value) {
		String name = null;
		for (EnableStatusEnum status : EnableStatusEnum.values()) {
			// The code is called on the passed value, so getName(String) needs a non-null value;
			// an unmatched code returns null.
			if (value.equals(status.getValue())) {
				name = status.getName();
				break;
			}
		}
		return name;
	}
}
