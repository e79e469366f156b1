/*
 * Declares the ticket classification code type with key 71087 on the AbstractSqlCodeType base,
 * labelled Classification with the "gear" icon, and configured as a hierarchy limited to two
 * levels.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class TicketClassificationCodeType extends AbstractSqlCodeType {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TicketClassificationCodeType.class);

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
	 * A limit of 2 allows top-level codes plus one level of child codes beneath them.
	 */
	public int getConfiguredMaxLevel() {
		return 2;
	}

	/**
	 * Marks the codes as a tree linked through parent keys rather than a flat list.
	 */
	public boolean getConfiguredIsHierarchy() {
		return true;
	}

}
