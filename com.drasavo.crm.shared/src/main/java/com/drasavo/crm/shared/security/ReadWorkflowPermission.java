/*
 * Fixed-name BasicPermission for reading workflows; it carries no id and no level query, so a
 * grant is not limited to particular workflows.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Berechtigung, Workflows zu lesen.
 */

public class ReadWorkflowPermission extends BasicPermission {
	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadWorkflowPermission.class);
	private static final long serialVersionUID = 1L;

	public ReadWorkflowPermission() {
		super("ReadWorkflow");
	}
}
