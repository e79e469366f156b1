/*
 * Serializable pair of a logger name and its level, with no checks on either value, so both may be
 * null.
 */
package com.drasavo.crm.shared.data.model.logging;

import java.io.Serializable;

public class LoggerInfo implements Serializable {

	private String loggerName;
	private LoggingLevel loggingLevel;

	public String getLoggerName() {
		return loggerName;
	}

	public void setLoggerName(String loggerName) {
		this.loggerName = loggerName;
	}

	public LoggingLevel getLoggingLevel() {
		return loggingLevel;
	}

	public void setLoggingLevel(LoggingLevel loggingLevel) {
		this.loggingLevel = loggingLevel;
	}
	

}
