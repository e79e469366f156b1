package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, den Status im GF zu ändern
 */
public class SurprizeGFChangeStatusPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeGFChangeStatusPermission() {
		// It extends BasicHierarchyPermission; the name has no "Permission" suffix.
		super("SurprizeGFChangeStatus");
	}
}
