/*
 * Declares a Scout service contract for customer wizard steps: person data is loaded and stored
 * through EditCustomerBaseStepFormData, while EditSmallPersonStepFormData is only loaded.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.EditCustomerBaseStepFormData;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.EditSmallPersonStepFormData;

public interface INewCustomerWizardProcessService extends IService {

  EditCustomerBaseStepFormData loadPersonData(EditCustomerBaseStepFormData formData) throws ProcessingException;

  EditCustomerBaseStepFormData storePersonData(EditCustomerBaseStepFormData formData) throws ProcessingException;

  /**
   * Only a load operation is declared for the small person step, so this contract offers no
   * matching store for it.
   */
  EditSmallPersonStepFormData loadSmallPersonData(EditSmallPersonStepFormData formData) throws ProcessingException;
}
