/*
 * Declares the address lifecycle: prepareCreate, create, load, store, remove and active toggling.
 * It also declares formatting an address with a given format id.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAddressProcessService extends IService {

  AddressFormData prepareCreate(AddressFormData formData) throws ProcessingException;

  AddressFormData create(AddressFormData formData) throws ProcessingException;

  /**
   * Overloaded with the AddressFormData load below. The compiler picks the overload from the
   * static type of the argument, so a detail form data goes here.
   */
  AddressDetailFormData load(AddressDetailFormData formData) throws ProcessingException;

  AddressFormData load(AddressFormData formData) throws ProcessingException;

  AddressFormData store(AddressFormData formData) throws ProcessingException;

  int remove(Long... ids) throws ProcessingException;

  int changeActive(Long[] ids, boolean active) throws ProcessingException;

  String getAddressFormatted(String addressFormatId, AddressFormData formData) throws ProcessingException;
}
