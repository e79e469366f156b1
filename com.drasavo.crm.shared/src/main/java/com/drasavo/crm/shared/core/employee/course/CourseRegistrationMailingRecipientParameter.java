/*
 * Configuration parameter holding a String, looked up under the ID constant. Its description names
 * it as the address told of course registrations.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

public class CourseRegistrationMailingRecipientParameter extends AbstractSqlParameter<String> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "course_registration_mailing_recipient";

  @Override
  protected String getConfiguredDescription() {
    return "Email address informed of course registrations";
  }
}
