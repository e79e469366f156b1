/*
 * Service contract for CSV import forms. prepareCreate, create, load and store work on
 * CSVImport2FormData, and remove takes any number of Long keys as varargs and returns an int.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICSVImport2ProcessService extends IService {

  CSVImport2FormData prepareCreate(CSVImport2FormData formData) throws ProcessingException;

  CSVImport2FormData create(CSVImport2FormData formData) throws ProcessingException;

  CSVImport2FormData load(CSVImport2FormData formData) throws ProcessingException;

  CSVImport2FormData store(CSVImport2FormData formData) throws ProcessingException;

  int remove(Long... keys) throws ProcessingException;
}
