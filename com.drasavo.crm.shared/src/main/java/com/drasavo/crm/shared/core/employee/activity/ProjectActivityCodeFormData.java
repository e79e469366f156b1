/*
 * Form data for a project activity code. On top of the fields inherited from CodeFormData it adds
 * hourly rate, currency, planned hours, planned costs, a billable flag and a type. Each is reached
 * through getFieldByClass by its nested class.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

public class ProjectActivityCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public static class HourlyRate extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public HourlyRate getHourlyRate() {
    return getFieldByClass(HourlyRate.class);
  }

  /**
   * Currency and Type carry Uid values, not code objects.
   */
  public static class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  /**
   * Planned hours are a Long, so only whole hours fit, while planned costs and the hourly rate are
   * BigDecimal.
   */
  public static class PlannedHours extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedHours getPlannedHours() {
    return getFieldByClass(PlannedHours.class);
  }

  public static class PlannedCosts extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public PlannedCosts getPlannedCosts() {
    return getFieldByClass(PlannedCosts.class);
  }

  public static class Billable extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Billable getBillable() {
    return getFieldByClass(Billable.class);
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }
}
