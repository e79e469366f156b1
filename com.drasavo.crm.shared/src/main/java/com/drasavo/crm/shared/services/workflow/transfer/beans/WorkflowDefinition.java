package com.drasavo.crm.shared.services.workflow.transfer.beans;

import java.io.Serializable;

/**
 * A process definition as it is exported and imported between systems.
 */
public class WorkflowDefinition implements Serializable {

  /**
   * Declares no fields, so the serialized form carries only the type. Change this number when
   * fields are added incompatibly.
   */
  private static final long serialVersionUID = 1L;
}
