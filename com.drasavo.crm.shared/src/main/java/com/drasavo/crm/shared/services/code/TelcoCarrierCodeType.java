/*
 * Declares the telco-carrier code type with key 755930 on the AbstractSqlCodeType base, giving
 * only its label text key and the "gear" icon and declaring no inner codes of its own.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class TelcoCarrierCodeType extends AbstractSqlCodeType {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TelcoCarrierCodeType.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, autoboxed to Long when getId returns it.
	 */
	public static final long ID = 755930L;

	@Override
	public Long getId() {
		return ID;
	}

	@Override
	public String getConfiguredText() {
		return Texts.get("TelcoCarrier");
	}

	@Override
	public String getConfiguredIconId() {
		return "gear";
	}

}
