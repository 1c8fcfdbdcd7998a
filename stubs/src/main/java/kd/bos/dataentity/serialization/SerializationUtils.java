package kd.bos.dataentity.serialization;

import java.util.List;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the host platform's SerializationUtils: JSON read by jackson-databind.
 */
public class SerializationUtils {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static <T> T fromJsonString(String json, Class<T> type) {
		try {
			return MAPPER.readValue(json, type);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static <T> List<T> fromJsonStringToList(String json, Class<T> type) {
		try {
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, type));
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
