/*
 * Fixed-name BasicPermission for storing custom Gans keys; it carries no target id, so a grant is
 * not scoped to any key.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Berechtigung, benutzerdefinierte Gans-Schlüssel zu speichern
 */
public class StoreGansCustomKeysPermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	public StoreGansCustomKeysPermission() {
		super("StoreGansCustomKeysPermission");
	}
}
