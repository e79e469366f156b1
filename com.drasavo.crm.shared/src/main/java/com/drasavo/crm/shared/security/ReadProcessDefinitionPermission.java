/*
 * Defines a fixed-name BasicPermission called ReadProcessDefinition, with no id or level check; it
 * implies only a same-class permission with that name or a matching wildcard.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadProcessDefinitionPermission extends BasicPermission {

	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadProcessDefinitionPermission.class);
	private static final long serialVersionUID = 1L;

	public ReadProcessDefinitionPermission() {
		super("ReadProcessDefinition");
	}

}
