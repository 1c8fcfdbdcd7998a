package kd.bos.entity;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

/**
 * Stand-in for the host platform's MainEntityType: the header of a form.
 */
public class MainEntityType extends DynamicObjectType {
}
