/*
 * Fixed-name BasicPermission for WIP data with no target id; a user either holds it or not, since
 * no level data is queried.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Berechtigung, WIP-Daten zu lesen
 */
public class ReadWIPPermission extends BasicPermission {

	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadWIPPermission.class);
	private static final long serialVersionUID = 1L;

	public ReadWIPPermission() {
		super("ReadWIP");
	}
}
