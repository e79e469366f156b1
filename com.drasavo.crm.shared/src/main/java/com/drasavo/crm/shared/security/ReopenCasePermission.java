package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Berechtigung, einen Fall wieder zu eröffnen
 */
public class ReopenCasePermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	public ReopenCasePermission() {
		// The name keeps the "Permission" suffix; grants must use it as written.
		super("ReopenCasePermission");
	}
}
