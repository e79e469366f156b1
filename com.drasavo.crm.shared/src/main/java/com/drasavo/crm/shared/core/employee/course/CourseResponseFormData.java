/*
 * Form data for one person's answer to a course question. The person, the question, a numeric mark
 * and a text response are value fields, and the question key is a plain property.
 */
package com.drasavo.crm.shared.core.employee.course;

import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CourseResponseFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private CourseQuestionKey m_courseQuestionKey;

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  /**
   * The question is typed Object, so the field can hold any value and readers must cast it.
   */
  public static class Question extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Question getQuestion() {
    return getFieldByClass(Question.class);
  }

  /**
   * The mark is a BigDecimal, which keeps exact decimal marks. It is null when no mark is set.
   */
  public static class Mark extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Mark getMark() {
    return getFieldByClass(Mark.class);
  }

  public static class Response extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Response getResponse() {
    return getFieldByClass(Response.class);
  }

  public CourseQuestionKey getCourseQuestionKey() {
    return m_courseQuestionKey;
  }

  public void setCourseQuestionKey(CourseQuestionKey courseQuestionKey) {
    m_courseQuestionKey = courseQuestionKey;
  }
}
