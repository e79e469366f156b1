/*
 * Declares a Scout service for distributors with prepareCreate, create, load, store and remove
 * calls, plus a separate pair that loads and stores a distributor table.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IDistributorProcessService extends IService {

  /**
   * The table pair uses the same DistributorFormData type as load and store, each returning the
   * form data.
   */
  DistributorFormData loadDistributorTable(DistributorFormData formData) throws ProcessingException;

  DistributorFormData storeDistributorTable(DistributorFormData formData) throws ProcessingException;

  DistributorFormData prepareCreate(DistributorFormData formData) throws ProcessingException;

  DistributorFormData create(DistributorFormData formData) throws ProcessingException;

  DistributorFormData load(DistributorFormData formData) throws ProcessingException;

  DistributorFormData store(DistributorFormData formData) throws ProcessingException;

  int remove(Long... distributorNrs) throws ProcessingException;
}
