/*
 * Declares prepareCreate, create, load and store for InstalledBaseFormData and an id-based remove.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IInstalledBaseProcessService extends IService {

  InstalledBaseFormData prepareCreate(InstalledBaseFormData formData) throws ProcessingException;

  InstalledBaseFormData create(InstalledBaseFormData formData) throws ProcessingException;

  InstalledBaseFormData load(InstalledBaseFormData formData) throws ProcessingException;

  InstalledBaseFormData store(InstalledBaseFormData formData) throws ProcessingException;

  /**
   * Takes contact ids before record ids and returns an int; both are Long[], so a swapped call
   * still compiles.
   */
  int remove(Long[] contactId, Long[] id) throws ProcessingException;
}
