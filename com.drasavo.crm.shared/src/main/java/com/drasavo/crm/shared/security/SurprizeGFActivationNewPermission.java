/*
 * BasicHierarchyPermission for creating a new GF activation, identified only by its fixed name and
 * adding nothing to the base class.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, eine neue GF-Aktivierung vorzunehmen
 */
public class SurprizeGFActivationNewPermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeGFActivationNewPermission() {
		super("SurprizeGFActivationNew");
	}
}
