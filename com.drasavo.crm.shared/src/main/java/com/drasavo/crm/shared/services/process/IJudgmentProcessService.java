/*
 * Declares create, load, prepareCreate, store and delete for JudgmentFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IJudgmentProcessService extends IService {

  JudgmentFormData create(JudgmentFormData formData) throws ProcessingException;

  JudgmentFormData load(JudgmentFormData formData) throws ProcessingException;

  JudgmentFormData prepareCreate(JudgmentFormData formData) throws ProcessingException;

  JudgmentFormData store(JudgmentFormData formData) throws ProcessingException;

  /**
   * Unlike the remove calls of sibling services, delete takes form data and returns form data
   * rather than an int.
   */
  JudgmentFormData delete(JudgmentFormData formData) throws ProcessingException;
}
