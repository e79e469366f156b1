/*
 * BasicHierarchyPermission for resetting a GF login; it adds only its fixed name and no target id.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, das Login im GF zurückzusetzen
 */
public class SurprizeGFResetLoginPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeGFResetLoginPermission() {
		super("SurprizeGFResetLogin");
	}
}
