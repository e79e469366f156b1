package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * Berechtigung, die Sprache im GF zu ändern
 */
public class SurprizeGFChangeLanguagePermission extends BasicHierarchyPermission {

	private static final long serialVersionUID = 1L;

	public SurprizeGFChangeLanguagePermission() {
		// It extends BasicHierarchyPermission; the name has no "Permission" suffix.
		super("SurprizeGFChangeLanguage");
	}
}
