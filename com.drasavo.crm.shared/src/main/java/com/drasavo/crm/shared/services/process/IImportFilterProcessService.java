/*
 * Declares create, load and store for ImportFilterFormData, each returning form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IImportFilterProcessService extends IService {

  ImportFilterFormData create(ImportFilterFormData formData) throws ProcessingException;

  ImportFilterFormData load(ImportFilterFormData formData) throws ProcessingException;

  ImportFilterFormData store(ImportFilterFormData formData) throws ProcessingException;

  /**
   * Unlike the others it returns nothing and takes the whole form data rather than ids.
   */
  void remove(ImportFilterFormData formData) throws ProcessingException;
}
