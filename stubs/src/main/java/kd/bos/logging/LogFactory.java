package kd.bos.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the host platform's LogFactory: each Log writes through an SLF4J logger.
 */
public class LogFactory {
	public static Log getLog(Class<?> type) {
		Logger logger = LoggerFactory.getLogger(type);
		return new Log() {
			public void info(String msg) {
				logger.info(msg);
			}

			public void info(String format, Object arg) {
				logger.info(format, arg);
			}
		};
	}
}
