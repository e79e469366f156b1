/*
 * Declares the timesheet expense type code type with key 71067 on the AbstractSqlCodeType base,
 * supplying only the ExpenseType label and the "gear" icon, with no inner codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class TimesheetExpenseTypeCodeType extends AbstractSqlCodeType {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TimesheetExpenseTypeCodeType.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Adjacent to the 71066 of TimesheetMaterialTypeCodeType; getId autoboxes this long to Long.
	 */
	public static final long ID = 71067L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("ExpenseType");
	}

	@Override
	public String getConfiguredIconId() {
		return "gear";
	}

}
