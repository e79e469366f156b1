/*
 * Form data of a project activity. It holds field values reached by class: rate, currency with
 * exchange date, billable flag, planned costs, cash out, name, planned start and end, initial and
 * planned hours, order, type and notes. It also carries the owning business key, the business type
 * uid, the activity's own key and three flags for modifying billable work, material and expenses.
 * These plain properties are read and written through getters and setters.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;

public class ProjectActivityFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;
  /**
   * These properties are not reached through getFieldByClass; the object references start as null.
   */
  private BusinessKey m_businessKey;
  private Uid m_businessTypeUid;
  private ProjectActivityKey m_activityKey;
  /**
   * The three modify flags are primitive booleans, so they start false and can never be null.
   */
  private boolean m_modifyBillableWork;
  private boolean m_modifyBillableMaterial;
  private boolean m_modifyBillableExpense;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public static class HourlyRate extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public HourlyRate getHourlyRate() {
    return getFieldByClass(HourlyRate.class);
  }

  public static class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  public static class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public static class Billable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Billable getBillable() {
    return getFieldByClass(Billable.class);
  }

  /**
   * Setter for the business type uid; its getter sits near the end of the class.
   */
  public void setBusinessTypeUid(Uid businessTypeUid) {
    m_businessTypeUid = businessTypeUid;
  }

  public void setActivityKey(ProjectActivityKey activityKey) {
    m_activityKey = activityKey;
  }

  /**
   * Null until setActivityKey is called. Since ProjectActivityKey.create maps a raw 0 or null to
   * null, a key built that way can also leave this null.
   */
  public ProjectActivityKey getActivityKey() {
    return m_activityKey;
  }

  public static class PlannedCosts extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedCosts getPlannedCosts() {
    return getFieldByClass(PlannedCosts.class);
  }

  public static class CashOut extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public CashOut getCashOut() {
    return getFieldByClass(CashOut.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class PlannedStart extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedStart getPlannedStart() {
    return getFieldByClass(PlannedStart.class);
  }

  public static class PlannedEnd extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedEnd getPlannedEnd() {
    return getFieldByClass(PlannedEnd.class);
  }

  /**
   * Hours and the order value are Long, so only whole numbers fit, while money fields use
   * BigDecimal.
   */
  public static class HoursInitial extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public HoursInitial getHoursInitial() {
    return getFieldByClass(HoursInitial.class);
  }

  public static class HoursPlanned extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public HoursPlanned getHoursPlanned() {
    return getFieldByClass(HoursPlanned.class);
  }

  public static class OrderBy extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public OrderBy getOrderBy() {
    return getFieldByClass(OrderBy.class);
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * Each modify flag is a plain boolean property with no link in this class to the Billable field
   * value.
   */
  public boolean isModifyBillableWork() {
    return m_modifyBillableWork;
  }

  public void setModifyBillableWork(boolean modifyBillableWork) {
    m_modifyBillableWork = modifyBillableWork;
  }

  public boolean isModifyBillableMaterial() {
    return m_modifyBillableMaterial;
  }

  public void setModifyBillableMaterial(boolean modifyBillableMaterial) {
    m_modifyBillableMaterial = modifyBillableMaterial;
  }

  public boolean isModifyBillableExpense() {
    return m_modifyBillableExpense;
  }

  public void setModifyBillableExpense(boolean modifyBillableExpense) {
    m_modifyBillableExpense = modifyBillableExpense;
  }

  public Uid getBusinessTypeUid() {
    return m_businessTypeUid;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
