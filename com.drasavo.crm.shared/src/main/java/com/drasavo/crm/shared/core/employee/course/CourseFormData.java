/*
 * Form data moving a course's values between client and server. Each nested class holds one
 * field's value under its own Java type, and each getter returns that field's instance through
 * getFieldByClass. The course key is held in a plain property outside the field data, so it
 * travels with the form without being a field.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.person.PersonKey;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.address.CityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CourseFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Null until setCourseKey is called. CourseKey.create also returns null for an id of 0 or null,
   * so readers must allow a null key here.
   */
  private CourseKey m_courseKey;

  public void setCourseKey(CourseKey courseKey) {
    m_courseKey = courseKey;
  }

  public CourseKey getCourseKey() {
    return m_courseKey;
  }

  public static class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Title getTitle() {
    // getFieldByClass returns the field data instance the form data already holds for this nested
    // class rather than a new one, so repeated calls give the same Title object.
    return getFieldByClass(Title.class);
  }

  /**
   * The organiser is held as a CompanyKey, not as a name.
   */
  public static class Organiser extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Organiser getOrganiser() {
    return getFieldByClass(Organiser.class);
  }

  /**
   * Start and end are separate full Date values, and nothing in this class relates one to the
   * other.
   */
  public static class StartDateTime extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public StartDateTime getStartDateTime() {
    return getFieldByClass(StartDateTime.class);
  }

  public static class EndDateTime extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public EndDateTime getEndDateTime() {
    return getFieldByClass(EndDateTime.class);
  }

  /**
   * Like the start and end, the registration deadline is a plain Date with no checks against them.
   */
  public static class RegistrationDeadline extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public RegistrationDeadline getRegistrationDeadline() {
    return getFieldByClass(RegistrationDeadline.class);
  }

  /**
   * BigDecimal keeps the exact decimal amount of the price. The value is null when the field is
   * unset.
   */
  public static class Price extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Price getPrice() {
    return getFieldByClass(Price.class);
  }

  /**
   * The city is held as free text in a String.
   */
  public static class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  /**
   * The level is held as a Uid code value.
   */
  public static class Level extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Level getLevel() {
    return getFieldByClass(Level.class);
  }

  public static class Target extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Target getTarget() {
    return getFieldByClass(Target.class);
  }

  public static class Remark extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Remark getRemark() {
    return getFieldByClass(Remark.class);
  }

  /**
   * The speaker is held as a PersonKey.
   */
  public static class Speaker extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Speaker getSpeaker() {
    return getFieldByClass(Speaker.class);
  }

  /**
   * This is a Boolean object rather than a boolean, so the value can be null when never set, and
   * unboxing it unchecked throws NullPointerException.
   */
  public static class ShowOnWeb extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public ShowOnWeb getShowOnWeb() {
    return getFieldByClass(ShowOnWeb.class);
  }
}
