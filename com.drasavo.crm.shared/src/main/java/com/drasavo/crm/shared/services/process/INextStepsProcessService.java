/*
 * Declares a Scout service contract in which create, load and store return NextStepsFormData,
 * while remove returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface INextStepsProcessService extends IService {

  NextStepsFormData create(NextStepsFormData formData) throws ProcessingException;

  NextStepsFormData load(NextStepsFormData formData) throws ProcessingException;

  NextStepsFormData store(NextStepsFormData formData) throws ProcessingException;

  void remove(NextStepsFormData formData) throws ProcessingException;
}
