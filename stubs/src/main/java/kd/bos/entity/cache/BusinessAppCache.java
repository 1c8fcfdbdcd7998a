package kd.bos.entity.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host platform's BusinessAppCache: an in-memory cache per app.
 */
public class BusinessAppCache {
	private static final Map<String, IBusinessAppCache> CACHES = new ConcurrentHashMap<>();

	public static IBusinessAppCache get(String appId) {
		return CACHES.computeIfAbsent(appId, k -> new IBusinessAppCache() {
			private final Map<String, Object> values = new ConcurrentHashMap<>();

			public <T> T get(String key, Class<T> type) {
				return type.cast(values.get(key));
			}

			public void put(String key, Object value) {
				values.put(key, value);
			}
		});
	}
}
