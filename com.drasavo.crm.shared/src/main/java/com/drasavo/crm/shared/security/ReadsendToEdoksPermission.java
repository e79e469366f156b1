/*
 * Fixed-name BasicPermission for sending to Edoks, with no target id and no level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Berechtigung, an Edoks zu senden
 */
public class ReadsendToEdoksPermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	public ReadsendToEdoksPermission() {
		super("ReadsendToEdoks");
	}
}
