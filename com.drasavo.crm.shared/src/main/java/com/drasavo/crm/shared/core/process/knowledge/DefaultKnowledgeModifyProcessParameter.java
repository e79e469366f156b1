/*
 * Typed SQL parameter whose value is a process uid. ID is its string identifier, and
 * getConfiguredDescription reports its description text.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: process started to modify a knowledge entry.
 */
public class DefaultKnowledgeModifyProcessParameter extends AbstractSqlParameter<Uid> {
  private static final long serialVersionUID = 1L;

  public static final String ID = "default_knowledge_modify_process";

  @Override
  protected String getConfiguredDescription() {
    return "Process started to modify a knowledge entry";
  }
}
