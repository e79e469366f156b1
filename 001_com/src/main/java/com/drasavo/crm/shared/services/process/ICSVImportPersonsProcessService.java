package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Process service for importing persons from CSV, with load, store and keyed remove.
 */
public interface ICSVImportPersonsProcessService extends IService {

  CSVImportPersonsFormData load(CSVImportPersonsFormData formData) throws ProcessingException;

  CSVImportPersonsFormData store(CSVImportPersonsFormData formData) throws ProcessingException;

  int remove(Long... keys) throws ProcessingException;
}
