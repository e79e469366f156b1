/*
 * BasicHierarchyPermission that gates seeing the Surprize node; it adds only a fixed name to its
 * base.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, den Surprize-Knoten zu sehen.
 */
public class SurprizeNodeReadPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeNodeReadPermission() {
		super("SurprizeNodeRead");
	}
}
