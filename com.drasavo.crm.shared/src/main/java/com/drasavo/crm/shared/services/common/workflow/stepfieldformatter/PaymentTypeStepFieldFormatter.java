/*
 * Resolves a payment type key via the base issuing lookup, using client, customer category and
 * product only.
 */
package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import com.drasavo.crm.shared.services.lookup.AbstractIssuingLookupCall;
import com.drasavo.crm.shared.services.lookup.PaymentTypeIssuingLookupCall;

public class PaymentTypeStepFieldFormatter extends AbstractIssuingStepFieldFormatter {

  @Override
  public Class<? extends AbstractIssuingLookupCall> getConfiguredLookupCall() {
    return PaymentTypeIssuingLookupCall.class;
  }

  @Override
  public boolean useCardSchemaForLookupCall() {
    // Card schema is neither read from the summary nor passed to the call.
    return false;
  }

  @Override
  public boolean usePlasticTypeForLookupCall() {
    return false;
  }
}
