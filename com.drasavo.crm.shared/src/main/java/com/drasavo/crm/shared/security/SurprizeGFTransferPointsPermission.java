/*
 * BasicHierarchyPermission for transferring points in GF, with a fixed name and nothing scoped to
 * an account.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, im GF Punkte zu übertragen
 */
public class SurprizeGFTransferPointsPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeGFTransferPointsPermission() {
		super("SurprizeGFTransferPoints");
	}
}
