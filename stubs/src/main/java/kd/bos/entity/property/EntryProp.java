package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * Stand-in for the host platform's EntryProp: an entry of a form, whose rows have the fields of
 * _collectionItemPropertyType.
 */
public class EntryProp extends DynamicProperty {
	public final DynamicObjectType _collectionItemPropertyType;

	public EntryProp(String name, DynamicObjectType itemType) {
		super(name);
		this._collectionItemPropertyType = itemType;
	}
}
