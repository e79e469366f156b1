/*
 * Scout service contract for BAS overview entry log forms. Each of its four operations (create,
 * load, prepareCreate, store) passes a BASOverviewEntryLogFormData in and returns one, and each
 * can throw ProcessingException, so callers keep working with the returned object.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBASOverviewEntryLogProcessService extends IService {

  BASOverviewEntryLogFormData create(BASOverviewEntryLogFormData formData) throws ProcessingException;

  BASOverviewEntryLogFormData load(BASOverviewEntryLogFormData formData) throws ProcessingException;

  BASOverviewEntryLogFormData prepareCreate(BASOverviewEntryLogFormData formData) throws ProcessingException;

  BASOverviewEntryLogFormData store(BASOverviewEntryLogFormData formData) throws ProcessingException;
}
