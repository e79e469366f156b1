/*
 * Declares distributor form operations: prepareCreate and load build form data from a
 * DistributorFormParam, create and store write it back, and remove takes any number of keys.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IDistributorProcessService extends IService {
  AbstractFormData prepareCreate(DistributorFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(DistributorFormParam param) throws ProcessingException;

  void store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(DistributorKey... distributorKeys) throws ProcessingException;

  /**
   * Unlike create, this takes a caller-chosen DistributorKey along with the form data.
   */
  AbstractFormData insert(DistributorKey distributorKey, AbstractFormData abstractFormData) throws ProcessingException;
}
