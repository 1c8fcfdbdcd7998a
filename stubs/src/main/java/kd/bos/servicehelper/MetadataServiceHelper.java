package kd.bos.servicehelper;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;

/**
 * Stand-in for the host platform's MetadataServiceHelper: hands on to EntityMetadataCache.
 */
public class MetadataServiceHelper {
	public static MainEntityType getDataEntityType(String entityKey) {
		return EntityMetadataCache.getDataEntityType(entityKey);
	}
}
