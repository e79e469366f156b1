/*
 * Declares the server service behind the CSV import configuration form: loading and storing form
 * data, preparing and creating a configuration, removing configurations by ImportMetaKey, and
 * import steps addressed by configuration and data keys.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.csvimport.CSVImportFormParam;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ICSVImportBaseService extends IServerService {
  void load(CSVImportFormParam param, AbstractFormData formData);

  void store(AbstractFormData formData);

  void prepareCreate(CSVImportFormParam param, AbstractFormData formData);

  /**
   * create, remove, transferDataInternal and importData declare the checked ProcessingException,
   * while load, store, prepareCreate and coalesceEntireImport do not.
   */
  void create(AbstractFormData formData) throws ProcessingException;

  int remove(ImportMetaKey... keys) throws ProcessingException;

  void transferDataInternal(ImportMetaKey importMetaKey, ImportDataKey importDataKey) throws ProcessingException;

  void importData(ImportMetaKey importMetaKey) throws ProcessingException;

  void coalesceEntireImport(ImportDataKey sourceKey, ImportDataKey targetKey);
}
