package kd.bos.dataentity.metadata.clr;

import java.util.ArrayList;

import kd.bos.dataentity.metadata.IDataEntityProperty;

/**
 * Stand-in for the host platform's DataEntityPropertyCollection: the fields of a type, in order.
 */
public class DataEntityPropertyCollection extends ArrayList<IDataEntityProperty> {
	private static final long serialVersionUID = 1L;
}
