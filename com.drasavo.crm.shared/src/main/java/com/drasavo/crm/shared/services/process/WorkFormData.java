/*
 * Carries one work entry as Scout form data, using two kinds of storage. Resource number, invoiced
 * and locked flags, and rate are plain bean properties on the object. The entry's other values
 * live in inner value-field holders found by getFieldByClass. Those holders cover the type,
 * project, activity, ticket and person keys, and expense data such as expense type, mileage rate,
 * kilometres, material type, costs, currency and exchange date. They also hold the duration in
 * hours, work date, payable and billable flags and the timesheet text. @Order values give the
 * holders their sequence, from 5 for Type, then in steps of ten from Project at 10 to
 * TimesheetText at 160.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class WorkFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(WorkFormData.class);

  private static final long serialVersionUID = 1L;
  /**
   * These four values are not field holders, so they travel as plain properties. The two booleans
   * default to false, and the Long and Double default to null when never set.
   */
  private Long m_resourceNr;
  private boolean m_isFactured;
  private boolean m_isLocked;
  private Double m_rate;

  public WorkFormData() {
    super();
  }

  public Long getResourceNr() {
    return m_resourceNr;
  }

  public void setResourceNr(Long resourceNr) {
    m_resourceNr = resourceNr;
  }

  /**
   * The getter is named isFactured and the setter setFactured, following the bean pattern for a
   * primitive boolean rather than the field name m_isFactured.
   */
  public boolean isFactured() {
    return m_isFactured;
  }

  public void setFactured(boolean isFactured) {
    m_isFactured = isFactured;
  }

  public boolean isLocked() {
    return m_isLocked;
  }

  public void setLocked(boolean isLocked) {
    m_isLocked = isLocked;
  }

  public Double getRate() {
    return m_rate;
  }

  public void setRate(Double rate) {
    m_rate = rate;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public Project getProject() {
    return getFieldByClass(Project.class);
  }

  public Activity getActivity() {
    return getFieldByClass(Activity.class);
  }

  public Ticket getTicket() {
    return getFieldByClass(Ticket.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public ExpenseType getExpenseType() {
    return getFieldByClass(ExpenseType.class);
  }

  public MileageAllowance1Km getMileageAllowance1Km() {
    return getFieldByClass(MileageAllowance1Km.class);
  }

  public Kilometer getKilometer() {
    return getFieldByClass(Kilometer.class);
  }

  public MaterialType getMaterialType() {
    return getFieldByClass(MaterialType.class);
  }

  public Costs getCosts() {
    return getFieldByClass(Costs.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  public DurationH getDurationH() {
    return getFieldByClass(DurationH.class);
  }

  public WorkDate getWorkDate() {
    return getFieldByClass(WorkDate.class);
  }

  public Payable getPayable() {
    return getFieldByClass(Payable.class);
  }

  public Billable getBillable() {
    return getFieldByClass(Billable.class);
  }

  public TimesheetText getTimesheetText() {
    return getFieldByClass(TimesheetText.class);
  }

  /**
   * Type uses order 5 so it sorts ahead of Project at 10. A new holder placed between two existing
   * ones needs an order value between theirs, for example 55 between ExpenseType and
   * MileageAllowance1Km.
   */
  @Order(5)
  public class Type extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(10)
  public class Project extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Activity extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class Ticket extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50)
  public class ExpenseType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The mileage allowance holds a Double, while Kilometer holds a Long, so fractional distances
   * cannot be stored in Kilometer.
   */
  @Order(60)
  public class MileageAllowance1Km extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(70)
  public class Kilometer extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(80)
  public class MaterialType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(90)
  public class Costs extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(100)
  public class Currency extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(110)
  public class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Duration is a Double in hours, so 1.5 stands for an hour and a half.
   */
  @Order(120)
  public class DurationH extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(130)
  public class WorkDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Payable and Billable use the Boolean wrapper, so unlike the primitive flags above they can be
   * null when unset.
   */
  @Order(140)
  public class Payable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(150)
  public class Billable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(160)
  public class TimesheetText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
