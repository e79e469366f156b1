/*
 * Moves the data of one targeting plan between the form and the services. Company and target keys
 * are plain Long properties; name, start and end dates, strategy, relative market share, business
 * growth rate and notes are nested value holders. The typed getters look each holder up with
 * getFieldByClass and return the holder, not its value, so callers read and write through it.
 * Strategy, relative market share and business growth rate each hold a Long.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class TargetingPlanFormData extends AbstractFormData {
	
	private static IScoutLogger logger = ScoutLogManager.getLogger(TargetingPlanFormData.class);
	
	private static final long serialVersionUID = 1L;

	/**
	 * The company and target keys are not fields; each is set directly and stays null until then.
	 */
	private Long m_companyNr;
	public Long getCompanyNr() {
		return m_companyNr;
	}
	public void setCompanyNr(Long companyNr) {
		m_companyNr = companyNr;
	}

	private Long m_targetNr;
	/**
	 * @return the targetNr
	 */
	public Long getTargetNr() {
		return m_targetNr;
	}

	/**
	 * @param targetNr the targetNr to set
	 */
	public void setTargetNr(Long targetNr) {
		this.m_targetNr = targetNr;
	}

	public Name getName() {
		return getFieldByClass(Name.class);
	}

	public TimeFrom getTimeFrom() {
		return getFieldByClass(TimeFrom.class);
	}

	public TimeTo getTimeTo() {
		return getFieldByClass(TimeTo.class);
	}

	public Strategy getStrategy() {
		return getFieldByClass(Strategy.class);
	}
	public RelativeMarketShare getRelativeMarketShare()  {
		return getFieldByClass(RelativeMarketShare.class);
	}
	public BusinessGrowthRate getBusinessGrowthRate()  {
		return getFieldByClass(BusinessGrowthRate.class);
	}
	public Notes getNotes()  {
		return getFieldByClass(Notes.class);
	}

	/**
	 * The Order values rank the seven holders from 10 to 70 in steps of ten.
	 */
	@Order(10.0)
	public class Name extends AbstractValueFieldData<String>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(20.0)
	public class TimeFrom extends AbstractValueFieldData<Date>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(30.0)
	public class TimeTo extends AbstractValueFieldData<Date>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(40.0)
	public class Strategy extends AbstractValueFieldData<Long>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(50.0)
	public class RelativeMarketShare extends AbstractValueFieldData<Long>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(60.0)
	public class BusinessGrowthRate extends AbstractValueFieldData<Long>
	{
		private static final long serialVersionUID = 1L;
	}

	@Order(70.0)
	public class Notes extends AbstractValueFieldData<String>
	{
		private static final long serialVersionUID = 1L;
	}
}
