/*
 * Contract for the server service that fills a test-cycle choice table; the shown implementation
 * casts the form data to ChooseTestcycleFormData.
 */
package com.drasavo.crm.server.core.ticket.testcycle;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.ticket.testcycle.ChooseTestcycleFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IChooseTestcycleBaseService extends IServerService {

  void loadTestcyclesToChooseTable(ChooseTestcycleFormParam param, AbstractFormData formData) throws ProcessingException;

}
