/*
 * Records change entries against a ticket and keeps the ticket's own fields in step with each new
 * entry. create persists the history row through createImpl, then loads the ticket's flat form
 * data, copies the entry's comment, phase, classification, person in charge and priority onto it
 * (effort and cost only when present), and stores and postprocesses the ticket. prepareCreate
 * fills a new entry from the ticket's current values and tries to take a semaphore on the ticket
 * key, while load reads a stored entry and adds business, ticket number and schema data through a
 * joined query. Cost is held on the entry as a net price: it is multiplied by the ticket's
 * exchange rate on write and divided by it on read.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.ITicketObjectFacade;
import com.drasavo.crm.shared.core.ticket.StoryPointsCodeType;
import com.drasavo.crm.shared.core.ticket.TicketFormData;
import com.drasavo.crm.shared.core.ticket.TicketFormParam;
import com.drasavo.crm.shared.core.ticket.TicketHistoryFormData;
import com.drasavo.crm.shared.core.ticket.TicketHistoryFormParam;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TicketHistoryBaseService extends AbstractService implements ITicketHistoryBaseService {

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    TicketHistoryFormData formData = (TicketHistoryFormData) abstractFormData;
    // The history row is persisted first; createImpl also writes the new ticketHistoryKey back
    // into formData, so the caller can read it after create returns.
    this.createImpl(formData);

    TicketFormData ticketFromData = DomainRegistry.newFormData(TicketFormData.class);
    // The facade wraps ticketFromData, so its getters and setters below read and change that same
    // form data once it has been loaded.
    ITicketObjectFacade ticketObjectFacade = DomainRegistry.newObjectFacade(ITicketObjectFacade.class, ticketFromData);
    TicketFormParam ticketLoadParam = DomainRegistry.newFormParam(TicketFormParam.class, PartitionUid.get());
    ticketLoadParam.setTicketKey(formData.getTicket().getValue());
    SERVICES.getService(ITicketBaseService.class).loadTicketDataFlat(ticketLoadParam, ticketFromData);

    // These five values are passed to the ticket even when the entry field is empty, unlike effort
    // and cost below.
    ticketObjectFacade.setComment(formData.getComment().getValue());
    ticketObjectFacade.setPhaseUid(formData.getPhase().getValue());
    ticketObjectFacade.setClassificationUid(formData.getClassification().getValue());
    ticketObjectFacade.setInChargeOfPersonKey(formData.getInChargeOf().getValue());
    ticketObjectFacade.setPriority(formData.getPriority().getValue());

    BigDecimal efforts = formData.getEffortEstimation().getValue();
    // A missing effort estimation leaves the ticket's current estimation as it is rather than
    // passing null to it.
    if (efforts != null) {
      ticketObjectFacade.setEffortEstimation(efforts);
    }

    BigDecimal costs = formData.getCostEstimation().getValue();
    if (costs != null) {
      ticketObjectFacade.setCostEstimation(costs);
    }

    SERVICES.getService(ITicketBaseService.class).storeTicketDataFlat(ticketFromData, true);
    // Postprocessing runs only after the updated ticket data has been stored.
    SERVICES.getService(ITicketBaseService.class).postprocessStoreTicket(ticketFromData);
  }

  @Override
  public void createImpl(AbstractFormData abstractFormData) throws ProcessingException {
    TicketHistoryFormData formData = (TicketHistoryFormData) abstractFormData;
    BsiTicketHistory ticketHistory = ServerDomainRegistry.newJPAEntity(BsiTicketHistory.class);
    ticketHistory.setTicketKey(formData.getTicket().getValue());
    // The start time is the server's current time, not the timestamp shown in the form.
    ticketHistory.setEvtStart(new Date());
    // The change user is taken from the session rather than from the form's editor field.
    ticketHistory.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    ticketHistory.setResponsiblePersonKey(formData.getInChargeOf().getValue());

    ticketHistory.setPhaseUid(formData.getPhase().getValue());
    ticketHistory.setTextLob(formData.getComment().getValue());
    ticketHistory.setClassificationUid(formData.getClassification().getValue());
    // Effort estimation is kept in workTotal; fromEntityBeanToFormData maps it back the same way.
    ticketHistory.setWorkTotal(formData.getEffortEstimation().getValue());
    ticketHistory.setSprint(formData.getSprint().getValue());
    ticketHistory.setPriority(formData.getPriority().getValue());
    // The form holds a story points code uid, the entity a number; load reverses this with
    // getUidForStoryPoints.
    ticketHistory.setStoryPoints(StoryPointsCodeType.getStoryPointsForUid(formData.getStoryPoints().getValue()));

    //net price = cost estimation * exchange rate
    BigDecimal costEstim = null;
    // Example: a cost estimation of 100 with an exchange rate of 1.2 gives a net price of 120;
    // with no cost estimation the net price stays null.
    if (formData.getCostEstimation().getValue() != null) {
      costEstim = DECIMAL.mul(
          formData.getCostEstimation().getValue(),
          SERVICES.getService(ITicketBaseService.class).getExchangeRate(formData.getTicket().getValue())
          );
    }
    ticketHistory.setNetPrice(costEstim);
    JPA.persist(ticketHistory);
    // The key is read only after persist, so the entity's key is available to copy back.
    formData.setTicketHistoryKey(ticketHistory.getKey());
  }

  @Override
  public void load(TicketHistoryFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    TicketHistoryFormData formData = (TicketHistoryFormData) abstractFormData;
    // The key is set even when no entity is found, in which case every other field stays unset.
    formData.setTicketHistoryKey(param.getTicketHistoryKey());
    BsiTicketHistory ticketHistory = JPA.get(BsiTicketHistory.class, param.getTicketHistoryKey());
    if (ticketHistory != null) {
      fromEntityBeanToFormData(ticketHistory, formData);

      // Reverses the conversion in createImpl: a net price of 120 and a rate of 1.2 give back 100,
      // but only if the ticket's rate has not changed since the entry was written.
      formData.getCostEstimation().setValue(
          DECIMAL.div(
              ticketHistory.getNetPrice(),
              SERVICES.getService(ITicketBaseService.class).getExchangeRate(ticketHistory.getTicketKey())
          ));

      CoreBinds binds = new CoreBinds();
      BsiTicket_aliased ticket = new BsiTicket_aliased("T");
      BsiBusiness_aliased business = new BsiBusiness_aliased("B");

      // One query joins the ticket to its business to fetch the business key, ticket number,
      // reference and the business's root phase and classification schema uids; the array indexes
      // below follow this select order.
      Object[] ticketData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.select(
              ticket.businessKey,
              ticket.ticketNo,
              ticket.reference,
              business.rootTicketPhaseUid,
              business.rootTicketClassificationUid
              )
          .from(ticket.TABLE)
          .joinImplicit(ticket.joinBusiness, business.ALIAS)
          .where(
              QL.eq(ticket.key, binds.setTicketKey(ticketHistory.getTicketKey()))
              )
          )).uniqueResult();

      if (ticketData != null) {
        formData.getBusiness().setValue((BusinessKey) ticketData[0]);
        // The ticket number comes back as a string and is parsed; Long.valueOf throws
        // NumberFormatException if it is not numeric.
        formData.getTicketNo().setValue(Long.valueOf((String) ticketData[1]));
        formData.getReferenceNo().setValue((String) ticketData[2]);
        formData.setPhaseSchemaUid((Uid) ticketData[3]);
        formData.setClassificationSchemaUid((Uid) ticketData[4]);
      }
    }
  }

  @Override
  public void prepareCreate(TicketHistoryFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    TicketHistoryFormData formData = (TicketHistoryFormData) abstractFormData;
    formData.getTicket().setValue(param.getTicketKey());

    try {
      // When acquire vetoes, the form still opens with no semaphore and the locked-by box
      // describes the veto.
      formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getTicketKey()));
    }
    catch (VetoException e) {
      formData.setSemaphore(null);
      SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
    }

    // Editor and timestamp are only shown as defaults; createImpl sets its own change user and
    // start time.
    formData.getEditor().setValue(AbstractCoreServerSession.get().getUserKey());
    formData.getTimestamp().setValue(new Date());

    TicketFormData ticketFromData = DomainRegistry.newFormData(TicketFormData.class);
    ITicketObjectFacade ticketObjectFacade = DomainRegistry.newObjectFacade(ITicketObjectFacade.class, ticketFromData);

    TicketFormParam ticketLoadParam = DomainRegistry.newFormParam(TicketFormParam.class, PartitionUid.get());
    ticketLoadParam.setTicketKey(param.getTicketKey());
    SERVICES.getService(ITicketBaseService.class).loadTicketDataFlat(ticketLoadParam, ticketFromData);

    //copy ticket data to the history
    formData.getPhase().setValue(ticketObjectFacade.getPhaseUid());
    formData.getClassification().setValue(ticketObjectFacade.getClassificationUid());
    formData.getPriority().setValue(ticketObjectFacade.getPriority());
    formData.getInChargeOf().setValue(ticketObjectFacade.getInChargeOfPersonKey());
    formData.getSprint().setValue(ticketObjectFacade.getSprint());
    formData.getStoryPoints().setValue(ticketObjectFacade.getStoryPointsUid());
    formData.getTicketNo().setValue(ticketObjectFacade.getTicketNo());
    formData.getBusiness().setValue(ticketObjectFacade.getBusinessKey());
    formData.setPhaseSchemaUid(ticketObjectFacade.getPhaseSchemaUid());
    formData.setClassificationSchemaUid(ticketObjectFacade.getClassificationSchemaUid());
    // Effort and cost are copied straight from the ticket, with no exchange-rate conversion here.
    formData.getEffortEstimation().setValue(ticketObjectFacade.getEffortEstimation());
    formData.getCostEstimation().setValue(ticketObjectFacade.getCostEstimation());
  }

  /**
   * Copies every stored field except cost, which load derives separately because it needs the
   * exchange rate.
   */
  protected void fromEntityBeanToFormData(BsiTicketHistory ticketHistory, TicketHistoryFormData formData) throws ProcessingException {
    formData.getTicket().setValue(ticketHistory.getTicketKey());
    formData.getEditor().setValue(ticketHistory.getChangeUserKey());
    formData.getInChargeOf().setValue(ticketHistory.getResponsiblePersonKey());
    formData.getPhase().setValue(ticketHistory.getPhaseUid());
    formData.getTimestamp().setValue(ticketHistory.getEvtStart());
    formData.getTimestampEnd().setValue(ticketHistory.getEvtEnd());
    formData.getComment().setValue(ticketHistory.getTextLob());
    formData.getClassification().setValue(ticketHistory.getClassificationUid());
    formData.getSprint().setValue(ticketHistory.getSprint());
    formData.getPriority().setValue(ticketHistory.getPriority());
    formData.getStoryPoints().setValue(StoryPointsCodeType.getUidForStoryPoints(ticketHistory.getStoryPoints()));
    formData.getEffortEstimation().setValue(ticketHistory.getWorkTotal());
  }
}
