/*
 * Carries the monthly work figures of one person as Scout form data. Every value sits in an inner
 * field holder that its getter fetches by class through getFieldByClass. The month is a Date and
 * the person a Long key. Planned work hours and overtime paid off in hours are Doubles, the
 * part-time percentage and Lohntyp are Long values, and Delivered is a Boolean. The @Order values
 * run from 10 to 70 in steps of ten.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class WorkMonthFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(WorkMonthFormData.class);

  private static final long serialVersionUID = 1L;

  public WorkMonthFormData() {
    super();
  }

  public Month getMonth() {
    return getFieldByClass(Month.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public PlannedWorkHours getPlannedWorkHours() {
    return getFieldByClass(PlannedWorkHours.class);
  }

  public PartTimePercent getPartTimePercent() {
    return getFieldByClass(PartTimePercent.class);
  }

  public OvertimePayOffH getOvertimePayOffH() {
    return getFieldByClass(OvertimePayOffH.class);
  }

  public Lohntyp getLohntyp() {
    return getFieldByClass(Lohntyp.class);
  }

  public Delivered getDelivered() {
    return getFieldByClass(Delivered.class);
  }

  /**
   * Month holds a full Date; nothing here restricts it to the first day of a month.
   */
  @Order(10)
  public class Month extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class PlannedWorkHours extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * PartTimePercent is a whole-number Long, so a value such as 80 can be held but 80.5 cannot.
   */
  @Order(40)
  public class PartTimePercent extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50)
  public class OvertimePayOffH extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60)
  public class Lohntyp extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(70)
  public class Delivered extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

}
