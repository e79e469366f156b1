/*
 * BasicHierarchyPermission that gates seeing the redemption node; it carries a fixed name and no
 * target id or methods.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, den Knoten Einlösung zu sehen.
 */
public class SurprizeRedemptionNodeReadPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeRedemptionNodeReadPermission() {
		super("SurprizeRedemptionNodeRead");
	}
}
