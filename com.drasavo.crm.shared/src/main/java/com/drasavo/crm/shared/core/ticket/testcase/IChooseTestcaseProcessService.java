/*
 * Service contract that loads the testcase choice form from its parameter.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IChooseTestcaseProcessService extends IService {

  /**
   * Returns the general form data type rather than ChooseTestcaseFormData.
   */
  AbstractFormData load(ChooseTestcaseFormParam param) throws ProcessingException;
}
