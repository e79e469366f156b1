/*
 * Lookup call with no parameters of its own; getConfiguredService sends its queries to
 * IInsuranceCompaniesLookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class InsuranceCompaniesLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IInsuranceCompaniesLookupService.class;
  }

}
