/*
 * Fixed-name BasicPermission for storing global Gans keys; it carries no target and defines no
 * level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Berechtigung, globale Gans-Schlüssel zu speichern
 */
public class StoreGansGlobalKeysPermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	public StoreGansGlobalKeysPermission() {
		super("StoreGansGlobalKeysPermission");
	}
}
