/*
 * Resolves a plastic type key via the base issuing lookup by client, customer category, product
 * and card schema.
 */
package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import com.drasavo.crm.shared.services.lookup.AbstractIssuingLookupCall;
import com.drasavo.crm.shared.services.lookup.PlasticTypeIssuingLookupCall;

public class PlasticTypeStepFieldFormatter extends AbstractIssuingStepFieldFormatter {

  @Override
  public Class<? extends AbstractIssuingLookupCall> getConfiguredLookupCall() {
    return PlasticTypeIssuingLookupCall.class;
  }

  @Override
  public boolean usePlasticTypeForLookupCall() {
    // Card schema stays active; only the plastic type filter is dropped.
    return false;
  }
}
