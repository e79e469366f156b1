/*
 * Specializes the shared specific RRS step data for the parameter selection wizard form, adding no
 * state of its own.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import com.drasavo.crm.shared.services.process.RrsParameterSelectionWizardFormData;
import com.drasavo.crm.shared.services.workflow.AbstractRrsStepData;
import com.drasavo.crm.shared.services.workflow.AbstractSpecificRrsStepData;

public class RrsConfigurationSpecificStepData extends AbstractSpecificRrsStepData<RrsParameterSelectionWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755813L;

  public RrsConfigurationSpecificStepData() {
    // Every instance is tagged with the limit increase RRS type; the only constructor gives
    // callers no way to pick another.
    super(AbstractRrsStepData.RrsType.LIMIT_INCREASE);
  }

}
