package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

/**
 * Stand-in for the host platform's MainOrgProp: the main org field of a form.
 */
public class MainOrgProp extends DynamicProperty {
	public MainOrgProp(String name) {
		super(name);
	}
}
