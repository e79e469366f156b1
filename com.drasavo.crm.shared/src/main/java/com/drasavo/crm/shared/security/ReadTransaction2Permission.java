/*
 * Plain java.security.BasicPermission with the fixed name ReadTransaction2, carrying no target id
 * and no level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Berechtigung, Transaktionen (2) zu lesen
 */
public class ReadTransaction2Permission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	public ReadTransaction2Permission() {
		super("ReadTransaction2");
	}
}
