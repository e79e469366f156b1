/*
 * Form data for searching courses by title, organiser, participant, speaker and a date range. Each
 * criterion is a value field reached through getFieldByClass, and an unset field leaves its value
 * null.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CourseSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  /**
   * The organiser is typed Object here, unlike the CompanyKey in CourseFormData, so readers must
   * cast it.
   */
  public static class Organiser extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Organiser getOrganiser() {
    return getFieldByClass(Organiser.class);
  }

  /**
   * Participant and speaker are text here, while CourseFormData holds the speaker as a PersonKey.
   */
  public static class Participant extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Participant getParticipant() {
    return getFieldByClass(Participant.class);
  }

  public static class Speaker extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Speaker getSpeaker() {
    return getFieldByClass(Speaker.class);
  }

  /**
   * DateFrom and DateTo are separate Date values, and this class does not order them.
   */
  public static class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public static class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }
}
