/*
 * Fixed-name BasicPermission without target or level; implies() compares the name string passed to
 * super, not the class name.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Berechtigung, Visiwo-Vorlagendateien zu lesen
 */
public class ReadVisiwoTemplateFilePermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	public ReadVisiwoTemplateFilePermission() {
		super("ReadVisiwoRemoteFile");
	}
}
