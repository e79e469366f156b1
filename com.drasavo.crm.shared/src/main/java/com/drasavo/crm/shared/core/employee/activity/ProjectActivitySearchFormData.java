/*
 * Search criteria for project activities, held as one data object per form field and serialized
 * with the form. Each nested class stands for one field, and its getter fetches the instance the
 * base form data keeps for that class through getFieldByClass. Value fields carry a typed value,
 * while the billable box carries only common field state. Start date, end date, planned costs and
 * planned hours each come as a From and To pair.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProjectActivitySearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Value typed as Object, so the class of the stored value depends on the code that sets it.
   */
  public static class Activity extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Activity getActivity() {
    // getFieldByClass looks the field up by its class, so repeated calls reach the same field
    // object held in this form data.
    return getFieldByClass(Activity.class);
  }

  /**
   * Extends AbstractFormFieldData rather than a value field, so it holds no value, only the state
   * shared by all form fields.
   */
  public static class BillableBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
  }

  public BillableBox getBillableBox() {
    return getFieldByClass(BillableBox.class);
  }

  /**
   * Value is a BusinessKey and stays null until set; Company below works the same way with a
   * CompanyKey.
   */
  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * Each bound is a separate field that may stay unset, and nothing here checks that From lies
   * before To.
   */
  public static class EndDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public EndDateFrom getEndDateFrom() {
    return getFieldByClass(EndDateFrom.class);
  }

  public static class EndDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public EndDateTo getEndDateTo() {
    return getFieldByClass(EndDateTo.class);
  }

  public static class PlannedCostsFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedCostsFrom getPlannedCostsFrom() {
    return getFieldByClass(PlannedCostsFrom.class);
  }

  public static class PlannedCostsTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedCostsTo getPlannedCostsTo() {
    return getFieldByClass(PlannedCostsTo.class);
  }

  public static class PlannedHFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedHFrom getPlannedHFrom() {
    return getFieldByClass(PlannedHFrom.class);
  }

  public static class PlannedHTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedHTo getPlannedHTo() {
    return getFieldByClass(PlannedHTo.class);
  }

  public static class StartDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDateFrom getStartDateFrom() {
    return getFieldByClass(StartDateFrom.class);
  }

  public static class StartDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDateTo getStartDateTo() {
    return getFieldByClass(StartDateTo.class);
  }

  /**
   * Value is a Uid, the same type as the code UIDs declared in ProjectActivityTypeCodeType.
   */
  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }
}
