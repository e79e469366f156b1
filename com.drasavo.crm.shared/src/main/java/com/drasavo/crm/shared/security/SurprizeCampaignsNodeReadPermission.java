/*
 * BasicHierarchyPermission that gates seeing the campaigns node; it has a fixed name, no target id
 * and no methods of its own.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, den Knoten Kampagnen zu sehen.
 */
public class SurprizeCampaignsNodeReadPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeCampaignsNodeReadPermission() {
		super("SurprizeCampaignsNodeRead");
	}
}
