/*
 * Loads and stores CSVImportCompaniesFormData, and removes entries by a varargs list of Long keys,
 * returning an int. Each call can throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICSVImportCompaniesProcessService extends IService {

  CSVImportCompaniesFormData load(CSVImportCompaniesFormData formData) throws ProcessingException;

  CSVImportCompaniesFormData store(CSVImportCompaniesFormData formData) throws ProcessingException;

  int remove(Long... keys) throws ProcessingException;
}
