/*
 * Service contract that loads the test cycle choice form, taking a parameter from the test cycle
 * package and returning the general form data type.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.ticket.testcycle.ChooseTestcycleFormParam;
import org.eclipse.scout.service.IService;

public interface IChooseTestcycleProcessService extends IService {
  AbstractFormData load(ChooseTestcycleFormParam param) throws ProcessingException;
}
