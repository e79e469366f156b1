/*
 * Service contract for the custom permission code form. prepareCreate and load turn a form param
 * into form data, and create and store take filled form data and return form data. Every method
 * may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.user.role;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICustomPermissionCodeProcessService extends IService {
  AbstractFormData prepareCreate(CustomPermissionCodeFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(CustomPermissionCodeFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;
}
