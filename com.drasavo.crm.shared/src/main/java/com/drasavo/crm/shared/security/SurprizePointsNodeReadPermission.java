/*
 * BasicHierarchyPermission that gates seeing the points node, with a fixed name and no target id.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, den Knoten Punkte zu sehen.
 */
public class SurprizePointsNodeReadPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizePointsNodeReadPermission() {
		super("SurprizePointsNodeRead");
	}
}
