/*
 * Server-side entry point for the ticket management form and for ticket phase codes. It checks
 * permissions where needed and hands the actual reading and writing to
 * ITicketManagementBaseService. Each method creates a form data through DomainRegistry, lets the
 * base service fill or consume it, and returns a form data to the caller. The store methods and
 * createTicketPhaseCode return a newly created form data rather than the one passed in. Only a
 * change to the ticket phase table makes handleFieldChange reload anything.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.ITicketManagementProcessService;
import com.drasavo.crm.shared.core.ticket.ReadTicketManagementPermission;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormData;
import com.drasavo.crm.shared.core.ticket.TicketManagementFormParam;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeFormData;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeFormParam;
import com.drasavo.crm.shared.core.ticket.UpdateTicketManagementPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TicketManagementProcessService extends AbstractService implements ITicketManagementProcessService {

  @Override
  public AbstractFormData load(TicketManagementFormParam param) throws ProcessingException {
    // The read permission is scoped to the business key from the param, so a veto is thrown before
    // any data is loaded.
    if (!CoreAccess.check(new ReadTicketManagementPermission(param.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    TicketManagementFormData formData = DomainRegistry.newFormData(TicketManagementFormData.class);
    SERVICES.getService(ITicketManagementBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    TicketManagementFormData ticketFormData = ((TicketManagementFormData) formData);
    // The permission check runs before the null check below, so a missing business key is first
    // handed to the permission constructor.
    if (!CoreAccess.check(new UpdateTicketManagementPermission(ticketFormData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // A null business key is rejected only once permission passes, which keeps the base service
    // from ever storing without a key.
    if (ticketFormData.getBusinessKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    SERVICES.getService(ITicketManagementBaseService.class).store(ticketFormData);
    // The caller gets a fresh form data, not the stored one, so any values the base service wrote
    // back into ticketFormData are not returned.
    return DomainRegistry.newFormData(TicketManagementFormData.class);
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    TicketManagementFormData ticketFormData = (TicketManagementFormData) formData;

    // isAssignableFrom also matches subclasses of TicketPhaseSchema; a change to any other field
    // returns the form data untouched.
    if (TicketManagementFormData.TicketPhaseSchema.class.isAssignableFrom(changedField)) {
      // The param carries only the current partition, not the business key of the form being
      // edited.
      TicketManagementFormParam param = DomainRegistry.newFormParam(TicketManagementFormParam.class, PartitionUid.get());
      SERVICES.getService(ITicketManagementBaseService.class).loadPhaseDefinitionTableData(param, ticketFormData);
      return ticketFormData;
    }
    return ticketFormData;
  }

  @Override
  public AbstractFormData prepareCreateTicketPhaseCode(TicketPhaseCodeFormParam param) throws ProcessingException {
    TicketPhaseCodeFormData formData = DomainRegistry.newFormData(TicketPhaseCodeFormData.class);
    SERVICES.getService(ITicketManagementBaseService.class).prepareCreateTicketPhaseCode(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData createTicketPhaseCode(AbstractFormData formData) throws ProcessingException {
    final TicketPhaseCodeFormData ticketFormData = (TicketPhaseCodeFormData) formData;
    SERVICES.getService(ITicketManagementBaseService.class).createTicketPhaseCode(ticketFormData);
    TicketPhaseCodeFormData ticketPhaseCode = DomainRegistry.newFormData(TicketPhaseCodeFormData.class);
    // The code uid is read from the submitted form data after the base service has run, so
    // whatever uid it holds then is the only value the caller receives.
    ticketPhaseCode.setCodeUid(ticketFormData.getCodeUid());
    return ticketPhaseCode;
  }

  @Override
  public AbstractFormData loadTicketPhaseCode(TicketPhaseCodeFormParam param) throws ProcessingException {
    // Access is checked against the code key in the param, not against a ticket business key.
    if (!CoreAccess.check(new ReadCodePermission(param.getKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    TicketPhaseCodeFormData formData = DomainRegistry.newFormData(TicketPhaseCodeFormData.class);
    SERVICES.getService(ITicketManagementBaseService.class).loadTicketPhaseCode(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData storeTicketPhaseCode(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ITicketManagementBaseService.class).storeTicketPhaseCode(formData);
    return DomainRegistry.newFormData(TicketPhaseCodeFormData.class);
  }

}
