/*
 * Lookup call built on AbstractIssuingLookupCall whose only own behavior is to route its queries
 * to IInsuranceCoverageDetailLookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public class InsuranceCoverageDetailLookupCall extends AbstractIssuingLookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IInsuranceCoverageDetailLookupService.class;
  }

}
