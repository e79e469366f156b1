/*
 * Provides permission-checked entry points for bulk ticket assignment. Each method first requires
 * UpdateAssignTicketPermission in the current partition and vetoes otherwise, then hands the work
 * to IAssignTicketsBaseService.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.AssignTicketsFormData;
import com.drasavo.crm.shared.core.ticket.AssignTicketsFormParam;
import com.drasavo.crm.shared.core.ticket.IAssignTicketsProcessService;
import com.drasavo.crm.shared.core.ticket.UpdateAssignTicketPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AssignTicketsProcessService extends AbstractService implements IAssignTicketsProcessService {

  @Override
  public AbstractFormData loadAssign(AssignTicketsFormParam param) throws ProcessingException {
    if (!CoreAccess.quickCheck(UpdateAssignTicketPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // A fresh form data is created here and filled in place by the base service.
    AbstractFormData formData = DomainRegistry.newFormData(AssignTicketsFormData.class);

    SERVICES.getService(IAssignTicketsBaseService.class).loadAssign(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData storeAssign(AbstractFormData abstractData) throws ProcessingException {
    if (!CoreAccess.quickCheck(UpdateAssignTicketPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IAssignTicketsBaseService.class).storeAssign(abstractData);

    // The reply is a new form data that carries only the changed-ticket count, not the submitted
    // field values. The base service has already written that count into the submitted data.
    AssignTicketsFormData retFormData = DomainRegistry.newFormData(AssignTicketsFormData.class);
    retFormData.setChangedTicketCount(((AssignTicketsFormData) abstractData).getChangedTicketCount());
    return retFormData;
  }

}
