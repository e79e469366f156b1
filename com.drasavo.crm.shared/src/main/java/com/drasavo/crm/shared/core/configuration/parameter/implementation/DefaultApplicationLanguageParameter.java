/*
 * Parameter whose value is a Uid, stored under the id "default_application_language" with the
 * description "Default application language"; ParameterDomainSupport.initialize registers it.
 */
package com.drasavo.crm.shared.core.configuration.parameter.implementation;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Default application language.
 */
public class DefaultApplicationLanguageParameter extends AbstractSqlParameter<Uid> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "default_application_language";

  @Override
  protected String getConfiguredDescription() {
    return "Default application language";
  }
}
