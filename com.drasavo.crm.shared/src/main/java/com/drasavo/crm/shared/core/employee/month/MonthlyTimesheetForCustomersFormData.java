/*
 * Form data for a customer timesheet: five Scout value fields (business, activity keys, date range
 * and language) are reached by class lookup, while six plain properties hold a language ISO
 * string, two template strings and three two-dimensional Object tables. The plain properties live
 * outside the field lookup and are set and read directly.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MonthlyTimesheetForCustomersFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Set and read only through the plain accessors below, not through getFieldByClass.
   */
  private String m_languageIso;
  private String m_template;
  private String m_templateExpense;
  /**
   * Rows by columns; the arrays are stored and returned by reference, so edits through a getter
   * result change this form data itself.
   */
  private Object[][] m_workTable;
  private Object[][] m_expenseTable;
  private Object[][] m_docVariables;

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  /**
   * Holds an array of keys, so one field carries several activities; a null array and an empty
   * array are distinct values.
   */
  public static class Activity extends AbstractValueFieldData<ProjectActivityKey[]> {
    private static final long serialVersionUID = 1L;
  }

  public Activity getActivity() {
    return getFieldByClass(Activity.class);
  }

  /**
   * DateFrom and DateTo are independent fields; nothing here checks that the start comes before
   * the end.
   */
  public static class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public static class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public void setLanguageIso(String languageIso) {
    m_languageIso = languageIso;
  }

  public void setTemplate(String template) {
    m_template = template;
  }

  public void setTemplateExpense(String templateExpense) {
    m_templateExpense = templateExpense;
  }

  public void setWorkTable(Object[][] workTable) {
    m_workTable = workTable;
  }

  public void setExpenseTable(Object[][] expenseTable) {
    m_expenseTable = expenseTable;
  }

  public void setDocVariables(Object[][] docVariables) {
    m_docVariables = docVariables;
  }

  public String getLanguageIso() {
    return m_languageIso;
  }

  public String getTemplate() {
    return m_template;
  }

  public String getTemplateExpense() {
    return m_templateExpense;
  }

  public Object[][] getExpenseTable() {
    return m_expenseTable;
  }

  public Object[][] getWorkTable() {
    return m_workTable;
  }

  public Object[][] getDocVariables() {
    return m_docVariables;
  }
}
