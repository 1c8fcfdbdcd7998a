package kd.bos.algo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host platform's DataSet: rows held in memory under field aliases, built as a
 * host query would hand them back.
 */
public class DataSet implements Iterable<Row> {
	private final RowMeta rowMeta;
	private final List<Row> rows = new ArrayList<>();

	public DataSet(String[] aliases, Object[]... values) {
		this.rowMeta = new RowMeta(aliases);
		for (Object[] row : values)
			rows.add(new Row(row));
	}

	public RowMeta getRowMeta() {
		return rowMeta;
	}

	public Iterator<Row> iterator() {
		return rows.iterator();
	}
}
