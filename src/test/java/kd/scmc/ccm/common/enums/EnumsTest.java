/*
 * Checks that each enum maps a value to its name and gives null for a null or unknown value. Also
 * checks that isIndirectRate accepts only the string value, not an equal-looking Integer.
 */
package kd.scmc.ccm.common.enums;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumsTest {
	@Test
	void namesByValue() {
		assertEquals("已审核", StatusEnum.getName("C"));
		assertNull(StatusEnum.getName(null));
		assertNull(StatusEnum.getName("Z"));
		assertEquals("禁用", EnableStatusEnum.getName("0"));
		assertNull(EnableStatusEnum.getName("2"));
		assertEquals("间接汇率", ExchangeTypeEnum.getName("1"));
		assertNull(ExchangeTypeEnum.getName("2"));
	}

	@Test
	void onlyTheStringOneIsAnIndirectRate() {
		assertTrue(ExchangeTypeEnum.isIndirectRate(ExchangeTypeEnum.INDIRECT.getValue()));
		assertFalse(ExchangeTypeEnum.isIndirectRate("0"));
		// An Integer 1 is not equal to the string "1", so it is not an indirect rate.
		assertFalse(ExchangeTypeEnum.isIndirectRate(1));
	}
}
