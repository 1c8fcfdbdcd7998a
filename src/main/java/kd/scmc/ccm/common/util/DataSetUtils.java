/*
 * Renders a DataSet as tab-separated text for logging: an optional title line, a header line of
 * field aliases, then one line per row.
 */
package kd.scmc.ccm.common.util;

import java.util.Iterator;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;

public class DataSetUtils {
	public static StringBuffer formatDataSet(String title, DataSet ds) {
		StringBuffer sb = new StringBuffer();

		if (title != null)
			sb.append(title).append('\n');

		int cols = ds.getRowMeta().getFieldCount();

		// 字段名
		for (int i = 0; i < cols; i++)
			sb.append(ds.getRowMeta().getFieldAlias(i)).append('\t');
		sb.append('\n');

		Iterator<Row> iter = ds.iterator();
		while (iter.hasNext()) {
			Row row = iter.next();

			// 字段值
			for (int i = 0; i < cols; i++) {
				Object obj = row.get(i);

				// Each value, including the last one on a line, is followed by a tab; null values
				// print as "null".
				sb.append(obj).append('\t');
			}
			sb.append('\n');
		}

		return sb;
	}
}
