/*
 * Declares the timesheet material type code type with key 71066 on the AbstractSqlCodeType base,
 * supplying only the MaterialType label and the "gear" icon, with no inner codes.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class TimesheetMaterialTypeCodeType extends AbstractSqlCodeType {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TimesheetMaterialTypeCodeType.class);

	private static final long serialVersionUID = 1L;

	/**
	 * One below the 71067 of TimesheetExpenseTypeCodeType; getId returns it autoboxed to Long.
	 */
	public static final long ID = 71066L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("MaterialType");
	}

	@Override
	public String getConfiguredIconId() {
		return "gear";
	}

}
