/*
 * Carries the data of an activity form in the Scout form-data pattern. Two boxed numbers are held
 * as plain properties, and eleven inner value-field classes mirror the form's fields for name,
 * type, planned dates, ordering, billing, hours, rate, costs, currency and exchange date. Each
 * getter near the top returns the instance of its inner class that the AbstractFormData base
 * holds, and @Order on the classes fixes their sequence.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class CodeActivityFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CodeActivityFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * Both are boxed, so each reads as null until its setter runs; neither is tied to a field-data
   * class.
   */
  private Long m_activityNr;
  private Long m_workbreakdownNr;

  public Long getActivityNr() {
    return m_activityNr;
  }

  public void setActivityNr(Long value) {
    m_activityNr = value;
  }

  public Long getWorkbreakdownNr() {
    return m_workbreakdownNr;
  }

  public void setWorkbreakdownNr(Long workbreakdownNr) {
    m_workbreakdownNr = workbreakdownNr;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public PlannedStart getPlannedStart() {
    return getFieldByClass(PlannedStart.class);
  }

  public PlannedEnd getPlannedEnd() {
    return getFieldByClass(PlannedEnd.class);
  }

  public OrderBy getOrderBy() {
    return getFieldByClass(OrderBy.class);
  }

  public Billable getBillable() {
    return getFieldByClass(Billable.class);
  }

  public PlannedHours getPlannedHours() {
    return getFieldByClass(PlannedHours.class);
  }

  public HourlyRate getHourlyRate() {
    return getFieldByClass(HourlyRate.class);
  }

  public PlannedCosts getPlannedCosts() {
    return getFieldByClass(PlannedCosts.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  /**
   * The Order values step by 10 from 10 to 110, which leaves room to place a new field between two
   * others without renumbering, for example 45 between PlannedEnd at 40 and OrderBy at 50.
   */
  @Order(10.0)
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Type extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class PlannedStart extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40.0)
  public class PlannedEnd extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50.0)
  public class OrderBy extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The boxed Boolean lets the value be null as well as true or false.
   */
  @Order(60.0)
  public class Billable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * PlannedHours is a Long and so holds whole hours only, while HourlyRate and PlannedCosts are
   * Doubles.
   */
  @Order(70.0)
  public class PlannedHours extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(80.0)
  public class HourlyRate extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Nothing here derives PlannedCosts from PlannedHours times HourlyRate. Each value is stored as
   * set, so 8 hours at 100.0 does not fill in 800.0 by itself.
   */
  @Order(90.0)
  public class PlannedCosts extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Currency holds a Long apart from the Double amounts, and no conversion of PlannedCosts happens
   * in this class.
   */
  @Order(100.0)
  public class Currency extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(110.0)
  public class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

}
