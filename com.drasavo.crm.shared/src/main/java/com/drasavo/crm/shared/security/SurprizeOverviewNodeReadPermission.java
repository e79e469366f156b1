/*
 * BasicHierarchyPermission that gates seeing the overview node; it defines only a fixed name, with
 * no target id or methods.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, den Knoten Übersicht zu sehen.
 */
public class SurprizeOverviewNodeReadPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeOverviewNodeReadPermission() {
		super("SurprizeOverviewNodeRead");
	}
}
