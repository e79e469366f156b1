/*
 * Carries ticket phase codes through configuration export and import by calling
 * ITicketManagementProcessService, so transfers use the same service methods as the forms.
 * loadData reads one code by key for export, and the read permission check in loadTicketPhaseCode
 * applies to it. createData and storeData write an imported code through the create path and the
 * store path respectively. All three paths clear both the assignable and the responsible business
 * phase group keys through the object facade before the data leaves or enters.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.ITicketManagementProcessService;
import com.drasavo.crm.shared.core.ticket.ITicketPhaseCodeObjectFacade;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class TicketPhaseCodeTransferHandler extends AbstractCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The param is scoped to the current partition, and the key set on it is what
    // loadTicketPhaseCode checks the read permission against.
    TicketPhaseCodeFormParam param = DomainRegistry.newFormParam(TicketPhaseCodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    AbstractFormData formData = SERVICES.getService(ITicketManagementProcessService.class).loadTicketPhaseCode(param);
    // remove group references from export
    ITicketPhaseCodeObjectFacade objectFacade = DomainRegistry.newObjectFacade(ITicketPhaseCodeObjectFacade.class, formData);
    objectFacade.setAssignableBusinessPhaseGroupKey(null);
    objectFacade.setResponsibleBusinessPhaseGroupKey(null);
    return formData;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // remove group references from import
    ITicketPhaseCodeObjectFacade objectFacade = DomainRegistry.newObjectFacade(ITicketPhaseCodeObjectFacade.class, data);
    objectFacade.setAssignableBusinessPhaseGroupKey(null);
    objectFacade.setResponsibleBusinessPhaseGroupKey(null);
    // The form data returned by create, which carries the code uid, is not used here.
    SERVICES.getService(ITicketManagementProcessService.class).createTicketPhaseCode(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // remove group references from import
    ITicketPhaseCodeObjectFacade objectFacade = DomainRegistry.newObjectFacade(ITicketPhaseCodeObjectFacade.class, data);
    objectFacade.setAssignableBusinessPhaseGroupKey(null);
    objectFacade.setResponsibleBusinessPhaseGroupKey(null);
    // The fresh form data returned by storeTicketPhaseCode is discarded.
    SERVICES.getService(ITicketManagementProcessService.class).storeTicketPhaseCode(data);
  }

}
