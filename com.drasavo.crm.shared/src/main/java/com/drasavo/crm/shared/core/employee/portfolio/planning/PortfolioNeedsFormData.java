/*
 * Form data for entering needs for persons or portfolios. The target keys are array properties.
 * Value type, percent, man days and a from and to date are value fields reached by their nested
 * class, and value type, percent and man days are all Integer fields.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import java.util.Date;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PortfolioNeedsFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Target persons and portfolios, stored by reference and without checks, so either may be null
   * or empty.
   */
  private EmployeeKey[] m_persons;
  private PortfolioKey[] m_portfolios;

  public EmployeeKey[] getPersons() {
    return m_persons;
  }

  public PortfolioKey[] getPortfolios() {
    return m_portfolios;
  }

  /**
   * Integer kept beside the amounts; nothing in this class ties its value to whether percent or
   * man days is filled.
   */
  public static class ValueType extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public ValueType getValueType() {
    return getFieldByClass(ValueType.class);
  }

  public static class Percent extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public Percent getPercent() {
    return getFieldByClass(Percent.class);
  }

  public static class ManDays extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public ManDays getManDays() {
    return getFieldByClass(ManDays.class);
  }

  public static class From extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public From getFrom() {
    return getFieldByClass(From.class);
  }

  public static class To extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public To getTo() {
    return getFieldByClass(To.class);
  }

  public void setPersons(EmployeeKey[] persons) {
    m_persons = persons;
  }

  public void setPortfolios(PortfolioKey[] portfolios) {
    m_portfolios = portfolios;
  }
}
