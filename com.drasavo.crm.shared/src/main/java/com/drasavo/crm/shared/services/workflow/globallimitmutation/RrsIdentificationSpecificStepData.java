/*
 * Specializes the shared specific RRS step data for the identification wizard form, adding no
 * state of its own.
 */
package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import com.drasavo.crm.shared.services.process.RrsIdentificationWizardFormData;
import com.drasavo.crm.shared.services.workflow.AbstractRrsStepData;
import com.drasavo.crm.shared.services.workflow.AbstractSpecificRrsStepData;

public class RrsIdentificationSpecificStepData extends AbstractSpecificRrsStepData<RrsIdentificationWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755814L;

  public RrsIdentificationSpecificStepData() {
    // Fixes the RRS type to limit increase, the same type the configuration and result step data
    // classes pass.
    super(AbstractRrsStepData.RrsType.LIMIT_INCREASE);
  }

}
