/*
 * Defines a fixed-name java.security.BasicPermission called ReadParameter, with no id and no level
 * check; it implies only a same-class permission with that name or a matching wildcard.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadParameterPermission extends BasicPermission {

	private static IScoutLogger logger = ScoutLogManager.getLogger(ReadParameterPermission.class);
	private static final long serialVersionUID = 1L;

	public ReadParameterPermission() {
		super("ReadParameter");
	}

}
