/*
 * Loads and stores CSVImportPersonsFormData, and removes entries by varargs Long keys with an int
 * result. Each call can throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICSVImportPersonsProcessService extends IService {

  CSVImportPersonsFormData load(CSVImportPersonsFormData formData) throws ProcessingException;

  CSVImportPersonsFormData store(CSVImportPersonsFormData formData) throws ProcessingException;

  int remove(Long... keys) throws ProcessingException;
}
