/*
 * Declares create, load, store and remove for SWOTCompanyFormData. The first three return form
 * data of the same type, and remove returns nothing, reporting failure through
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISWOTCompanyProcessService extends IService {

  SWOTCompanyFormData create(SWOTCompanyFormData formData) throws ProcessingException;

  SWOTCompanyFormData load(SWOTCompanyFormData formData) throws ProcessingException;

  SWOTCompanyFormData store(SWOTCompanyFormData formData) throws ProcessingException;

  void remove(SWOTCompanyFormData formData) throws ProcessingException;
}
