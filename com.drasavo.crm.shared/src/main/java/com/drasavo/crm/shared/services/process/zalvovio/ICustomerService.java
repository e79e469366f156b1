/*
 * Declares a Scout service contract that resolves a CustomerEntity from workflow data or from a
 * card, account, person or company number, and counts missing payments for a customer. The entity
 * returned by any of the lookups is the type getNumberOfMissingPayments takes, so callers resolve
 * first and then count.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.commons.CustomerEntity;
import com.drasavo.crm.shared.services.workflow.AbstractCommonWorkflowData;

public interface ICustomerService extends IService {

  public CustomerEntity getIdentifiedCustomer(AbstractCommonWorkflowData commonData) throws ProcessingException;

  CustomerEntity getCustomerByCardNr(Long customerCardNr) throws ProcessingException;

  CustomerEntity getCustomerByAccountNr(Long customerAccountNr) throws ProcessingException;

  CustomerEntity getCustomerByPersonNr(Long customerPersonNr) throws ProcessingException;

  CustomerEntity getCustomerByCompanyNr(Long customerCompanyNr) throws ProcessingException;

  /**
   * Return the number of missing payments for the specified customer.
   */
  int getNumberOfMissingPayments(CustomerEntity customer) throws ProcessingException;

}
