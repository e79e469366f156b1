/*
 * Carries a monthly timesheet for customers. Five ordered field data entries take a project id, a
 * date range, a language and a set of activities. Plain properties hold two template strings, a
 * language ISO code and three Object[][] tables. Those properties are filled and read through
 * their own setters and getters, outside the field map.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class MonthlyTimesheetForCustomersFormData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(MonthlyTimesheetForCustomersFormData.class);

	private static final long serialVersionUID = 1L;

	/**
	 * These properties are not field data. getFieldByClass never returns them, and they stay null
	 * until their setters run.
	 */
	private String m_languageIso;
	private String m_template;
	private String m_templateExpense;
	/**
	 * The setters keep the passed array itself and the getters return that same array. Changes a
	 * caller makes to a returned table therefore show up in this form data too.
	 */
	private Object[][] m_docVariables;
	private Object[][] m_workTable;
	private Object[][] m_expenseTable;

	public MonthlyTimesheetForCustomersFormData() {
	}

	public Project getProject() {
		return getFieldByClass(Project.class);
	}

	public DateFrom getDateFrom() {
		return getFieldByClass(DateFrom.class);
	}

	public DateTo getDateTo() {
		return getFieldByClass(DateTo.class);
	}

	public Language getLanguage() {
		return getFieldByClass(Language.class);
	}

	public Activity getActivity() {
		return getFieldByClass(Activity.class);
	}

	@Order(10)
	public class Project extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * DateFrom and DateTo, at orders 20 and 30, bound the period. Nothing here checks that
	 * DateFrom comes before DateTo.
	 */
	@Order(20)
	public class DateFrom extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	@Order(30)
	public class DateTo extends AbstractValueFieldData<Date> {
		private static final long serialVersionUID = 1L;
	}

	@Order(40)
	public class Language extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Holds a Long[] so several activities can be carried at once. The value is null, not an empty
	 * array, until it is set.
	 */
	@Order(50)
	public class Activity extends AbstractValueFieldData<Long[]> {
		private static final long serialVersionUID = 1L;
	}

	public String getTemplate() {
		return m_template;
	}

	public void setTemplate(String template) {
		this.m_template = template;
	}

	public String getTemplateExpense() {
		return m_templateExpense;
	}

	public void setTemplateExpense(String templateExpense) {
		this.m_templateExpense = templateExpense;
	}

	public Object[][] getDocVariables() {
		return m_docVariables;
	}

	public void setDocVariables(Object[][] docVariables) {
		this.m_docVariables = docVariables;
	}

	public Object[][] getWorkTable() {
		return m_workTable;
	}

	public void setWorkTable(Object[][] workTable) {
		this.m_workTable = workTable;
	}

	public Object[][] getExpenseTable() {
		return m_expenseTable;
	}

	public void setExpenseTable(Object[][] expenseTable) {
		this.m_expenseTable = expenseTable;
	}

	public String getLanguageIso() {
		return m_languageIso;
	}

	public void setLanguageIso(String languageIso) {
		this.m_languageIso = languageIso;
	}
}
