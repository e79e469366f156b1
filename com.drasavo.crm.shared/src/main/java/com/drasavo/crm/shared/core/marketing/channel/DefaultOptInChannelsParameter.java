/*
 * Declares a configuration parameter typed as an array of Uid codes, adding only an identifier
 * constant and a description text to its base class.
 */
package com.drasavo.crm.shared.core.marketing.channel;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: marketing channels a new person is opted in to.
 */
public class DefaultOptInChannelsParameter extends AbstractSqlParameter<Uid[]> {
  private static final long serialVersionUID = 1L;

  public static final String ID = "default_opt_in_channels";

  /**
   * Returns a fixed literal on every call, with no translation step in this class.
   */
  @Override
  protected String getConfiguredDescription() {
    return "Marketing channels a new person is opted in to";
  }
}
