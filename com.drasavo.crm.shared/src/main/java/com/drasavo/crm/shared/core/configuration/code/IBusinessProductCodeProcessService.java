/*
 * Service contract for the business product code form: prepareCreate and create serve a new code,
 * load and store an existing one. create and store take and return generic form data, and every
 * call may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.business.product.BusinessProductCodeFormParam;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service of the business product code process (implemented by BusinessProductCodeProcessService).
 */
public interface IBusinessProductCodeProcessService extends IService {
  AbstractFormData prepareCreate(BusinessProductCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(BusinessProductCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
