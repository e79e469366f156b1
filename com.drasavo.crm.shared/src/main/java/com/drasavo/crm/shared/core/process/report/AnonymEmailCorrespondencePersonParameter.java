/*
 * Configuration parameter whose value is a PersonKey. ID holds the key string of the parameter,
 * and getConfiguredDescription gives the text that describes it.
 */
package com.drasavo.crm.shared.core.process.report;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Parameter: person standing for the unknown sender of an email correspondence.
 */
public class AnonymEmailCorrespondencePersonParameter extends AbstractSqlParameter<PersonKey> {
  private static final long serialVersionUID = 1L;

  public static final String ID = "anonym_email_correspondence_person";

  @Override
  protected String getConfiguredDescription() {
    return "Person standing for the unknown sender of an email correspondence";
  }
}
