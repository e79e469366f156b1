/*
 * Holds the data of a form that pairs an activity with a person, both kept as Long field values,
 * together with planning and progress figures. Two untyped Object properties, p1 and p2, are read
 * and written directly on this object. Nine value field holders run from Activity at Order 10 to
 * Completed at Order 90. Each holder is reached through its typed getter, which looks it up by
 * class with getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ProjectActivityPersonFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectActivityPersonFormData.class);
  private static final long serialVersionUID = 1L;
  /**
   * P1 and P2 are typed as Object, so any value, including null, is accepted, and a reader must
   * cast it, with a wrong cast failing at the caller and not here.
   */
  private Object m_p1;
  private Object m_p2;

  public ProjectActivityPersonFormData() {
  }

  public Object getP1() {
    return m_p1;
  }

  public void setP1(Object value) {
    m_p1 = value;
  }

  public Object getP2() {
    return m_p2;
  }

  public void setP2(Object value) {
    m_p2 = value;
  }

  public Activity getActivity() {
    return getFieldByClass(Activity.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public PlannedStart getPlannedStart() {
    return getFieldByClass(PlannedStart.class);
  }

  public PlannedEnd getPlannedEnd() {
    return getFieldByClass(PlannedEnd.class);
  }

  /**
   * HourlyRate is the only Double holder in this form, so it is the only value here that can carry
   * a fraction.
   */
  public HourlyRate getHourlyRate() {
    return getFieldByClass(HourlyRate.class);
  }

  /**
   * PlannedH, RemainingH and Expended hold whole numbers as Long, so fractional hours cannot be
   * stored, and each gives null until a value is set.
   */
  public PlannedH getPlannedH() {
    return getFieldByClass(PlannedH.class);
  }

  public RemainingH getRemainingH() {
    return getFieldByClass(RemainingH.class);
  }

  public Expended getExpended() {
    return getFieldByClass(Expended.class);
  }

  /**
   * Completed holds a boxed Boolean, so it can be true, false or null when unset, and unboxing it
   * without a null check throws.
   */
  public Completed getCompleted() {
    return getFieldByClass(Completed.class);
  }

  @Order(10)
  public class Activity extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Person extends AbstractValueFieldData<Long> {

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
  public class HourlyRate extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  @Order(60)
  public class PlannedH extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(70)
  public class RemainingH extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(80)
  public class Expended extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(90)
  public class Completed extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
