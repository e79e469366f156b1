/*
 * Form data for planned work hours: a company id, a month as a Date and an hours figure as a
 * Double, each in its own value holder, plus a locked flag kept as a plain bean property. The
 * Order values 10, 20 and 30 give the three holders their sequence.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class PlannedWorkHoursFormData extends AbstractFormData {
	private static IScoutLogger LOG = ScoutLogManager.getLogger(PlannedWorkHoursFormData.class);

	private static final long serialVersionUID = 1L;
	/**
	 * Plain boolean, so it reads false until set and has no unset state, unlike the holders below.
	 */
	private boolean m_locked;

	public boolean isLocked() {
		return m_locked;
	}

	public void setLocked(boolean locked) {
		m_locked = locked;
	}

	public Company getCompany() {
		return getFieldByClass(Company.class);
	}

	public Month getMonth() {
		return getFieldByClass(Month.class);
	}

	public PlannedWorkHours getPlannedWorkHours() {
		return getFieldByClass(PlannedWorkHours.class);
	}

	@Order(10.0)
	public class Company extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	@Order(20.0)
	public class Month extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;

	}

	@Order(30.0)
	public class PlannedWorkHours extends AbstractValueFieldData<Double> {

		private static final long serialVersionUID = 1L;

	}
}
