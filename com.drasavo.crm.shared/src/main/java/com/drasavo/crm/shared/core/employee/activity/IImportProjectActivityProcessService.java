/*
 * Service contract in which prepareCreate takes an ImportProjectActivityFormParam and returns form
 * data, and create accepts form data and returns form data. Both are typed only as
 * AbstractFormData and declare ProcessingException.
 */
package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IImportProjectActivityProcessService extends IService {
  AbstractFormData prepareCreate(ImportProjectActivityFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;
}
