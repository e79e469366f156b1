/*
 * Declares one operation that takes a SelectAddressFormData and returns a SelectAddressFormData,
 * named for loading its address table.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISelectAddressProcessService extends IService {

  SelectAddressFormData loadAddressTable(SelectAddressFormData formData) throws ProcessingException;
}
