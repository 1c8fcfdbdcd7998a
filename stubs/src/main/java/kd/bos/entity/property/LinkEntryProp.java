package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

/**
 * Stand-in for the host platform's LinkEntryProp: the entry that links a bill to its source bills.
 */
public class LinkEntryProp extends EntryProp {
	public LinkEntryProp(String name, DynamicObjectType itemType) {
		super(name, itemType);
	}
}
