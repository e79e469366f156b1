/*
 * Fixed-name BasicPermission for reading web support users; it has no target id and no level
 * query, so a grant is all or nothing.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Berechtigung, WEB-Support-Benutzer zu lesen
 */
public class ReadWEBSupportUserPermission extends BasicPermission {

	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadWEBSupportUserPermission.class);
	private static final long serialVersionUID = 1L;

	public ReadWEBSupportUserPermission() {
		super("ReadWEBSupportUser");
	}
}
