/*
 * Declares the service contract for single resource entries and for employee months.
 * ResourceFormParam drives prepareCreate, prepareCopy and load, which hand back form data, and
 * create and store take form data and return form data. remove accepts any number of keys, while
 * report and closeMonth each work on one EmployeeMonthKey.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import org.eclipse.scout.service.IService;

public interface IResourceProcessService extends IService {
  AbstractFormData prepareCreate(ResourceFormParam param) throws ProcessingException;

  AbstractFormData prepareCopy(ResourceFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(ResourceFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(ResourceKey... resourceKeys) throws ProcessingException;

  AbstractFormData report(EmployeeMonthKey key) throws ProcessingException;

  void closeMonth(EmployeeMonthKey key, BigDecimal payoutOvertime) throws ProcessingException;

  /**
   * Receives the whole form data together with the class of the field that changed, and returns a
   * form data object.
   */
  AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException;
}
