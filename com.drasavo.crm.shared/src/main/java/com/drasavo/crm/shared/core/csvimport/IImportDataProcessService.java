/*
 * Remote service contract of the import data form: load fetches form data for the row named in the
 * parameter, and store writes edited form data and returns the result.
 */
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the import data form (implemented by ImportDataProcessService).
 */
public interface IImportDataProcessService extends IService {
  AbstractFormData load(ImportDataFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData input) throws ProcessingException;
}
