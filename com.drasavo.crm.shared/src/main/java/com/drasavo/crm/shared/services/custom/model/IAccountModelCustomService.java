/*
 * Declares a Scout service that answers whether an account, given by its Long id, allows a new
 * card.
 */
package com.drasavo.crm.shared.services.custom.model;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAccountModelCustomService extends IService {

  boolean isNewCardAllowed(Long accountId) throws ProcessingException;

}
