package kd.bos.servicehelper.parameter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.param.AppParam;

/**
 * Stand-in for the host platform's SystemParamServiceHelper: app parameters kept in memory, saved
 * as the parameter form would save them.
 */
public class SystemParamServiceHelper {
	private static final Map<AppParam, Map<String, Object>> PARAMS = new ConcurrentHashMap<>();

	public static void saveAppParameter(AppParam param, Map<String, Object> values) {
		PARAMS.put(param, new HashMap<>(values));
	}

	public static Map<String, Object> loadAppParameterFromCache(AppParam param) {
		return PARAMS.get(param);
	}

	public static Object loadAppParameterFromCache(AppParam param, String key) {
		Map<String, Object> values = PARAMS.get(param);
		return values == null ? null : values.get(key);
	}
}
