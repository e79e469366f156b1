/*
 * Fixed-name BasicPermission for working with risks, without a target id or a level query.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Berechtigung, um Risiken zu verwenden.
 */
public class RiskPermission extends BasicPermission {

	private static final long serialVersionUID = 1L;

	public RiskPermission() {
		super("Risk");
	}
}
