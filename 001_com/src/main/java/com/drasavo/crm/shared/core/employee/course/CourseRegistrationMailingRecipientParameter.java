package com.drasavo.crm.shared.core.employee.course;

public class CourseRegistrationMailingRecipientParameter {
  private Object m_value;

  public Object getValue() {
    return m_value;
  }
}
