/*
 * Workflow data for the new-insurance workflow. The constructor stamps the definition number onto
 * the inherited state, and public constants expose the workflow key and four reason keys.
 */
package com.drasavo.crm.shared.services.workflow.newinsurance;

import com.drasavo.crm.shared.services.workflow.classification.AbstractInsuranceWorkflowData;

public class NewInsuranceWorkflowData extends AbstractInsuranceWorkflowData {

  private static final long serialVersionUID = -4340922969620621167L;

  /**
   * The int literal is widened to long, so the value is the same as with an L suffix.
   */
  public static final long DEFINITION_NR = 756590;

  public static final String WORKFLOW_EXT_KEY = "VIS-WF-NIGH";

  /**
   * Every instance starts with its definition number already set, so callers need not set it
   * themselves.
   */
  public NewInsuranceWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  public static final String NEW_INSURANCE_GRUNDE_1 = "VIS-WF-INSU-0-10";
  public static final String NEW_INSURANCE_GRUNDE_2 = "VIS-WF-INSU-0-20";
  public static final String NEW_INSURANCE_GRUNDE_3 = "VIS-WF-INSU-0-30";
  public static final String NEW_INSURANCE_GRUNDE_4 = "VIS-WF-INSU-0-40";

}
