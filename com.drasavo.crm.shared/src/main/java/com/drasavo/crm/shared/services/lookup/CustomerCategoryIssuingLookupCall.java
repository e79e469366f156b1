/*
 * Issuing lookup call whose only change to AbstractIssuingLookupCall is naming
 * ICustomerCategoryIssuingLookupService as its service.
 */
package com.drasavo.crm.shared.services.lookup;

public class CustomerCategoryIssuingLookupCall extends AbstractIssuingLookupCall {

  private static final long serialVersionUID = 1L;

  @SuppressWarnings("unchecked")
  @Override
  public Class<ICustomerCategoryIssuingLookupService> getConfiguredService() {
    return ICustomerCategoryIssuingLookupService.class;
  }

}
