/*
 * Resolves a delivery option key via the base issuing lookup with the default filters, so card
 * schema and plastic type are also used.
 */
package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import com.drasavo.crm.shared.services.lookup.AbstractIssuingLookupCall;
import com.drasavo.crm.shared.services.lookup.DeliveryOptionLookupCall;

public class DeliveryOptionStepFieldFormatter extends AbstractIssuingStepFieldFormatter {
  @Override
  public Class<? extends AbstractIssuingLookupCall> getConfiguredLookupCall() {
    return DeliveryOptionLookupCall.class;
  }
}
