/*
 * Remote service contract of the CSV import form. prepareCreate then create, and load then store,
 * pass whole form data back and forth. remove deletes whole imports by key, while
 * coalesceImportData, transferData and importData act on the data rows of an import.
 */
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.IService;

/**
 * Service of the CSV import form (implemented by CSVImportProcessService).
 */
public interface ICSVImportProcessService extends IService {
  AbstractFormData prepareCreate(CSVImportFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData data) throws ProcessingException;

  AbstractFormData load(CSVImportFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData data) throws ProcessingException;

  int remove(ImportMetaKey... importKeys) throws ProcessingException;

  /**
   * Takes two row keys: the row to coalesce and the master row it is coalesced with.
   */
  void coalesceImportData(ImportDataKey dataKey, ImportDataKey masterDataKey) throws ProcessingException;

  void transferData(ImportMetaKey importKey) throws ProcessingException;

  void importData(ImportMetaKey importKey) throws ProcessingException;

  /**
   * Gets the whole form data and the class of the field that changed, and returns form data for
   * the caller to apply.
   */
  AbstractFormData handleFieldChange(AbstractFormData data, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;
}
