/*
 * Workflow data whose constructor stamps every instance with the definition number 700200; all
 * other state comes from the CRM workflow base class.
 */
package com.drasavo.crm.shared.services.workflow.emes;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;

public class EmesMutationWorkflowData extends AbstractZalvovioCRMWorkflowData {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 700200;

  /**
   * A no-arg constructor, so instances built by frameworks also get the number.
   */
  public EmesMutationWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }
}
