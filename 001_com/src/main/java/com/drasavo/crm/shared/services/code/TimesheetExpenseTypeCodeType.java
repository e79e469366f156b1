package com.drasavo.crm.shared.services.code;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.crm.shared.Texts;

/**
 * SQL-backed type with no inner codes.
 */
public class TimesheetExpenseTypeCodeType extends AbstractSqlCodeType {
	private static IBsiLogger logger = BsiLogManager.getLogger(TimesheetExpenseTypeCodeType.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Sits next to MaterialType's 71066; the two must stay distinct.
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
