/*
 * Carries a menu record. A Long key is held as a plain property, and three ordered field data
 * entries hold the menu date, a reservation lock flag and a description text.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class MenuFormData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(MenuFormData.class);

	private static final long serialVersionUID = 1L;

	/**
	 * A plain property outside the field map. getFieldByClass does not reach it, and it holds null
	 * until setMenuNr is called.
	 */
	private Long m_menuNr;

	public Long getMenuNr() {
		return m_menuNr;
	}

	public void setMenuNr(Long m_menuNr) {
		this.m_menuNr = m_menuNr;
	}

	public MenuDate getMenuDate() {
		return getFieldByClass(MenuDate.class);
	}

	public LockLunchForReservation getLockLunchForReservation() {
		return getFieldByClass(LockLunchForReservation.class);
	}

	public Description getDescription() {
		return getFieldByClass(Description.class);
	}

	@Order(10)
	public class MenuDate extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Wraps a Boolean, so besides true and false the value is null when it was never set.
	 */
	@Order(20)
	public class LockLunchForReservation extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;
	}

	@Order(30)
	public class Description extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

}
