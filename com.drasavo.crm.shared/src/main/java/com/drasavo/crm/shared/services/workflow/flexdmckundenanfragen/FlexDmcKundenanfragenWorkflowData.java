/*
 * Workflow data with no fields of its own; its constructor stamps each instance with definition
 * number 756570 and relies on the specific-workflow base class.
 */
package com.drasavo.crm.shared.services.workflow.flexdmckundenanfragen;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

public class FlexDmcKundenanfragenWorkflowData extends ZalvovioSpecificWorkflowData {

  private static final long serialVersionUID = 1L;
  public final static long DEFINITION_NR = 756570;

  public FlexDmcKundenanfragenWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

}
