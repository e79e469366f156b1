/*
 * Form data for querying portfolio needs: arrays of portfolio and person ids held as bean
 * properties, and six value holders for a value type, a date range, a percent, a man-day count and
 * a single portfolio, ordered 10 to 60. The getters return the stored arrays themselves and the
 * setters keep the caller's array, so a change made through either reference shows in the other.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class PortfolioNeedsFormData extends AbstractFormData {
	private static IScoutLogger LOG = ScoutLogManager.getLogger(PortfolioNeedsFormData.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Either array is null until set; nothing here checks for empty arrays or duplicate ids.
	 */
	private Long[] m_portfolios;
	private Long[] m_persons;

	public Long[] getPortfolios() {
		return m_portfolios;
	}

	public void setPortfolios(Long[] portfolios) {
		m_portfolios = portfolios;
	}

	public Long[] getPersons() {
		return m_persons;
	}

	public void setPersons(Long[] persons) {
		m_persons = persons;
	}

	public ValueType getValueType() {
		return getFieldByClass(ValueType.class);
	}

	public From getFrom() {
		return getFieldByClass(From.class);
	}

	public To getTo() {
		return getFieldByClass(To.class);
	}

	public Percent getPercent() {
		return getFieldByClass(Percent.class);
	}

	public ManDays getManDays() {
		return getFieldByClass(ManDays.class);
	}

	public Portfolio getPortfolio() {
		return getFieldByClass(Portfolio.class);
	}

	@Order(10.0)
	public class ValueType extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	/**
	 * From and To are separate Date holders; nothing in this class checks that From falls before
	 * To.
	 */
	@Order(20.0)
	public class From extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;

	}

	@Order(30.0)
	public class To extends AbstractValueFieldData<Date> {

		private static final long serialVersionUID = 1L;

	}

	@Order(40.0)
	public class Percent extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	@Order(50.0)
	public class ManDays extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	@Order(60.0)
	public class Portfolio extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}
}
