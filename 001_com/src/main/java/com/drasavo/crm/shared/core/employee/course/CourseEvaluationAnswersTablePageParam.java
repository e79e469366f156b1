package com.drasavo.crm.shared.core.employee.course;

import java.io.Serializable;

public class CourseEvaluationAnswersTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_questionKey;

  public Object getQuestionKey() {
    return m_questionKey;
  }

  public void setQuestionKey(Object questionKey) {
    m_questionKey = questionKey;
  }
}
