/*
 * Pins formatDataSet's text: an optional title line, then the aliases and each row's values, each
 * followed by a tab, one line per row, with null printed as "null". A null title writes no title
 * line.
 */
package kd.scmc.ccm.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;

class DataSetUtilsTest {
	@Test
	void writesTitleAliasesAndOneLinePerRow() {
		DataSet ds = new DataSet(new String[] { "billno", "qty" }, new Object[] { "B1", 2 }, new Object[] { "B2", null });
		assertEquals("rows\nbillno\tqty\t\nB1\t2\t\nB2\tnull\t\n", DataSetUtils.formatDataSet("rows", ds).toString());
		assertEquals("billno\tqty\t\n", DataSetUtils.formatDataSet(null, new DataSet(new String[] { "billno", "qty" })).toString());
	}
}
