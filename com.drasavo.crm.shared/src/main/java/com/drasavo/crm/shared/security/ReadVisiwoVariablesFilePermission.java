/*
 * Fixed-name BasicPermission, granted or denied as a whole, with no target id or level query.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Berechtigung, Visiwo-Variablendateien zu lesen
 */
public class ReadVisiwoVariablesFilePermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	public ReadVisiwoVariablesFilePermission() {
		super("ReadVisiwoVariablesFilePermission");
	}
}
