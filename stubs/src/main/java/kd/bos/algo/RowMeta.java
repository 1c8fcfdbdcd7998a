package kd.bos.algo;

/**
 * Stand-in for the host platform's RowMeta: the field aliases of a DataSet.
 */
public record RowMeta(String[] aliases) {
	public int getFieldCount() {
		return aliases.length;
	}

	public String getFieldAlias(int index) {
		return aliases[index];
	}
}
