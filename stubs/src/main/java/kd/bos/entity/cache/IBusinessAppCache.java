package kd.bos.entity.cache;

/**
 * Stand-in for the host platform's IBusinessAppCache: the cache of one app.
 */
public interface IBusinessAppCache {
	<T> T get(String key, Class<T> type);

	void put(String key, Object value);
}
