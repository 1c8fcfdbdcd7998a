package kd.bos.dataentity.metadata;

import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

/**
 * Stand-in for the host platform's IDataEntityType: a form or entry and its fields.
 */
public interface IDataEntityType {
	DataEntityPropertyCollection getProperties();
}
