/*
 * Declares the ticket priority code type with key 71089 on the AbstractSqlCodeType base, supplying
 * only the Priority label and the "gear" icon; unlike the phase and classification types it sets
 * no hierarchy.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class TicketPriorityCodeType extends AbstractSqlCodeType {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TicketPriorityCodeType.class);

	private static final long serialVersionUID = 1L;

	public static final long ID = 71089L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("Priority");
	}

	@Override
	public String getConfiguredIconId() {
		return "gear";
	}

}
