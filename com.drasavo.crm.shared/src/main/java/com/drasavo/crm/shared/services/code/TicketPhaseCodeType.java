/*
 * Declares the ticket phase code type with key 71088 on the AbstractSqlCodeType base, labelled
 * Phase with the "gear" icon and set up, like TicketClassificationCodeType, as a two-level
 * hierarchy.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class TicketPhaseCodeType extends AbstractSqlCodeType {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TicketPhaseCodeType.class);

	private static final long serialVersionUID = 1L;

	public static final long ID = 71088L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("Phase");
	}

	@Override
	public String getConfiguredIconId() {
		return "gear";
	}

	/**
	 * Two levels means top codes and their direct children; deeper nesting is beyond this limit.
	 */
	public int getConfiguredMaxLevel() {
		return 2;
	}

	public boolean getConfiguredIsHierarchy() {
		return true;
	}

}
