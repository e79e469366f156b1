/*
 * Lists a customer's business relations as Object[][] rows. One query serves company customers and
 * one serves person customers, and each is filtered by search text and a customer id.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBusinessRelationProcessService extends IService {
  Object[][] getBusinessRelationsForCustomerCompany(String search, Long customerId) throws ProcessingException;

  Object[][] getBusinessRelationsForCustomerPerson(String search, Long customerId) throws ProcessingException;
}
