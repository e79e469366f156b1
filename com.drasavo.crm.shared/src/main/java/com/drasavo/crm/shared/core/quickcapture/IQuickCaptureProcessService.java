/*
 * Declares the quick capture steps: init, finding candidates, linking to a person or a company,
 * and storing a person or company automatically. Each step takes form data and returns form data,
 * and may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.quickcapture;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IQuickCaptureProcessService extends IService {
  AbstractFormData init(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData getCandidates(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData linkToPerson(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData linkToCompany(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData autoStoreCompany(AbstractFormData formData0) throws ProcessingException;

  AbstractFormData autoStorePerson(AbstractFormData formData0) throws ProcessingException;
}
