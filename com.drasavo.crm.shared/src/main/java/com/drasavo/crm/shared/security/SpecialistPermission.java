/*
 * Fixed-name BasicPermission for using specialists; the name passed to super is the exact string
 * that grants must match, with no wildcard and no id.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Berechtigung, um Spezialisten zu verwenden
 */
public class SpecialistPermission extends BasicPermission {
	private static IScoutLogger logger = ScoutLogManager.getLogger(SpecialistPermission.class);
	private static final long serialVersionUID = 1L;

	public SpecialistPermission() {
		super("Specialis");
	}
}
