/*
 * Form data for adding a participant to a course. It has two value fields, the course as a
 * CourseKey and the participant as a PersonKey, each reached through getFieldByClass.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CourseParticipantFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Course extends AbstractValueFieldData<CourseKey> {
    private static final long serialVersionUID = 1L;
  }

  public Course getCourse() {
    return getFieldByClass(Course.class);
  }

  /**
   * This uses the same PersonKey type that CourseParticipantFormParam and
   * ICourseParticipantProcessService.isParticipant use for the person.
   */
  public static class Participant extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Participant getParticipant() {
    return getFieldByClass(Participant.class);
  }

}
