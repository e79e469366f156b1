/*
 * Declares the Scout service for BAM overview entry log forms. create, load, prepareCreate and
 * store each take a BAMOverviewEntryLogFormData and return one, so callers continue with the
 * returned object and handle ProcessingException on failure.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBAMOverviewEntryLogProcessService extends IService {

  BAMOverviewEntryLogFormData create(BAMOverviewEntryLogFormData formData) throws ProcessingException;

  BAMOverviewEntryLogFormData load(BAMOverviewEntryLogFormData formData) throws ProcessingException;

  BAMOverviewEntryLogFormData prepareCreate(BAMOverviewEntryLogFormData formData) throws ProcessingException;

  BAMOverviewEntryLogFormData store(BAMOverviewEntryLogFormData formData) throws ProcessingException;
}
