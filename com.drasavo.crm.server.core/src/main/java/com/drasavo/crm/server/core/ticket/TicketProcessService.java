/*
 * Handles ticket operations on the server. Each public entry point checks a CoreAccess permission
 * and vetoes with a translated text if the check fails. The persistence work goes to
 * ITicketBaseService and the document, semaphore and notification services, or to QL queries run
 * through JPA with CoreBinds. Load builds a fresh TicketFormData, may take a lock, and fills it
 * box by box. Store updates the ticket and writes a history entry only when isMakeHistoryEntry
 * finds a change. Testcase links are replaced by deleting the matching rows before new ones are
 * inserted.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcase;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcaseTicket;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcaseTicket_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.CreateTicketPermission;
import com.drasavo.crm.shared.core.ticket.ITicketProcessService;
import com.drasavo.crm.shared.core.ticket.ReadTicketPermission;
import com.drasavo.crm.shared.core.ticket.ScrumStoryCardReportData;
import com.drasavo.crm.shared.core.ticket.TicketFormData;
import com.drasavo.crm.shared.core.ticket.TicketFormParam;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;
import com.drasavo.crm.shared.core.ticket.UpdateTicketPermission;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseTicketKey;

import java.util.Arrays;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TicketProcessService extends AbstractService implements ITicketProcessService {

  /**
   * Loads the business by key and reports whether its status uid is one of the states that
   * CoreUtility lists as valid for new tickets.
   */
  public boolean isBusinessValidForNewTicket(BusinessKey businessKey) throws ProcessingException {
    BsiBusiness business = JPA.get(BsiBusiness.class, businessKey);
    return Arrays.asList(CoreUtility.getValidBusinessStatesForNewTicketsAsList()).contains(business.getStatusUid());
  }

  public AbstractFormData prepareCreate(TicketFormParam formData) throws ProcessingException {
    // This is only a partition-level quick check, because the person in charge is not known yet;
    // create checks again with the chosen person.
    if (!CoreAccess.quickCheck(CreateTicketPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData2 = DomainRegistry.newFormData(TicketFormData.class);
    SERVICES.getService(ITicketBaseService.class).prepareCreate(formData, formData2);
    return formData2;
  }

  /**
   * The permission is built from the submitted person in charge. The base service's create works
   * on formData2, whose key, number and comment are then read back for the result.
   */
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    TicketFormData formData2 = (TicketFormData) formData;
    if (!CoreAccess.check(new CreateTicketPermission(formData2.getInChargeOf().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(ITicketBaseService.class).create(formData2);

    // Only the ticket key, number and comment go back to the client. Every other field of the
    // result keeps the defaults of a new form data.
    TicketFormData result = DomainRegistry.newFormData(TicketFormData.class);
    result.setTicketKey(formData2.getTicketKey());
    result.getTicketNo().setValue(formData2.getTicketNo().getValue());
    result.getComment().setValue(formData2.getComment().getValue());

    return result;
  }

  public AbstractFormData load(TicketFormParam formData) throws ProcessingException {
    // The read permission is checked first, with the key as given. Only after that is a null key
    // rejected as InvalidValue.
    if (!CoreAccess.check(new ReadTicketPermission(formData.getTicketKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    if (formData.getTicketKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    TicketFormData formData2 = DomainRegistry.newFormData(TicketFormData.class);

    // If the lock cannot be taken, the load still goes on. The semaphore stays null and the
    // locked-by box is filled from the veto, so the client gets the data together with who holds
    // the lock.
    if (formData.isAcquireLock()) {
      try {
        formData2.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getTicketKey()));
      }
      catch (VetoException e) {
        formData2.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData2.getLockedByBox(), e);
      }
    }

    // Each loader below writes into the same formData2, built from the same parameter object.
    ITicketBaseService baseSvc = SERVICES.getService(ITicketBaseService.class);
    baseSvc.loadTicketDataFlat(formData, formData2);
    baseSvc.loadHistoryTable(formData, formData2);
    baseSvc.loadTimesheetsTable(formData, formData2);
    baseSvc.loadReferenceTicketsTable(formData, formData2);
    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData2.getDocumentsBox(), formData2.getTicketKey());
    baseSvc.loadCustomFormFieldData(formData, formData2);
    // Opening a ticket removes the current user's notification for it.
    SERVICES.getService(INotificationBaseService.class).removeNotificationFromUser(formData2.getTicketKey());
    return formData2;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    TicketFormData formData2 = (TicketFormData) formData;
    if (!CoreAccess.check(new UpdateTicketPermission(formData2.getTicketKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    ITicketBaseService baseSvc = SERVICES.getService(ITicketBaseService.class);

    baseSvc.changeResourceActivity(formData2);

    // The stored ticket is read before storeTicketDataFlat writes the new values, so the history
    // check sees the previous state. The comparison has to stay ahead of the update.
    BsiTicket oldTicket = JPA.get(BsiTicket.class, formData2.getTicketKey());

    boolean makeHistoryEntry = isMakeHistoryEntry(formData2, oldTicket);

    baseSvc.storeTicketDataFlat(formData2, makeHistoryEntry);
    if (makeHistoryEntry) {
      // The history entry is written only after the flat data has been stored.
      baseSvc.createHistoryEntry(formData2);
    }

    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData2.getDocumentsBox(), formData2.getTicketKey());
    baseSvc.storeCustomFormFieldData(formData2);
    baseSvc.postprocessStoreTicket(formData2);
    // Returns a new, empty form data rather than the values that were stored.
    return DomainRegistry.newFormData(TicketFormData.class);
  }

  /**
   * A history entry is needed when a comment was entered or any tracked field differs from the stored ticket.
   */
  protected boolean isMakeHistoryEntry(TicketFormData formdata, BsiTicket ticket) throws ProcessingException {
    // The negated expression is true when the comment has text, or when any tracked value differs
    // from the stored one. For example, a blank comment "  " with only the sprint changed fails
    // the sprint comparison, so the method returns true. The cost estimation is compared with the
    // stored net price divided by the ticket's exchange rate: a net price of 200 at a rate of 2
    // matches a form value of 100.
    if (!((formdata.getComment().getValue() == null || "".equals(formdata.getComment().getValue().trim()))
        && CompareUtility.equals(formdata.getInChargeOf().getValue(), ticket.getResponsiblePersonKey())
        && CompareUtility.equals(formdata.getPhase().getValue(), ticket.getPhaseUid())
        && CompareUtility.equals(formdata.getEffortEstimation().getValue(), ticket.getWorkTotal())
        && CompareUtility.equals(formdata.getCostEstimation().getValue(), DECIMAL.div(ticket.getNetPrice(), SERVICES.getService(ITicketBaseService.class).getExchangeRate(ticket.getKey())))
        && CompareUtility.equals(formdata.getStoryPoints().getValue(), ticket.getStoryPoints())
        && CompareUtility.equals(formdata.getSprint().getValue(), ticket.getSprint())
        && CompareUtility.equals(formdata.getTopic().getValue(), ticket.getTopic())
        && CompareUtility.equals(formdata.getBusinessPriority().getValue(), ticket.getPriorityBusiness())
        && CompareUtility.equals(formdata.getNotes().getValue(), ticket.getTextLob())
        && CompareUtility.equals(formdata.getDueDate().getValue(), ticket.getEvtDue())
        && CompareUtility.equals(formdata.getClosedOn().getValue(), ticket.getEvtEnd())
        && CompareUtility.equals(formdata.getPriority().getValue(), ticket.getPriority())
        && CompareUtility.equals(formdata.getClassification().getValue(), ticket.getClassificationUid()))) {
      return true;
    }
    return false;
  }

  /**
   * Fills only the timesheet table into a fresh form data, for refreshing that table by itself.
   */
  public AbstractFormData loadTimesheetsTable(TicketFormParam formData) throws ProcessingException {
    AbstractFormData formData2 = DomainRegistry.newFormData(TicketFormData.class);
    SERVICES.getService(ITicketBaseService.class).loadTimesheetsTable(formData, formData2);
    return formData2;
  }

  public ScrumStoryCardReportData[] reportStoryCard(TicketKey... ticketKeys) throws ProcessingException {
    // A null or empty key list returns an empty array without calling any service.
    if (ticketKeys == null || ticketKeys.length == 0) {
      return new ScrumStoryCardReportData[0];
    }

    // Every key must pass the read check. One failing key vetoes the whole batch before any report
    // data is built.
    for (TicketKey ticketKey : ticketKeys) {
      if (!CoreAccess.check(new ReadTicketPermission(ticketKey))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    return SERVICES.getService(ITicketBaseService.class).reportStoryCard(ticketKeys);
  }

  /**
   * Returns the count given by the base service's close, or 0 for a null or empty list, without
   * calling it.
   */
  public int close(TicketKey... ticketKeys) throws ProcessingException {
    if (ticketKeys == null || ticketKeys.length == 0) {
      return 0;
    }

    // All keys are checked before any ticket is closed, so a single denied key leaves every ticket
    // unchanged.
    for (TicketKey ticketKey : ticketKeys) {
      if (!CoreAccess.check(new UpdateTicketPermission(ticketKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }
    }

    return SERVICES.getService(ITicketBaseService.class).close(ticketKeys);
  }

  /**
   * Only a change of the Business field, or a subclass of it, has any effect. For any other field
   * the form data comes back unchanged.
   */
  public AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    TicketFormData formdata = (TicketFormData) formData;

    if (TicketFormData.Business.class.isAssignableFrom(changedField)) {
      BusinessKey businessKey = formdata.getBusiness().getValue();
      // The business may be null. The person query below still runs with the same key.
      BsiBusiness business = JPA.get(BsiBusiness.class, businessKey);

      CoreBinds binds = new CoreBinds();
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("bp");
      // rank the business persons by role and take the best ranked one
      PersonKey personKey = binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class, QL.
          select("personKey").
          from(
              QL.
                  select(
                      QL.caseWhen(businessPerson.roleUid).
                          when(107910L, 1L).
                          when(2443L, 2L).
                          when(2444L, 3L),
                      QL.as(businessPerson.personKey, "personKey")).
                  from(businessPerson.TABLE).
                  where(QL.eq(businessPerson.businessKey, binds.setBusinessKey(businessKey))).
                  orderBy("1"))
          )).uniqueResult();

      // Currency and the roots of the phase and classification schemas are copied only when the
      // business exists. Otherwise the previous values stay.
      if (business != null) {
        formdata.setCurrencyUid(business.getCurrencyUid());
        formdata.setCurrencyDate(business.getCurrencyDate());
        formdata.setPhaseSchemaUid(business.getRootTicketPhaseUid());
        formdata.setClassificationSchemaUid(business.getRootTicketClassificationUid());
        // The business's root phase code is looked up, and its value uid names the starting phase.
        // That phase is set only if it exists and is active.
        ICoreCode phaseSchemaCode = CODES.getCodeType(TicketPhaseCodeType.class).getCode(business.getRootTicketPhaseUid());
        if (phaseSchemaCode != null) {
          ICoreCode phase = CODES.getCodeType(TicketPhaseCodeType.class).getCode(phaseSchemaCode.getValueUid());
          if (phase != null && phase.isActive()) {
            formdata.getPhase().setValue(phase.getId());
          }
        }
        // The business counts as valid only when both schema uids are set. With no loaded business
        // this flag is left unchanged.
        formdata.setValidBusiness(formdata.getPhaseSchemaUid() != null && formdata.getClassificationSchemaUid() != null);
      }
      // A person found by the ranked query replaces the person in charge. If none is found, the
      // earlier value is kept.
      if (personKey != null) {
        formdata.getInChargeOf().setValue(personKey);
      }
      // The person in charge, whether newly found or kept, is checked against the business and the
      // possibly new phase. The field is cleared if the check fails.
      if (!isInChargeOfValid(formdata.getInChargeOf().getValue(), businessKey, formdata.getPhase().getValue())) {
        formdata.getInChargeOf().setValue(null);
      }
    }

    return formdata;
  }

  public Uid getBusinessStateForTicket(TicketKey ticketKey) throws ProcessingException {
    BsiBusiness_aliased business = new BsiBusiness_aliased("p");
    BsiTicket_aliased ticket = new BsiTicket_aliased("t");

    CoreBinds binds = new CoreBinds();

    // The left outer join keeps the ticket row even without a linked business, in which case the
    // status column is null.
    Uid businessState = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.
        select(
            QL.as(business.statusUid, "businessState")).
        from(ticket.TABLE).
        leftOuterJoinImplicit(ticket.joinBusiness, business.ALIAS).
        where(
            QL.eq(ticket.key, binds.setTicketKey(ticketKey))))).uniqueResult();

    return businessState;
  }

  public void addTicketToTestcase(TestcaseKey[] testcaseKey, TicketKey... ticketKey) throws ProcessingException {
    // Existing links for these pairs are removed first, so adding a link that already exists does
    // not persist a second row with the same composite key.
    removeTicketFromTestcase(testcaseKey, ticketKey);
    if (ticketKey == null || testcaseKey == null) {
      return;
    }

    // Null keys, and keys whose testcase or ticket does not exist, are skipped. For example, 2
    // valid testcases and 3 valid tickets give 6 new link rows.
    for (TestcaseKey testcaseKey2 : testcaseKey) {
      if (testcaseKey2 == null || !JPA.exists(BsiTestcase.class, testcaseKey2)) {
        continue;
      }

      for (TicketKey ticketKey2 : ticketKey) {
        if (ticketKey2 == null || !JPA.exists(BsiTicket.class, ticketKey2)) {
          continue;
        }

        BsiTestcaseTicket testcaseTicket = ServerDomainRegistry.newJPAEntity(BsiTestcaseTicket.class);
        testcaseTicket.setCompositeKey(TestcaseTicketKey.createEx(testcaseKey2, ticketKey2));
        JPA.persist(testcaseTicket);
      }
    }
  }

  public void removeTicketFromTestcase(TestcaseKey[] testcaseKey, TicketKey... ticketKey) throws ProcessingException {
    // Nothing is deleted when either array is null or the testcase array is empty.
    if (ticketKey == null || testcaseKey == null || testcaseKey.length <= 0) {
      return;
    }

    BsiTestcaseTicket_aliased aliasTestcaseProblem = new BsiTestcaseTicket_aliased();

    CoreBinds binds = new CoreBinds();
    // Selects every link row whose ticket key is in the ticket list and whose testcase key is in
    // the testcase list. Each row is then deleted through JPA one by one.
    for (BsiTestcaseTicket testcaseTicket : binds.applyQueryParameters(JPA.createSQL92Query(BsiTestcaseTicket.class, QL.
        select("*").
        from(aliasTestcaseProblem.TABLE).
        where(
            QL.in(aliasTestcaseProblem.ticketKey, binds.setList(ticketKey)),
            QL.in(aliasTestcaseProblem.testcaseKey, binds.setList(testcaseKey))))).list()) {
      JPA.delete(testcaseTicket);
    }
  }

  public boolean isInChargeOfValid(PersonKey personKey, BusinessKey businessKey, Uid phaseUid) throws ProcessingException {
    // Delegates to the base service, which decides whether the person may be in charge for this
    // business and phase.
    return SERVICES.getService(ITicketBaseService.class).isInChargeOfValid(personKey, businessKey, phaseUid);
  }

  /**
   * Returns true only if the person is valid for every business, and stops at the first business
   * that fails. An empty array yields true.
   */
  public boolean isInChargeOfValid(PersonKey personKey, BusinessKey[] businessKeys, Uid phaseUid) throws ProcessingException {
    boolean ret = true;
    for (BusinessKey businessKey : businessKeys) {
      ret = ret && isInChargeOfValid(personKey, businessKey, phaseUid);
      if (!ret) {
        return false;
      }
    }
    return ret;
  }

  @Override
  public boolean isPhaseValid(BusinessKey businessKey, Uid currentPhaseUid, Uid newPhaseUid) throws ProcessingException {
    // Delegates the check of a phase change from the current to the new phase within the business.
    return SERVICES.getService(ITicketBaseService.class).isPhaseValid(businessKey, currentPhaseUid, newPhaseUid);
  }

  public boolean isShowOnWeb(TicketKey ticketKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Unlike the other queries, this one names the entity and its attributes as strings rather
    // than through an aliased class.
    Boolean isShowOnWeb = binds.applyQueryParameters(JPA.createSQL92Query(Boolean.class, QL.
        select(QL.as("showOnWeb", "isShowOnWeb")).
        from("BsiTicket").
        where(
            QL.eq("key", binds.setTicketKey(ticketKey))))).uniqueResult();
    // nvl turns a missing row or a null flag into false.
    return BooleanUtility.nvl(isShowOnWeb);
  }
}
