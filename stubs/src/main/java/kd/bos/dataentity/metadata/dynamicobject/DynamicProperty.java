package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.IDataEntityProperty;

/**
 * Stand-in for the host platform's DynamicProperty: a named field.
 */
public class DynamicProperty implements IDataEntityProperty {
	private final String name;

	public DynamicProperty(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
