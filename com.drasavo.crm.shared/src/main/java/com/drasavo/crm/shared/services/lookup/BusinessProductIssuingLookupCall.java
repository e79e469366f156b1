/*
 * Issuing lookup call answered by IBusinessProductIssuingLookupService, with the return type
 * narrowed to that exact interface.
 */
package com.drasavo.crm.shared.services.lookup;

public class BusinessProductIssuingLookupCall extends AbstractIssuingLookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<IBusinessProductIssuingLookupService> getConfiguredService() {
    return IBusinessProductIssuingLookupService.class;
  }

}
