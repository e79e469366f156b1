/*
 * Declares the server operations behind the distributor form: prepare, create, load and store form
 * data, insert under a given key, and remove by varargs keys with an int result.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.communication.DistributorFormParam;
import com.drasavo.crm.shared.core.communication.DistributorKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IDistributorBaseService extends IServerService {
  void create(AbstractFormData formData) throws ProcessingException;

  /**
   * This is the only method here that declares no ProcessingException, so callers do not have to
   * handle one.
   */
  void prepareCreate(DistributorFormParam formParam, AbstractFormData formData);

  void load(DistributorFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  int remove(DistributorKey... distributorKeys) throws ProcessingException;

  /**
   * The caller supplies the new distributor key rather than having it generated by this call.
   */
  void insert(DistributorKey newDistributorKey, AbstractFormData formData) throws ProcessingException;
}
