/*
 * Declares a Scout service contract of string validators. Each returns nothing and can report a
 * failed check only by throwing ProcessingException.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IManorService extends IService {

  void validateLoyaltyAccountId(String loyaltyAccountId) throws ProcessingException;

  void validateStoreCode(String storeCode) throws ProcessingException;

  void validateSectorCode(String sectorCode) throws ProcessingException;

  void validateLoyaltyCode(String loyaltyCode) throws ProcessingException;

  void validateLoyaltyId(String loyaltyCode) throws ProcessingException;

}
