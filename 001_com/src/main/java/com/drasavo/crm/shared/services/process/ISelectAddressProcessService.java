package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Fills the address table of the given form data.
 */
public interface ISelectAddressProcessService extends IService {

  SelectAddressFormData loadAddressTable(SelectAddressFormData formData) throws ProcessingException;
}
