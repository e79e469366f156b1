package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Berechtigung, WIP-Daten zu lesen
 */
public class ReadWIPPermission extends BasicPermission {

	/**
	 * The logger is not used here; the permission is all or nothing under the name "ReadWIP".
	 */
	private static IBsiLogger logger = BsiLogManager.getLogger(ReadWIPPermission.class);
	private static final long serialVersionUID = 1L;

	public ReadWIPPermission() {
		super("ReadWIP");
	}
}
