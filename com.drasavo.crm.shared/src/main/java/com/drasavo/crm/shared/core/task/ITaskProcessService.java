/*
 * Service contract for a task form. prepareCreate and load start from a TaskFormParam. create and
 * store take filled form data and return form data, and remove deletes by key.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITaskProcessService extends IService {
  AbstractFormData prepareCreate(TaskFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData inputFormData) throws ProcessingException;

  AbstractFormData load(TaskFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData inputFormData) throws ProcessingException;

  /**
   * The varargs let one call cover several tasks; the int result goes back to the caller.
   */
  int remove(TaskKey... taskKey) throws ProcessingException;

  /**
   * The changed field is identified by its form-field-data class, not by an instance.
   */
  AbstractFormData handleFieldChange(AbstractFormData inputFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;
}
