package kd.bos.entity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.LinkEntryProp;
import kd.bos.entity.property.MainOrgProp;

/**
 * Stand-in for the host platform's EntityMetadataCache: reads a form's metadata from the classpath
 * file metadata/&lt;form&gt;.json, whose "properties" list the fields in order (an entry with
 * "type" "entry" or "linkentry" and its own "properties"; the main org with "type" "mainorg") and
 * whose "operations" list each operation's "key" and "name" per locale.
 */
@SuppressWarnings("unchecked")
public class EntityMetadataCache {
	private static final Map<String, Map<String, Object>> FORMS = new ConcurrentHashMap<>();

	public static MainEntityType getDataEntityType(String entityKey) {
		MainEntityType type = new MainEntityType();
		addProperties(type, (List<Map<String, Object>>) load(entityKey).get("properties"));
		return type;
	}

	public static List<Map<String, Object>> getDataEntityOperate(String entityKey) {
		return (List<Map<String, Object>>) load(entityKey).get("operations");
	}

	private static void addProperties(DynamicObjectType type, List<Map<String, Object>> props) {
		for (Map<String, Object> prop : props) {
			String name = (String) prop.get("name");
			Object kind = prop.get("type");
			DynamicProperty property;
			if ("entry".equals(kind) || "linkentry".equals(kind)) {
				DynamicObjectType itemType = new DynamicObjectType();
				addProperties(itemType, (List<Map<String, Object>>) prop.get("properties"));
				property = "entry".equals(kind) ? new EntryProp(name, itemType) : new LinkEntryProp(name, itemType);
			} else {
				property = "mainorg".equals(kind) ? new MainOrgProp(name) : new DynamicProperty(name);
			}
			type.getProperties().add(property);
		}
	}

	private static Map<String, Object> load(String entityKey) {
		return FORMS.computeIfAbsent(entityKey, key -> {
			try (InputStream in = EntityMetadataCache.class.getResourceAsStream("/metadata/" + key + ".json")) {
				if (in == null)
					throw new IllegalArgumentException("No metadata for form " + key);
				return new ObjectMapper().readValue(in, Map.class);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
