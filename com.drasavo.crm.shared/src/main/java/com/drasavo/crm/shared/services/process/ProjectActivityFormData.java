/*
 * Transfers the fields of a project activity form. An activity number and a project number are
 * plain properties, and three boolean modify flags start as false. Twelve value field holders
 * cover name, type, planned dates, ordering, billing, hours, rate, costs, cash out, currency and
 * exchange date. Plain properties are read and written directly on this object, while field values
 * go through the holder that each typed getter finds with getFieldByClass. The Order annotations
 * set the sequence of the holders, from Name at 10 to ExchangeDate at 110.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ProjectActivityFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectActivityFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * Both numbers are boxed Long that stay null until set, and they are plain properties rather
   * than field holders, so getFieldByClass never returns them.
   */
  private Long m_activityNr;
  private Long m_projectNr;
  /**
   * The three flags are primitive booleans initialised to false, so a new instance answers false
   * from every isModify getter until the matching setter is called, and they can never be null.
   */
  private boolean m_modifyBillableWork = false;
  private boolean m_modifyBillableExpense = false;
  private boolean m_modifyBillableMaterial = false;

  public ProjectActivityFormData() {
  }

  public Long getActivityNr() {
    return m_activityNr;
  }

  public void setActivityNr(Long value) {
    m_activityNr = value;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  public void setProjectNr(Long projectNr) {
    m_projectNr = projectNr;
  }

  public boolean isModifyBillableExpense() {
    return m_modifyBillableExpense;
  }

  public void setModifyBillableExpense(boolean modifyBillableExpense) {
    m_modifyBillableExpense = modifyBillableExpense;
  }

  public boolean isModifyBillableMaterial() {
    return m_modifyBillableMaterial;
  }

  public void setModifyBillableMaterial(boolean modifyBillableMaterial) {
    m_modifyBillableMaterial = modifyBillableMaterial;
  }

  public boolean isModifyBillableWork() {
    return m_modifyBillableWork;
  }

  public void setModifyBillableWork(boolean modifyBillableWork) {
    m_modifyBillableWork = modifyBillableWork;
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

  /**
   * OrderBy is a Long value holder, so its number is read with getOrderBy().getValue() and not
   * through a bean property.
   */
  public OrderBy getOrderBy() {
    return getFieldByClass(OrderBy.class);
  }

  /**
   * Billable holds a boxed Boolean, so an unset holder gives null and not false, and callers must
   * check for null before unboxing.
   */
  public Billable getBillable() {
    return getFieldByClass(Billable.class);
  }

  /**
   * Planned hours are a whole-number Long while HourlyRate and PlannedCosts hold Double, so
   * combining them gives a double, for example 8 times 12.5 is 100.0.
   */
  public PlannedHours getPlannedHours() {
    return getFieldByClass(PlannedHours.class);
  }

  public HourlyRate getHourlyRate() {
    return getFieldByClass(HourlyRate.class);
  }

  public PlannedCosts getPlannedCosts() {
    return getFieldByClass(PlannedCosts.class);
  }

  public CashOut getCashOut() {
    return getFieldByClass(CashOut.class);
  }

  /**
   * Currency is carried as a Long key and not as a java.util.Currency, and ExchangeDate next to it
   * holds a java.util.Date.
   */
  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  @Order(10)
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Type extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class PlannedStart extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class PlannedEnd extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  @Order(50)
  public class OrderBy extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(60)
  public class Billable extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  @Order(70)
  public class PlannedHours extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(80)
  public class HourlyRate extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  @Order(90)
  public class PlannedCosts extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  @Order(90)
  public class CashOut extends AbstractValueFieldData<Double> {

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
}
