/*
 * Server-side contract for moving import data between storage and a form data object: load fills a
 * given form data from a parameter, and store persists it.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.csvimport.ImportDataFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IImportDataBaseService extends IServerService {
  void load(ImportDataFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;
}
