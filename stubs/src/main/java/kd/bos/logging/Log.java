package kd.bos.logging;

/**
 * Stand-in for the host platform's Log: the calls the library makes, handed on to SLF4J.
 */
public interface Log {
	void info(String msg);

	void info(String format, Object arg);
}
