/*
 * Log levels whose toString returns a fixed text that matches the constant name; UNKNOWN and OFF
 * sit alongside the real levels.
 */
package com.drasavo.crm.shared.data.model.logging;

public enum LoggingLevel {
	INFO("INFO"),
	DEBUG("DEBUG"),
	ERROR("ERROR"), 
	WARNING("WARNING"),
	FATAL("FATAL"),
	TRACE("TRACE"),
	OFF("OFF"),
	UNKNOWN("UNKNOWN");

	private final String text;

	private LoggingLevel(String text) {
		this.text = text;
	}
	  
	@Override
	public String toString() {
		return text;
	}

}
