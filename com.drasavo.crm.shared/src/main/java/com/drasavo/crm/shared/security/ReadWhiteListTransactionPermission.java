package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Berechtigung, die White-List der Transaktionen zu lesen
 */
public class ReadWhiteListTransactionPermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	public ReadWhiteListTransactionPermission() {
		// A plain permission with no id; grants must match "ReadWhiteListTransaction" exactly.
		super("ReadWhiteListTransaction");
	}
}
