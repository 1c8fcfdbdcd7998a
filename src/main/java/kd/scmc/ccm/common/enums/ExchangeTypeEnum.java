/*
 * Maps the direct and indirect exchange-rate kinds to the stored codes "0" and "1", each with a
 * localized name; getName(String) returns null for an unknown code and needs a non-null one.
 */
package kd.scmc.ccm.common.enums;

import kd.bos.bundle.MultiLangEnumBridge;

public enum ExchangeTypeEnum {
	DIRECT(new MultiLangEnumBridge("直接汇率", "ExchangeTypeEnum_0", "scmc-ccm-common"), "0"),
	INDIRECT(new MultiLangEnumBridge("间接汇率", "ExchangeTypeEnum_1", "scmc-ccm-common"), "1");

	private String value;
	private MultiLangEnumBridge bridge = null;

	ExchangeTypeEnum(MultiLangEnumBridge bridge, String value) {
		this.bridge = bridge;
		this.value = value;
	}

	/**
	 * Only a String equal to "1" counts as indirect; an Integer 1, a null or any other type gives
	 * false.
	 */
	public static boolean isIndirectRate(Object value) {
		if (value instanceof String)
			return INDIRECT.value.equals(value);
		return false;
	}

	public String getName() {
		return this.bridge.loadKDString();
	}

	public String getValue() {
		return this.value;
	}

	public static String getName(String value) {
		String name = null;
		for (ExchangeTypeEnum exchangeTypeEnum : values()) {
			if (value.equals(exchangeTypeEnum.getValue())) {
				name = exchangeTypeEnum.getName();
				break;
			}
		}
		return name;
	}
}
