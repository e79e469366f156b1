/*
 * Configuration parameter whose value is a template Uid. ID holds the key string used for the fax
 * forward template, and getConfiguredDescription gives the description text.
 */
package com.drasavo.crm.shared.core.process.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: default template to forward a correspondence by fax.
 */
public class DefaultCorrespondenceForwardTemplateFaxParameter extends AbstractSqlParameter<Uid> {
  private static final long serialVersionUID = 1L;

  public static final String ID = "default_correspondence_forward_template_fax";

  @Override
  protected String getConfiguredDescription() {
    return "Default template to forward a correspondence by fax";
  }
}
