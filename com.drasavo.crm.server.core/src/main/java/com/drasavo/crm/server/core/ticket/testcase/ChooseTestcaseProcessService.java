/*
 * Serves the load request for the choose-test-case form. It first checks the read permission for
 * the current partition and refuses with a VetoException when it is missing. It then creates the
 * form data, puts the requested business key into the business field, and lets the
 * IChooseTestcaseBaseService implementation fill the test case table.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.testcase.ChooseTestcaseFormData;
import com.drasavo.crm.shared.core.ticket.testcase.ChooseTestcaseFormParam;
import com.drasavo.crm.shared.core.ticket.testcase.IChooseTestcaseProcessService;
import com.drasavo.crm.shared.core.ticket.testcase.ReadTicketTestcasePermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.InputValidation;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ChooseTestcaseProcessService extends AbstractService implements IChooseTestcaseProcessService {

  @InputValidation(value=IValidationStrategy.NO_CHECK.class)
  public AbstractFormData load(ChooseTestcaseFormParam param) throws ProcessingException {
    // The permission is checked before any data is read, so a caller without it gets the
    // AuthorizationFailed text and no form data.
    if (!CoreAccess.check(new ReadTicketTestcasePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    ChooseTestcaseFormData formData = DomainRegistry.newFormData(ChooseTestcaseFormData.class);
    // The base service fills only the test case table, so the business field is set here from the
    // same parameter it filters by.
    formData.getBusiness().setValue(param.getBusinessKey());
    SERVICES.getService(IChooseTestcaseBaseService.class).load(param, formData);
    return formData;
  }
}
