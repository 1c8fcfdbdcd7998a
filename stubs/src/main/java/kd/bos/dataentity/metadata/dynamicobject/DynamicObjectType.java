package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

/**
 * Stand-in for the host platform's DynamicObjectType: a form or entry and its fields, found by
 * name.
 */
public class DynamicObjectType implements IDataEntityType {
	private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();

	public DataEntityPropertyCollection getProperties() {
		return properties;
	}

	public DynamicProperty getProperty(String name) {
		for (IDataEntityProperty prop : properties) {
			if (prop.getName().equals(name))
				return (DynamicProperty) prop;
		}
		return null;
	}
}
