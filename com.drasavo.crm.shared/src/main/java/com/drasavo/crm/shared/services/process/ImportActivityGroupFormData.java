/*
 * Form data holding a project number as a plain property and four field values, each reached
 * through getFieldByClass: an activity group and a currency as Long, an hourly rate as Double and
 * an exchange date as Date.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ImportActivityGroupFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ImportActivityGroupFormData.class);
  private static final long serialVersionUID = 1L;
  /**
   * Not a form field, so it is read and written only through getProjectNr and setProjectNr, never
   * through getFieldByClass.
   */
  private Long m_projectNr;

  public ImportActivityGroupFormData() {
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  public void setProjectNr(Long value) {
    m_projectNr = value;
  }

  public ActivityGroup getActivityGroup() {
    return getFieldByClass(ActivityGroup.class);
  }

  public HourlyRate getHourlyRate() {
    return getFieldByClass(HourlyRate.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  /**
   * The Order values 10 to 40 rank the four fields in their declared order; a field inserted
   * between two of them needs a value in the gap, such as 25 between HourlyRate and Currency.
   */
  @Order(10)
  public class ActivityGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class HourlyRate extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class Currency extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

}
