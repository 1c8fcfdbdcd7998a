/*
 * Maps the bill states saved, submitted and audited to the stored codes "A", "B" and "C", each
 * with a localized name loaded through its bridge.
 */
package kd.scmc.ccm.common.enums;

import kd.bos.bundle.MultiLangEnumBridge;

// 单据状态
public enum StatusEnum {
	SAVE(new MultiLangEnumBridge("暂存", "StatusEnum_0","scmc-ccm-common"), "A"),
	SUBMIT(new MultiLangEnumBridge("已提交", "StatusEnum_1","scmc-ccm-common"), "B"),
	AUDIT(new MultiLangEnumBridge("已审核", "StatusEnum_2","scmc-ccm-common"), "C");

	private MultiLangEnumBridge bridge = null;
	private String value;

	StatusEnum(MultiLangEnumBridge bridge,String value) {
		this.bridge = bridge;
		this.value = value;
	}

	public String getName() {
		return bridge.loadKDString();
	}

	public String getValue() {
		return value;
	}

	public static String getName(String value) {
		String name = null;
		for (StatusEnum status : StatusEnum.values()) {
			// Comparing from the constant's side lets a null code fall through every test, so the
			// method returns null instead of throwing.
			if (status.getValue().equals(value)) {
				name = status.getName();
				break;
			}
		}
		return name;
	}
}
