/*
 * Step data wrapping a ChooseFollowingProcessStepFormData. Unlike most sibling step classes, it
 * carries no @XmlRootElement annotation.
 */
package com.drasavo.crm.shared.services.workflow.oralinsurancetransaction;

import com.drasavo.crm.shared.services.process.ChooseFollowingProcessStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class InsuranceAutomaticCaseReasonsStepData extends AbstractZalvovioWorkflowStepData<ChooseFollowingProcessStepFormData> {

  private static final long serialVersionUID = 1L;

  /**
   * Step definition constant; it is only declared and never assigned here.
   */
  public static final long DEFINITION_NR = 755505L;

}
