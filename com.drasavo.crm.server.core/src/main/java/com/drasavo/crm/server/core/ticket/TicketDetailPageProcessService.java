/*
 * Guards the ticket detail page load behind a read permission on the requested ticket, then
 * creates the form data and has ITicketDetailPageBaseService fill it.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.ITicketDetailPageProcessService;
import com.drasavo.crm.shared.core.ticket.ReadTicketPermission;
import com.drasavo.crm.shared.core.ticket.TicketDetailPageFormData;
import com.drasavo.crm.shared.core.ticket.TicketDetailPageFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TicketDetailPageProcessService extends AbstractService implements ITicketDetailPageProcessService {

  @Override
  public AbstractFormData load(TicketDetailPageFormParam param) throws ProcessingException {
    // The permission is checked against the ticket key in the parameter before any data is read. A
    // denied check throws a VetoException, so no form data is ever built.
    if (!CoreAccess.check(new ReadTicketPermission(param.getTicketKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // The form data is obtained from DomainRegistry rather than constructed directly, and the base
    // service fills it in place before it is returned.
    AbstractFormData formData = DomainRegistry.newFormData(TicketDetailPageFormData.class);
    SERVICES.getService(ITicketDetailPageBaseService.class).load(param, formData);
    return formData;
  }
}
