/*
 * Turns a bonus program category key into text via the base issuing lookup, using client, customer
 * category and product only.
 */
package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import com.drasavo.crm.shared.services.lookup.AbstractIssuingLookupCall;
import com.drasavo.crm.shared.services.lookup.BonusProgramCategoryIssuingLookupCall;

public class BonusProgrammStepFieldFormatter extends AbstractIssuingStepFieldFormatter {

  @Override
  public Class<? extends AbstractIssuingLookupCall> getConfiguredLookupCall() {
    return BonusProgramCategoryIssuingLookupCall.class;
  }

  @Override
  public boolean useCardSchemaForLookupCall() {
    // So card schema is neither read from the summary nor set on the call.
    return false;
  }

  @Override
  public boolean usePlasticTypeForLookupCall() {
    return false;
  }

}
