/*
 * Supports a bulk edit that applies one set of field changes to many tickets at once. loadAssign
 * reads each chosen ticket's business-level phase and classification schema, collects their
 * distinct businesses, counts the resources booked and invoiced on them, and fills the assignment
 * form with the results. storeAssign takes the filled form back and may reject the whole run when
 * the new phase is not valid for some ticket. It then loads, changes and stores each ticket in
 * turn while holding a semaphore token for that ticket. Only fields whose checkbox is ticked are
 * copied onto a ticket, and the number of changed tickets is written back into the same form data.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPaymentPosition_aliased;
import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.AssignTicketResponsibleCodeType;
import com.drasavo.crm.shared.core.ticket.AssignTicketsFormData;
import com.drasavo.crm.shared.core.ticket.AssignTicketsFormParam;
import com.drasavo.crm.shared.core.ticket.ITicketObjectFacade;
import com.drasavo.crm.shared.core.ticket.ITicketProcessService;
import com.drasavo.crm.shared.core.ticket.TicketFormData;
import com.drasavo.crm.shared.core.ticket.TicketFormParam;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AssignTicketsBaseService extends AbstractService implements IAssignTicketsBaseService {

  @Override
  public void loadAssign(AssignTicketsFormParam param, AbstractFormData abstractData) throws ProcessingException {
    // The caller must pass an AssignTicketsFormData; any other form data fails here with a
    // ClassCastException.
    AssignTicketsFormData data = (AssignTicketsFormData) abstractData;
    if (param.getTicketKeys() != null) {
      // Only a single-ticket load goes through the semaphore, and the token is released right
      // away, so no lock is held once loading returns.
      if (param.getTicketKeys().length == 1) {
        ISemaphoreBaseService semaBaseService = SERVICES.getService(ISemaphoreBaseService.class);
        SemaphoreToken token = semaBaseService.acquire(param.getTicketKeys()[0]);
        semaBaseService.release(token);
      }
    }

    // process data
    List<Uid> phaseUids = Collections.emptyList();
    // Empty defaults keep the code after the query block working when no ticket keys are given.
    List<Uid> classificationUids = Collections.emptyList();
    List<BusinessKey> businessKeys = Collections.emptyList();

    // Both counts stay 0 when there are no ticket keys.
    Long resourcesCount = 0L;
    Long invoicedResourcesCount = 0L;

    if (param.getTicketKeys() != null && param.getTicketKeys().length > 0) {
      CoreBinds binds = new CoreBinds();
      {
        BsiBusiness_aliased business = new BsiBusiness_aliased("b");
        BsiTicket_aliased ticket = new BsiTicket_aliased("t");
        // Tickets whose business has no root phase schema are filtered out and add nothing to the
        // lists. Every other ticket yields one row, so a business shared by several tickets
        // appears several times.
        List<Object[]> result = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL
                .select(
                    QL.as(business.rootTicketPhaseUid, "phaseUid"),
                    QL.as(business.rootTicketClassificationUid, "classificationUid"),
                    QL.as(business.key, "businessNr"))
                .from(ticket.TABLE)
                .joinImplicit(ticket.joinBusiness, business.ALIAS)
                .where(
                    QL.isNotNull(business.rootTicketPhaseUid),
                    QL.in(ticket.key, binds.setList(param.getTicketKeys()))))).list();

        // The three lists are filled in parallel from each row's columns, in select order.
        phaseUids = new ArrayList<Uid>(result.size());
        classificationUids = new ArrayList<Uid>(result.size());
        businessKeys = new ArrayList<BusinessKey>(result.size());
        for (Object[] row : result) {
          phaseUids.add((Uid) row[0]);
          classificationUids.add((Uid) row[1]);
          businessKeys.add((BusinessKey) row[2]);
        }
      }
      {
        BsiPaymentPosition_aliased paymentPos = new BsiPaymentPosition_aliased("pp");
        BsiResource_aliased resource = new BsiResource_aliased("r");
        // The bind list from the first query is cleared because the second query binds the ticket
        // keys anew, twice.
        binds.clear();
        // Both counts come from scalar subqueries selected from BsiDual, so uniqueResult gets a
        // single row. The second count covers only the joined rows of resources and payment
        // positions.
        Object[] ret = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL
                .select(
                    QL.as(QL.select(QL.count(resource.key)).from(resource.TABLE).where(QL.in(resource.ticketKey, binds.setList(param.getTicketKeys()))), "resourcesCount"),
                    QL.as(QL.select(QL.count(resource.key))
                        .from(resource.TABLE)
                        .joinImplicit(resource.joinPaymentPositions, paymentPos.ALIAS)
                        .where(QL.in(resource.ticketKey, binds.setList(param.getTicketKeys()))), "invoicedResourcesCount"))
                .from("BsiDual")))
                    .uniqueResult();
        // TypeCastUtility turns whatever numeric type the database returns into Long.
        resourcesCount = TypeCastUtility.castValue(ret[0], Long.class);
        invoicedResourcesCount = TypeCastUtility.castValue(ret[1], Long.class);
      }
    }
    data.setTicketKeys(param.getTicketKeys());
    // On an empty list, toArray(new Uid[1]) returns that one-element array holding null, so
    // getUnique always receives at least one element.
    data.setPhaseSchemaUid(CoreServerUtility.getUnique(phaseUids.toArray(new Uid[1])));
    data.setClassificationSchemaUid(CoreServerUtility.getUnique(classificationUids.toArray(new Uid[1])));
    data.setResourcesCount(resourcesCount);
    data.setInvoicedResourcesCount(invoicedResourcesCount);

    // A set removes duplicate business keys. For example, three tickets under business 7 and one
    // under business 9 give two entries. Null keys are skipped.
    HashSet<BusinessKey> businessList = new HashSet<BusinessKey>();
    for (BusinessKey businessKey : businessKeys) {
      if (businessKey != null) {
        businessList.add(businessKey);
      }
    }
    BusinessKey[] businesses = businessList.toArray(new BusinessKey[0]);
    data.setBusinessKeys(businesses);

    // The business field is preset only when all matched tickets belong to the same business.
    if (businesses.length == 1) {
      data.getBusiness().setValue(businesses[0]);
    }
  }

  @Override
  public void storeAssign(AbstractFormData abstractData) throws ProcessingException {
    AssignTicketsFormData data = (AssignTicketsFormData) abstractData;

    ITicketProcessService processSvc = SERVICES.getService(ITicketProcessService.class);

    // The phase pre-check runs only when a history entry is requested, because that is what sets
    // the new phase, and only when the form does not ask to skip the check.
    if (!data.isDoNotCheckNewPhaseForEachTicket()) {
      if (data.getAddHistoryEntry().getValue()) {
        StringBuilder invalidTickets = new StringBuilder();
        int invalidTicketsCount = 0;
        for (TicketKey ticketKey : data.getTicketKeys()) {
          BsiTicket ticket = JPA.get(BsiTicket.class, ticketKey);
          // The phase is checked against the business chosen in the form, or against the ticket's
          // own business when none is chosen.
          if (!processSvc.isPhaseValid(
              data.getBusiness().getValue() == null ? ticket.getBusinessKey() : data.getBusiness().getValue(),
              ticket.getPhaseUid(),
              data.getPhase().getValue())) {
            invalidTickets.append(formatTicket(ticket.getTicketNo(), ticket.getReference(), ticket.getDisplayName()));
            invalidTicketsCount++;
          }
          // The loop stops after the 20th invalid ticket. With 25 invalid tickets, the message
          // lists 20 of them followed by "...", and the count passed to the text is 20.
          if (invalidTicketsCount >= 20) {
            invalidTickets.append("...\n");
            break;
          }
        }

        if (invalidTickets.length() > 0) {
          String answer = TEXTS.get("PhaseForTicketsNotValid", CoreUtility.getCodeText(data.getPhase().getValue()), Integer.toString(invalidTicketsCount));
          // Because the veto comes before the store loop, no ticket is changed when any checked
          // ticket has an invalid phase.
          throw new VetoException(answer, invalidTickets.toString(), 1, 1);
        }
      }
    }

    ISemaphoreBaseService semaBaseService = SERVICES.getService(ISemaphoreBaseService.class);

    // Counts only the tickets that were stored without a veto.
    int count = 0;

    for (TicketKey ticketKey : data.getTicketKeys()) {
      // Each ticket gets its own form data and facade, so values from one ticket never carry over
      // to the next.
      AbstractFormData ticket = DomainRegistry.newFormData(TicketFormData.class);
      ITicketObjectFacade facade = DomainRegistry.newObjectFacade(ITicketObjectFacade.class, ticket);

      TicketFormParam param = DomainRegistry.newFormParam(TicketFormParam.class, PartitionUid.get());
      param.setTicketKey(ticketKey);

      SemaphoreToken token = null;
      try {
        // The token is acquired before loading and released in finally, so each ticket is locked
        // only while it is being loaded, changed and stored.
        token = semaBaseService.acquire(ticketKey);
        ITicketBaseService svc = SERVICES.getService(ITicketBaseService.class);
        svc.loadTicketDataFlat(param, ticket);

        // Each field is copied only when its checkbox is ticked; unticked fields keep the value
        // loaded from the ticket.
        if (data.getBusiness().isChecked()) {
          facade.setBusinessKey(data.getBusiness().getValue());
        }
        if (data.getActivity().isChecked()) {
          facade.setProjectActivityKey(data.getActivity().getValue());
        }
        if (data.getSolvedInDelivery().isChecked()) {
          facade.setSolvedInDeliveryKey(data.getSolvedInDelivery().getValue());
        }
        if (data.getReportedInDelivery().isChecked()) {
          facade.setReportedInDeliveryKey(data.getReportedInDelivery().getValue());
        }
        if (data.getClassification().isChecked()) {
          facade.setClassificationUid(data.getClassification().getValue());
        }
        if (data.getPriority().isChecked()) {
          facade.setPriority(data.getPriority().getValue());
        }
        if (data.getClosedOn().isChecked()) {
          facade.setClosedOn(data.getClosedOn().getValue());
        }

        // history entry
        if (data.getAddHistoryEntry().getValue()) {
          // Person sets the chosen person and ReportedBy copies the ticket's own reporter; any
          // other type leaves the person in charge unchanged.
          if (data.getInChargeOfType().getValue() == AssignTicketResponsibleCodeType.Person.UID) {
            facade.setInChargeOfPersonKey(data.getInChargeOf().getValue());
          }
          if (data.getInChargeOfType().getValue() == AssignTicketResponsibleCodeType.ReportedBy.UID) {
            facade.setInChargeOfPersonKey(facade.getReportedByPersonKey());
          }
          facade.setPhaseUid(data.getPhase().getValue());
          facade.setComment(data.getRemark().getValue());
        }

        // scrum
        if (CompareUtility.equals(data.getPhaseSchemaUid(), TicketPhaseCodeType.ScrumPhaseSchemaCode.UID)) {
          if (data.getSprint().isChecked()) {
            facade.setSprint(data.getSprint().getValue());
          }
        }

        // DBMOS
        if (CompareUtility.equals(data.getPhaseSchemaUid(), TicketPhaseCodeType.DBMOSPhasenCode.UID)) {
          if (data.getTopic().isChecked()) {
            facade.setTopic(data.getTopic().getValue());
          }
          if (data.getBusinessPriority().isChecked()) {
            facade.setBusinessPriority(data.getBusinessPriority().getValue());
          }
          if (data.getDueDate().isChecked()) {
            facade.setDueDate(data.getDueDate().getValue());
          }
        }

        // This value is set on every ticket, unlike the checked fields above.
        facade.setChangeResourceActivity(data.getChangeResourceActivity());

        processSvc.store(ticket);
        count = count + 1;
      }
      catch (VetoException ve) {
        // Falls nur ein Ticket zugeordnet werden soll, dann muss die
        // Fehlermeldung angezeigt werden, ansonsten nicht.
        if (data.getTicketKeys().length == 1) {
          // With several tickets, a vetoed ticket is skipped without being counted and the loop
          // moves on; any other exception still leaves the loop.
          throw ve;
        }
      }
      finally {
        semaBaseService.release(token);
      }
    }

    // The count is written into the incoming form data so the caller can read the result from it.
    data.setChangedTicketCount((long) count);
  }

  /**
   * Builds one line of the veto detail. For example, ticket 123 with reference R-5 and name Login
   * fails gives " - #123 R-5 Login fails" plus a newline. A reference without text is left out
   * together with its leading space.
   */
  private String formatTicket(String ticketNo, String referenceNo, String codeName) {
    StringBuilder sb = new StringBuilder();
    sb.append(" - #");
    sb.append(ticketNo);
    if (StringUtility.hasText(referenceNo)) {
      sb.append(" ");
      sb.append(referenceNo);
    }
    sb.append(" ");
    sb.append(codeName);
    sb.append("\n");
    return sb.toString();
  }
}
