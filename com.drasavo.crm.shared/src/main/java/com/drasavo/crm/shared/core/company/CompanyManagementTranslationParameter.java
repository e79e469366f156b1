package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Translations of the company management texts, one language per line.
 */
public class CompanyManagementTranslationParameter extends AbstractSqlParameter<String> {
  private static final long serialVersionUID = 1L;
  /**
   * Fixed identifier of this parameter; its value type is String, as set by the type argument.
   */
  public static final String ID = "company_management_translation";

  @Override
  protected String getConfiguredDescription() {
    return "Company management translation";
  }
}
