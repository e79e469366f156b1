/*
 * Declares a configuration parameter whose value is a Uid, identified by the ID string and
 * described by a fixed text. Loading the value is inherited from AbstractSqlParameter.
 */
package com.drasavo.crm.shared.core.business.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: default input channel of cases created through a case frame.
 */
public class DefaultCaseFrameInputChannelParameter extends AbstractSqlParameter<Uid> {
  private static final long serialVersionUID = 1L;

  public static final String ID = "default_case_frame_input_channel";

  @Override
  protected String getConfiguredDescription() {
    return "Default input channel of cases created through a case frame";
  }
}
