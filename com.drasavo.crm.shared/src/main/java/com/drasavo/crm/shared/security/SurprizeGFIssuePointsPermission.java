/*
 * BasicHierarchyPermission for issuing points in GF, with a fixed name and no target id or extra
 * methods.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, im GF Punkte zu vergeben
 */
public class SurprizeGFIssuePointsPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeGFIssuePointsPermission() {
		super("SurprizeGFIssuePoints");
	}
}
