package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Process service for importing companies from CSV, with load, store and keyed remove.
 */
public interface ICSVImportCompaniesProcessService extends IService {

  CSVImportCompaniesFormData load(CSVImportCompaniesFormData formData) throws ProcessingException;

  CSVImportCompaniesFormData store(CSVImportCompaniesFormData formData) throws ProcessingException;

  int remove(Long... keys) throws ProcessingException;
}
