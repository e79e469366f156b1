/*
 * Remote service contract of the import filter form: load, create and store exchange form data,
 * while remove deletes one global import filter by its key and returns nothing.
 */
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the import filter form (implemented by ImportFilterProcessService).
 */
public interface IImportFilterProcessService extends IService {
  AbstractFormData load(ImportFilterFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData inputData) throws ProcessingException;

  AbstractFormData store(AbstractFormData inputData) throws ProcessingException;

  void remove(GlobalImportFilterKey filterKey) throws ProcessingException;
}
