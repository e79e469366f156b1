package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A named permission with no actions; any holder of "ReadParameter" is granted it, with no
 * per-record check.
 */
public class ReadParameterPermission extends BasicPermission {

	private static IBsiLogger logger = BsiLogManager.getLogger(ReadParameterPermission.class);
	private static final long serialVersionUID = 1L;

	public ReadParameterPermission() {
		super("ReadParameter");
	}

}
