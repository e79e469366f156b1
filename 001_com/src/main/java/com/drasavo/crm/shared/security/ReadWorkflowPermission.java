package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Berechtigung, Workflows zu lesen.
 */

public class ReadWorkflowPermission extends BasicPermission {
	/**
	 * The logger is unused here; the permission is only the plain name "ReadWorkflow".
	 */
	private static IBsiLogger logger = BsiLogManager.getLogger(ReadWorkflowPermission.class);
	private static final long serialVersionUID = 1L;

	public ReadWorkflowPermission() {
		super("ReadWorkflow");
	}
}
