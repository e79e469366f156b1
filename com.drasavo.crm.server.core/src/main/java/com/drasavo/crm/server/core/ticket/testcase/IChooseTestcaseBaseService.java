/*
 * Server service contract with one load step that fills the given AbstractFormData in place for
 * choosing a test case, driven by a ChooseTestcaseFormParam.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.ticket.testcase.ChooseTestcaseFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IChooseTestcaseBaseService extends IServerService {

  void load(ChooseTestcaseFormParam chooseTestcaseFormParam, AbstractFormData formDataOut) throws ProcessingException;
}
