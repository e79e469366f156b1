/*
 * Form data for one course question. The course, the question text and a sort order are value
 * fields, while the question key and course key are plain properties outside the fields.
 */
package com.drasavo.crm.shared.core.employee.course;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CourseQuestionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private CourseQuestionKey m_courseQuestionKey;
  private CourseKey m_courseKey;

  public void setCourseQuestionKey(CourseQuestionKey courseQuestionKey) {
    m_courseQuestionKey = courseQuestionKey;
  }

  /**
   * The course is held both in this Course field and in the m_courseKey property. They are
   * separate values, each set on its own.
   */
  public static class Course extends AbstractValueFieldData<CourseKey> {
    private static final long serialVersionUID = 1L;
  }

  public Course getCourse() {
    return getFieldByClass(Course.class);
  }

  public static class Question extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Question getQuestion() {
    return getFieldByClass(Question.class);
  }

  /**
   * The sort order is an Integer object, so it can be null when unset.
   */
  public static class Sortorder extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public Sortorder getSortorder() {
    return getFieldByClass(Sortorder.class);
  }

  public CourseQuestionKey getCourseQuestionKey() {
    return m_courseQuestionKey;
  }

  public void setCourseKey(CourseKey courseKey) {
    m_courseKey = courseKey;
  }

  public CourseKey getCourseKey() {
    return m_courseKey;
  }
}
