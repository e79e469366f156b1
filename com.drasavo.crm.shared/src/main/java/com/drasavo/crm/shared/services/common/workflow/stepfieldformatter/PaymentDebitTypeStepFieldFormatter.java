/*
 * Resolves a payment debit type key via the base issuing lookup, using client, customer category
 * and product only.
 */
package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import com.drasavo.crm.shared.services.lookup.AbstractIssuingLookupCall;
import com.drasavo.crm.shared.services.lookup.PaymentDebitTypeIssuingLookupCall;

public class PaymentDebitTypeStepFieldFormatter extends AbstractIssuingStepFieldFormatter {
  @Override
  public Class<? extends AbstractIssuingLookupCall> getConfiguredLookupCall() {
    return PaymentDebitTypeIssuingLookupCall.class;
  }

  @Override
  public boolean useCardSchemaForLookupCall() {
    // So rows for card schema and plastic type are skipped in the summary scan.
    return false;
  }

  @Override
  public boolean usePlasticTypeForLookupCall() {
    return false;
  }
}
