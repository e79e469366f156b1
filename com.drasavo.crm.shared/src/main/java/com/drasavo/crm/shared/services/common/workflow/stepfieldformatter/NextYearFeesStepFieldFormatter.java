/*
 * Resolves a next year fee key via the base issuing lookup by client, category, product and card
 * schema, plus a price card type of 5 or 3.
 */
package com.drasavo.crm.shared.services.common.workflow.stepfieldformatter;

import com.drasavo.crm.shared.services.lookup.AbstractIssuingLookupCall;
import com.drasavo.crm.shared.services.lookup.NextYearFeesLookupCall;

public class NextYearFeesStepFieldFormatter extends AbstractIssuingStepFieldFormatter {

  @Override
  public Class<? extends AbstractIssuingLookupCall> getConfiguredLookupCall() {
    return NextYearFeesLookupCall.class;
  }

  @Override
  public boolean usePlasticTypeForLookupCall() {
    return false;
  }

}
