/*
 * Filename filter that accepts a file when its name starts with the configured prefix; the
 * serializable form keeps the prefix.
 */
package com.drasavo.crm.shared.commons;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;

public class SearchFilenameFilter implements FilenameFilter, Serializable {

	private static final long serialVersionUID = 1222L;

	private String searchBasFileName = "";

	public String getSearchFilename() {
		return searchBasFileName;
	}

	public void setSearchFilename(String searchFilename) {
		this.searchBasFileName = searchFilename;
	}

	@Override
	public boolean accept(File dir, String filename) {
		// Case-sensitive prefix test; the directory is ignored, and a null prefix makes this throw
		// NullPointerException.
		return filename.startsWith(searchBasFileName);
	}
}
