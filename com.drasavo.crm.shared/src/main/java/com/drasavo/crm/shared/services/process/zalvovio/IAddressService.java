/*
 * Declares storing and loading a person's AddressBean by mcNr and type id, and fetching an
 * account's bill addresses as strings.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAddressService extends IService {

  /**
   * mcNr and typeId are primitive long here, so null cannot be passed.
   */
  void storePersonAddress(long mcNr, AddressBean bean) throws ProcessingException;

  AddressBean loadPersonAddress(long mcNr, long typeId) throws ProcessingException;

  AddressBean loadPersonAddressView(long mcNr, long typeId) throws ProcessingException;

  String getBillAddress(Long accountNr) throws ProcessingException;

  String getBillCopyAddress(Long accountNr) throws ProcessingException;

}
