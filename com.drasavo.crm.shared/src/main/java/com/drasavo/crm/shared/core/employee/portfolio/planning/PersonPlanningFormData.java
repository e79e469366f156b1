/*
 * Form data for one person's planning view: description, image document key, three month values, a
 * timesheet grid by business, and the employee. All are properties with accessors, not value
 * fields. The month values are typed Object and the timesheet is an Object grid, so writer and
 * reader must agree on what they hold.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.document.DocumentKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PersonPlanningFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private String m_description;
  private DocumentKey m_imageKey;
  private Object m_month0;
  private Object m_month1;
  private Object m_month2;
  /**
   * Rows of values per business; this class does not fix the column layout.
   */
  private Object[][] m_timesheetByBusiness;
  private EmployeeKey m_employeeKey;

  public void setDescription(String description) {
    m_description = description;
  }

  public String getDescription() {
    return m_description;
  }

  public void setImageKey(DocumentKey imageKey) {
    m_imageKey = imageKey;
  }

  public DocumentKey getImageKey() {
    return m_imageKey;
  }

  public void setMonth0(Object month0) {
    m_month0 = month0;
  }

  public void setMonth1(Object month1) {
    m_month1 = month1;
  }

  public void setMonth2(Object month2) {
    m_month2 = month2;
  }

  public Object getMonth0() {
    return m_month0;
  }

  public Object getMonth1() {
    return m_month1;
  }

  public Object getMonth2() {
    return m_month2;
  }

  public void setTimesheetByBusiness(Object[][] timesheetByBusiness) {
    m_timesheetByBusiness = timesheetByBusiness;
  }

  public Object[][] getTimesheetByBusiness() {
    return m_timesheetByBusiness;
  }

  public void setEmployeeKey(EmployeeKey employeeKey) {
    m_employeeKey = employeeKey;
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }
}
