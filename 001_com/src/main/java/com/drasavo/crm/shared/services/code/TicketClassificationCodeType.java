package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

/**
 * Hierarchical SQL code type limited to two levels.
 */
public class TicketClassificationCodeType extends AbstractSqlCodeType {
	private static IBsiLogger logger = BsiLogManager.getLogger(TicketClassificationCodeType.class);

	private static final long serialVersionUID = 1L;

	public static final long ID = 71087L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("Classification");
	}

	@Override
	public String getConfiguredIconId() {
		return "gear";
	}

	/**
	 * Two levels means parent and child codes only, with no grandchildren.
	 */
	public int getConfiguredMaxLevel() {
		return 2;
	}

	public boolean getConfiguredIsHierarchy() {
		return true;
	}

}
