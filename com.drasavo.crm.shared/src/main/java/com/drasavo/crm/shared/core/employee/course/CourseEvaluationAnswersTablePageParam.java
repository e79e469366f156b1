/*
 * Serializable page parameter holding one course question key, which is null until setQuestionKey
 * is called.
 */
package com.drasavo.crm.shared.core.employee.course;

import java.io.Serializable;

public class CourseEvaluationAnswersTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CourseQuestionKey m_questionKey;

  public CourseQuestionKey getQuestionKey() {
    return m_questionKey;
  }

  public void setQuestionKey(CourseQuestionKey questionKey) {
    m_questionKey = questionKey;
  }
}
