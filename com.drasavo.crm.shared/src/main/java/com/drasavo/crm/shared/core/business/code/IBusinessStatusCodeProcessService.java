/*
 * Service contract for the business status code form: prepare a new record, create, load by form
 * parameter and store. Each method exchanges generic form data and may fail with
 * ProcessingException.
 */
package com.drasavo.crm.shared.core.business.code;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBusinessStatusCodeProcessService extends IService {

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(BusinessStatusCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData prepareCreate(BusinessStatusCodeFormParam param) throws ProcessingException;
}
