/*
 * Loads the data for the test-cycle choice form. It checks read permission for the current
 * partition and creates the form data. It then copies the business and case keys from the
 * parameter and hands the table filling to the base service from the service registry. The caller
 * gets back the filled form data.
 */
package com.drasavo.crm.server.core.ticket.testcycle;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.testcase.IChooseTestcycleProcessService;
import com.drasavo.crm.shared.core.ticket.testcycle.ChooseTestcycleFormData;
import com.drasavo.crm.shared.core.ticket.testcycle.ChooseTestcycleFormParam;
import com.drasavo.crm.shared.core.ticket.testcycle.ReadTicketTestcyclePermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ChooseTestcycleProcessService extends AbstractService implements IChooseTestcycleProcessService {

  @Override
  public AbstractFormData load(ChooseTestcycleFormParam param) throws ProcessingException {
    // Without the read permission, a VetoException carrying the localized authorization text ends
    // the call before anything is loaded.
    if (!CoreAccess.check(new ReadTicketTestcyclePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    ChooseTestcycleFormData formData = DomainRegistry.newFormData(ChooseTestcycleFormData.class);

    formData.setBusinessKey(param.getBusinessKey());
    formData.setCaseKeys(param.getCaseKeys());

    // The base service is looked up from the registry on each call, not created here.
    IChooseTestcycleBaseService service = SERVICES.getService(IChooseTestcycleBaseService.class);
    service.loadTestcyclesToChooseTable(param, formData);

    return formData;
  }
}
