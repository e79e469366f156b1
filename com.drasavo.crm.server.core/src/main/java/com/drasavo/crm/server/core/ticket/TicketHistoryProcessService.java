/*
 * Guards the ticket history operations with ticket permissions before handing them to the history
 * base service. create and prepareCreate require update permission on the ticket and throw a
 * VetoException otherwise. load first reads the entry, because the ticket key is known only from
 * the loaded data, and then checks read permission on that ticket before returning it.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.ITicketHistoryProcessService;
import com.drasavo.crm.shared.core.ticket.ReadTicketPermission;
import com.drasavo.crm.shared.core.ticket.TicketHistoryFormData;
import com.drasavo.crm.shared.core.ticket.TicketHistoryFormParam;
import com.drasavo.crm.shared.core.ticket.UpdateTicketPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TicketHistoryProcessService extends AbstractService implements ITicketHistoryProcessService {

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    TicketHistoryFormData formData = (TicketHistoryFormData) abstractFormData;

    //data-specific based on business logic
    if (!CoreAccess.check(new UpdateTicketPermission(formData.getTicket().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // Any editor sent by the client is replaced with the session's user before storing.
    formData.getEditor().setValue(AbstractCoreServerSession.get().getUserKey());
    SERVICES.getService(ITicketHistoryBaseService.class).create(formData);
    // Only the new entry's key and the editor are returned, not the full stored data.
    TicketHistoryFormData resultingTicketHistoryFormData = DomainRegistry.newFormData(TicketHistoryFormData.class);
    resultingTicketHistoryFormData.setTicketHistoryKey(formData.getTicketHistoryKey());
    resultingTicketHistoryFormData.getEditor().setValue(formData.getEditor().getValue());

    return resultingTicketHistoryFormData;
  }

  @Override
  public AbstractFormData load(TicketHistoryFormParam param) throws ProcessingException {
    TicketHistoryFormData formData = DomainRegistry.newFormData(TicketHistoryFormData.class);
    // The permission check has to follow the load, since the ticket key comes from the loaded
    // entry.
    SERVICES.getService(ITicketHistoryBaseService.class).load(param, formData);
    //data-specific based on business logic
    if (!CoreAccess.check(new ReadTicketPermission(formData.getTicket().getValue()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    return formData;
  }

  @Override
  public AbstractFormData prepareCreate(TicketHistoryFormParam param) throws ProcessingException {
    // The check happens before any data is loaded or a semaphore is taken.
    if (!CoreAccess.check(new UpdateTicketPermission(param.getTicketKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    TicketHistoryFormData formData = DomainRegistry.newFormData(TicketHistoryFormData.class);
    SERVICES.getService(ITicketHistoryBaseService.class).prepareCreate(param, formData);
    return formData;
  }

}
