/*
 * BasicHierarchyPermission for changing a GF username; its single fixed name is the only state it
 * adds, with no target id.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, den Benutzernamen im GF zu ändern
 */
public class SurprizeGFChangeUsernamePermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeGFChangeUsernamePermission() {
		super("SurprizeGFChangeUsernamePermission");
	}
}
