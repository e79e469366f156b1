/*
 * Declares prepareCreate, create, load and store for MenuFormData and a remove by ids.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMenuProcessService extends IService {

  MenuFormData prepareCreate(MenuFormData formData) throws ProcessingException;

  MenuFormData create(MenuFormData formData) throws ProcessingException;

  MenuFormData load(MenuFormData formData) throws ProcessingException;

  MenuFormData store(MenuFormData formData) throws ProcessingException;

  /**
   * Varargs, so remove() with no ids passes an empty array.
   */
  int remove(Long... ids) throws ProcessingException;
}
