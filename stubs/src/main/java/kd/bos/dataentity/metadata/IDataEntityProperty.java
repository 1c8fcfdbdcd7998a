package kd.bos.dataentity.metadata;

/**
 * Stand-in for the host platform's IDataEntityProperty: a field of a form.
 */
public interface IDataEntityProperty {
	String getName();
}
