package kd.bos.algo;

/**
 * Stand-in for the host platform's Row: the values of one row of a DataSet.
 */
public record Row(Object[] values) {
	public Object get(int index) {
		return values[index];
	}
}
