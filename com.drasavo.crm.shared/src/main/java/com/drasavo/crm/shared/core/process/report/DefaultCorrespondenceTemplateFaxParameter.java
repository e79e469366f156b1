/*
 * Configuration parameter whose value is a template Uid. Its ID constant is the key string for the
 * fax template, and getConfiguredDescription returns the description.
 */
package com.drasavo.crm.shared.core.process.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: default template of a fax correspondence.
 */
public class DefaultCorrespondenceTemplateFaxParameter extends AbstractSqlParameter<Uid> {
  private static final long serialVersionUID = 1L;

  public static final String ID = "default_correspondence_template_fax";

  @Override
  protected String getConfiguredDescription() {
    return "Default template of a fax correspondence";
  }
}
