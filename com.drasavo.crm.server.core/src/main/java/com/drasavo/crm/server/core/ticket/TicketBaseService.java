/*
 * Server-side ticket service that creates, loads, updates and closes tickets and emails
 * notifications about changes. A save runs create, then storeTicketDataFlat,
 * storeCustomFormFieldData, createHistoryEntry, document storage and finally
 * postprocessStoreTicket. That last step closes or reopens history rows and queues the form on a
 * TicketTransactionMember held once per transaction. When the member's commit callback fires,
 * checkAndNotifyTicket picks recipients and notifyTicket builds one MimeMessage per language and
 * complete-history pair. A background ServerJob then sends those messages. Loading fills the same
 * TicketFormData from the entity, history, timesheet and reference queries, and close locks each
 * ticket with a semaphore before ending it.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView_aliased;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.payment.BsiPaymentPosition_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.cache.ITransactionalCacheCommitCallback;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity_aliased;
import com.drasavo.crm.server.core.employee.resource.BsiResource_aliased;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcaseTicket;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.IUserBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessLookupCall;
import com.drasavo.crm.shared.core.common.CoreHtmlUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractDomainKeyLookupCall;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonLookupCall;
import com.drasavo.crm.shared.core.ticket.IPersonForTicketLookupService;
import com.drasavo.crm.shared.core.ticket.IPhaseLookupService;
import com.drasavo.crm.shared.core.ticket.ITicketHistoryObjectFacade;
import com.drasavo.crm.shared.core.ticket.PersonForTicketLookupCall;
import com.drasavo.crm.shared.core.ticket.PhaseLookupCall;
import com.drasavo.crm.shared.core.ticket.ReadTicketPermission;
import com.drasavo.crm.shared.core.ticket.ScrumStoryCardReportData;
import com.drasavo.crm.shared.core.ticket.StoryPointsCodeType;
import com.drasavo.crm.shared.core.ticket.TicketClassificationCodeType;
import com.drasavo.crm.shared.core.ticket.TicketFormData;
import com.drasavo.crm.shared.core.ticket.TicketFormParam;
import com.drasavo.crm.shared.core.ticket.TicketHistoryFormData;
import com.drasavo.crm.shared.core.ticket.TicketHistoryKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketNotificationRuleCodeType;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;
import com.drasavo.crm.shared.core.ticket.UpdateTicketPermission;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseTicketKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;
import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.MatrixUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.BasicTransformerAdapter;

/**
 * Keeps no state of its own; the only shared state is the TicketTransactionMember held by the
 * current transaction. Nearly every public method casts its AbstractFormData argument to
 * TicketFormData, so passing any other form type fails with a ClassCastException before anything
 * is written.
 */
public class TicketBaseService extends AbstractService implements ITicketBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TicketBaseService.class);
  /**
   * Line separator for the plain-text notification body built in getPlainTextEmail.
   */
  protected static final String NEW_LINE="\n";
  protected static final String NEW_LINE_HTML="<br/>";
  protected static final String DIVIDER =":\n *  ";
  protected static final String NULL_VALUE_STRING=" - ";

  /**
   * Prefills a new-ticket form from the caller's parameters and writes nothing to the database. It
   * is meant to run before create, which persists the ticket. The ticket key copied here may still
   * be null for a ticket that does not exist yet.
   */
  @Override
  public void prepareCreate(TicketFormParam param, AbstractFormData formData) {
    TicketFormData f = (TicketFormData) formData;
    
    f.setTicketKey(param.getTicketKey());
    f.setTestcaseKey(param.getTestcaseKey());
    // The reporter defaults to the person of the logged-in user, so a form opened without an
    // explicit reporter is attributed to whoever creates it.
    if (param.getReportedByKey() == null){
      f.getReportedBy().setValue(AbstractCoreServerSession.get().getUserPersonKey()); //defaults the ticket reporter on the current person
    }else{
      f.getReportedBy().setValue(param.getReportedByKey());
    }
    
    f.getBusiness().setValue(param.getBusinessKey());    
    f.getActivity().setValue(param.getProjectActivityKey());
    f.setInitializeAsScrumTicket(param.isInitializeAsScrumTicket());
    // External visibility starts as true exactly when the current session belongs to a web user,
    // and as false for every other session.
    f.getVisibleForExternal().setValue(AbstractCoreServerSession.get().isWebUser());
  }

  /**
   * Creates a ticket in a fixed order, and each step depends on the one before it. The key and
   * number must exist before the flat data is stored. The history entry needs the stored data, and
   * postprocessStoreTicket comes last because it reads the closed-on field and queues the
   * notification.
   */
  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    TicketFormData f = (TicketFormData)formData;

    // The entity is persisted before its fields are filled so that it has a key. That key is
    // copied into the form, and storeTicketDataFlat uses it to load the ticket again.
    BsiTicket newTicket = ServerDomainRegistry.newJPAEntity(BsiTicket.class);
    JPA.persist(newTicket);

    newTicket.setBusinessKey(f.getBusiness().getValue());
    // The ticket number comes from a database sequence and is stored as text. A next value of
    // 4711, for example, is stored as "4711" and handed back to the form as the Long 4711.
    long nextValue = JPA.generateSequenceNextValue("BSI_TICKET_NO_SEQ");
    newTicket.setTicketNo(nextValue + "");
    newTicket.setDescriptionLob(f.getDescription().getValue());
    // The delivery event is stamped with the creation time; later saves through
    // storeTicketDataFlat do not touch it.
    newTicket.setEvtDelivery(new Date());

    f.setTicketKey(newTicket.getKey());
    f.getTicketNo().setValue(Long.valueOf(newTicket.getTicketNo()));

    // Passing true resets the phase start timestamp to now, so a new ticket's first phase starts
    // at creation.
    storeTicketDataFlat(f, true);
    storeCustomFormFieldData(f);

    // The description is copied into the comment field, which makes it the text of the ticket's
    // first history entry.
    f.getComment().setValue(f.getDescription().getValue());
    createHistoryEntry(f);


    //store documents
    IDocumentBoxBaseService svc = SERVICES.getService(IDocumentBoxBaseService.class);
    svc.storeDocuments(f.getDocumentsBox(), f.getTicketKey());

    // Runs after the history entry and documents exist, because it reopens the newest history row
    // and queues the notification mail for commit.
    postprocessStoreTicket(f);

  }

  /**
   * Saves the custom attribute values of the form under the ticket key. The form must already
   * carry that key, which create and loadTicketDataFlat both set.
   */
  @Override
  public void storeCustomFormFieldData(AbstractFormData formData) throws ProcessingException {
    TicketFormData f = (TicketFormData) formData;

    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(f.getTicketKey(), f);
  }

  /**
   * Brings history rows and notifications in line with the closed-on field after a save. A closed
   * ticket gets an end date on every open history row and loses its notifications. An open ticket
   * gets its newest history row reopened, every other open row ended, notifications for the person
   * in charge, and its form queued for mail at commit time.
   */
  @Override
  public void postprocessStoreTicket(AbstractFormData formData) throws ProcessingException{
    TicketFormData f = (TicketFormData) formData;

    // Existing notifications are removed first, so the open branch rebuilds them from the current
    // person in charge and no stale entry is left for a previous one.
    SERVICES.getService(INotificationBaseService.class) // ensure slate
        .removeNotifications(f.getTicketKey());

    // Two aliases of the history table are needed because the subquery for the newest start time
    // scans the same table independently of the outer query.
    BsiTicketHistory_aliased problemHistory = new BsiTicketHistory_aliased();
    BsiTicketHistory_aliased problemHistoryX = new BsiTicketHistory_aliased();

    // A value in the closed-on field means the ticket is closed; an empty value means it is open
    // or has been reopened.
    if(f.getClosedOn().getValue() != null){ // CLOSE
      // update all open history entries to close
      CoreBinds binds = new CoreBinds();
      // Only rows without an end date are touched, so end dates already recorded on history rows
      // are kept.
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
          QL.update(problemHistory.TABLE)
          .set(problemHistory.evtEnd, QL.currentDate())
          .where(
              QL.eq(problemHistory.ticketKey, binds.setTicketKey(f.getTicketKey())), QL.isNull(problemHistory.evtEnd)
          )
      )).executeUpdate();

      // delete all notifications
      SERVICES.getService(INotificationBaseService.class).removeNotifications(f.getTicketKey());
    }
    else{// OPEN
      //open last history entry and close any other possibly open entries
      CoreBinds binds = new CoreBinds();
      // Finds the newest history entry: among the rows whose start equals the ticket's latest
      // start, it takes the highest key. For rows (key 5, 10:00), (key 7, 10:00) and (key 3,
      // 09:00) the result is key 7, which breaks the tie between entries started at the same
      // moment.
      TicketHistoryKey maxProblemHistoryKey = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
          TicketHistoryKey.class,
          QL
            .select(QL.max(problemHistory.key))
            .from(problemHistory.TABLE)
            .where(
                QL.eq(problemHistory.ticketKey, binds.setTicketKey(f.getTicketKey())),
                QL.eq(problemHistory.evtStart,
                    QL.select(QL.max(problemHistoryX.evtStart))
                      .from(problemHistoryX.TABLE)
                      .where(
                          QL.eq(problemHistoryX.ticketKey, binds.setTicketKey(f.getTicketKey()))
                      )
                )
            )
      )).uniqueResult();

      // The binds are cleared so that the update gets a fresh parameter set; the ticket key is
      // bound again inside it.
      binds.clear();
      // A single update sets the newest entry's end to null, which reopens it. Every other row
      // keeps its end date or, if still open, gets the current timestamp. Continuing the example,
      // key 7 becomes open, key 5 is ended now, and key 3 keeps its earlier end.
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
          QL.update(problemHistory.TABLE)
          .set(problemHistory.evtEnd, 
              QL.caseWhen().
                 when(QL.eq(problemHistory.key, binds.setTicketHistoryKey(maxProblemHistoryKey)), QL.NULL_DATE).
                 otherwise(QL.coalesce(problemHistory.evtEnd, QL.currentTimestamp()))
              )
          .where(
              QL.eq(problemHistory.ticketKey, binds.setTicketKey(f.getTicketKey()))
          )
      )).executeUpdate();


      // feed notifications
      UserKey inChargeOfUserKey = SERVICES.getService(IUserBaseService.class).resolveUserKey(f.getInChargeOf().getValue());
      // Notifications are only set when the person in charge resolves to a user; a person without
      // a user account gets none.
      if(inChargeOfUserKey != null)
        SERVICES.getService(INotificationBaseService.class).setNotifications(f.getTicketKey(), inChargeOfUserKey);


      // notify responsibles
      TicketTransactionMember tm=ensureTransactionMember();
      List<TicketFormData> ticketsToNotifyList = tm.getTicketsToNotifyList();
      // The list is created on the first save in a transaction and stored back on the member, so
      // later saves in the same transaction append to it.
      if (ticketsToNotifyList == null ) {
        ticketsToNotifyList = new ArrayList<TicketFormData>();
      }
      ticketsToNotifyList.add(f);
      tm.setTicketsToNotifyList(ticketsToNotifyList);
    }
  }

  /**
   * Copies the form onto the stored ticket entity and converts the cost estimate into the stored
   * net price. The ticket must already exist under the form's key. When changeStartPhaseDate is
   * true the phase start is reset to now, which create uses for a new ticket.
   */
  @Override
  public void storeTicketDataFlat(AbstractFormData formData, boolean changeStartPhaseDate) throws ProcessingException {
    TicketFormData f = (TicketFormData) formData;

    BsiTicket problem = JPA.get(BsiTicket.class, f.getTicketKey());
    fromFormDataToEntityBean(f, problem);

    // The form's cost estimate is multiplied by the ticket's exchange rate to get the stored net
    // price, and loadTicketDataFlat divides by the same rate. With a cost of 100 and a rate of 1.5
    // the net price is 150, and loading shows 100 again. The rate is looked up after the form's
    // currency uid and date have been copied onto the entity.
    BigDecimal offerValue = null;
    if (f.getCostEstimation().getValue() != null) {
      offerValue = DECIMAL.mul(f.getCostEstimation().getValue(), getExchangeRate(f.getTicketKey()));
    }
    problem.setNetPrice (offerValue);

    if(changeStartPhaseDate){
      problem.setEvtPhaseStart(new Date());
    }

    //join with test case
    if (f.getTestcaseKey() != null) {
      TestcaseTicketKey memberKey = TestcaseTicketKey.createEx(f.getTestcaseKey(), problem.getKey());
      if (JPA.get(BsiTestcaseTicket.class, memberKey) == null) {
        BsiTestcaseTicket problemforTest = ServerDomainRegistry.newJPAEntity(BsiTestcaseTicket.class);
        problemforTest.setCompositeKey(memberKey);
        JPA.persist(problemforTest);
      }
    }

  }

  /**
   * Writes one history entry that snapshots the ticket's current business, phase, person in
   * charge, classification, sprint, priority, estimates and the form's comment. The entry is built
   * through a facade over a TicketHistoryFormData and persisted by the history service. If no
   * history key comes back, the step is treated as failed and a ProcessingException is raised.
   */
  @Override
  public void createHistoryEntry(AbstractFormData formData) throws ProcessingException{
    TicketFormData f = (TicketFormData) formData;

    AbstractFormData e = (AbstractFormData) DomainRegistry.newFormData(TicketHistoryFormData.class);
    ITicketHistoryObjectFacade problemEntryFacade = DomainRegistry.newObjectFacade(ITicketHistoryObjectFacade.class, e);
    problemEntryFacade.setBusinessKey(f.getBusiness().getValue());
    problemEntryFacade.setTicketKey(f.getTicketKey());
    problemEntryFacade.setPhaseUid(f.getPhase().getValue());
    problemEntryFacade.setInChargeOfPersonKey(f.getInChargeOf().getValue());
    problemEntryFacade.setComment(f.getComment().getValue());
    problemEntryFacade.setClassificationUid(f.getClassification().getValue());

    problemEntryFacade.setSprint(f.getSprint().getValue());
    problemEntryFacade.setPriority(f.getPriority().getValue());

    problemEntryFacade.setStoryPoints(f.getStoryPoints().getValue());
    problemEntryFacade.setEffortEstimation(f.getEffortEstimation().getValue());
    problemEntryFacade.setCostEstimation(f.getCostEstimation().getValue());

    ITicketHistoryBaseService serviceHistory = SERVICES.getService(ITicketHistoryBaseService.class);
    serviceHistory.createImpl(e);

    if (problemEntryFacade.getTicketHistoryKey() == null) {
      throw new ProcessingException(TEXTS.get("UnexpectedErrorOccured") + " / TicketHistoryNr: " + problemEntryFacade.getTicketHistoryKey());
    }
  }

  /**
   * Fills the form from the stored ticket, adds the hours worked on it and converts the net price
   * back into a cost estimate. A null key or a missing ticket is rejected with a VetoException
   * before anything is set.
   */
  @Override
  public void loadTicketDataFlat(TicketFormParam param, AbstractFormData formData) throws ProcessingException {
    if (param.getTicketKey() == null) throw new VetoException(TEXTS.get("InvalidValue"));

    TicketFormData f = (TicketFormData) formData;
    BsiTicket problem = JPA.get(BsiTicket.class, param.getTicketKey());
    if (problem == null) throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Ticket")));

    fromEntityBeanToFormData(problem, f);

    // The worked hours are the sum of the durations of all resources booked on this ticket, with
    // key 0 excluded explicitly. In SQL, the sum over no rows is null, so a ticket without
    // bookings shows an empty value rather than zero.
    BsiResource_aliased resource = new BsiResource_aliased("R");
    CoreBinds binds = new CoreBinds();
    BigDecimal resourceDuration = binds.applyQueryParameters(JPA.createSQL92Query(BigDecimal.class,
        QL.select(QL.sum(resource.duration))
        .from(resource.TABLE)
        .where(
            QL.eq(resource.ticketKey, binds.setTicketKey(problem.getKey())),
            QL.ne(resource.ticketKey, 0L)
        )
    )).uniqueResult();

    f.getWorkedH().setValue(resourceDuration);
    // Reverses the conversion done in storeTicketDataFlat: a stored net price of 150 at a rate of
    // 1.5 gives back a cost estimate of 100.
    f.getCostEstimation().setValue(DECIMAL.div(problem.getNetPrice(), getExchangeRate(problem.getKey())));

    // The phase and classification schema uids come from the ticket's business. If the business is
    // not found, these two fields keep whatever value the form already had.
    BsiBusiness business = JPA.getSuperUser(BsiBusiness.class, problem.getBusinessKey());
    if (business != null) {
      f.setPhaseSchemaUid(business.getRootTicketPhaseUid());
      f.setClassificationSchemaUid(business.getRootTicketClassificationUid());
    }
  }

  /**
   * Lists the tickets whose reference ticket is this one, one level deep. Rows are cleared first,
   * so loading twice does not duplicate them.
   */
  @Override
  public void loadReferenceTicketsTable(TicketFormParam param, AbstractFormData formData) throws ProcessingException {
    if(param.getTicketKey() == null) throw new VetoException(TEXTS.get("InvalidValue"));
    TicketFormData f = (TicketFormData) formData;

    BsiTicket_aliased aliasProblem = new BsiTicket_aliased("P");
    BsiTicket_aliased aliasProblem2 = new BsiTicket_aliased("P2");
    
    CoreBinds binds = new CoreBinds();
    TicketFormData.ReferenceTickets referenceTickets = f.getReferenceTickets();
    referenceTickets.clearRows();
    // Each row carries the referencing ticket's key and a code name. The code name joins the
    // reference, the value of QL.unlessEmptyString on that reference and '-', and the display
    // name. It also carries the phase text in the session language and the number of tickets that
    // in turn reference that ticket.
    List<Object[]> list = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            aliasProblem.key,
            binds.printf("%s%s%s", aliasProblem.reference, QL.unlessEmptyString(aliasProblem.reference, "'-'"), aliasProblem.displayName),
            bsiutl_.ucText(aliasProblem.phaseUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
            QL.select(
                QL.count(aliasProblem2.key)
            ).from(aliasProblem2.TABLE)
            .where(
                QL.eq(aliasProblem2.referenceTicketKey, aliasProblem.key)
            )
        )
        .from(aliasProblem.TABLE)
        .where(
            QL.eq(aliasProblem.referenceTicketKey, binds.setTicketKey(param.getTicketKey()))
        )
    )).list();
    
    
    for (Object[] item : list) {
      TicketFormData.ReferenceTickets.ReferenceTicketsRowData row = referenceTickets.addRow();
      row.setId((TicketKey) item[0]);
      row.setCodeName(TypeCastUtility.castValue(item[1], String.class));
      row.setPhase(TypeCastUtility.castValue(item[2], String.class));
      row.setNumberOfReferencedTickets(TypeCastUtility.castValue(item[3], Long.class));
    }
  }

  /**
   * Loads the custom attribute values that storeCustomFormFieldData saved for the ticket key; a
   * null key is vetoed.
   */
  @Override
  public void loadCustomFormFieldData(TicketFormParam param, AbstractFormData formData) throws ProcessingException {
    if(param.getTicketKey() == null) throw new VetoException(TEXTS.get("InvalidValue"));

    TicketFormData f = (TicketFormData) formData;

    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(param.getTicketKey(), f);
  }

  /**
   * Refills the history table of the form. The query filters on the ticket key already set on the
   * form, not on the parameter's key, so the form has to carry that key, as loadTicketDataFlat
   * sets it.
   */
  @Override
  public void loadHistoryTable(TicketFormParam param, AbstractFormData formData) throws ProcessingException {
    if(param.getTicketKey() == null) throw new VetoException(TEXTS.get("InvalidValue"));

    TicketFormData f = (TicketFormData) formData;

    TicketFormData.HistoryTable historyTable = f.getHistoryTable();
    historyTable.clearRows();

    // calculate exchangeRate
    BigDecimal exchangeRate = getExchangeRate(param.getTicketKey());

    CoreBinds binds = new CoreBinds();
    // Entries come oldest start first; when two entries share the same start, the higher key comes
    // first.
    List<BsiTicketHistory> ticketHistoryList = binds.applyQueryParameters(JPA.createSQL92Query(BsiTicketHistory.class,
        QL.select(QL.col("*"))
        .from("BsiTicketHistory")
        .where(
            QL.eq("ticketKey", binds.setTicketKey(f.getTicketKey()))
        )
        .orderBy(
            "evtStart",
            QL.desc("key")
        )
    )).list();

    TicketFormData.HistoryTable.HistoryTableRowData row = null;
    for (BsiTicketHistory ticketHistory : ticketHistoryList) {
      row = historyTable.addRow();
      fromEntityBeanToTableRowData(ticketHistory, row);

      row.setCostEstimation(DECIMAL.div(ticketHistory.getNetPrice(), exchangeRate));
    }
  }

  /**
   * Loads the resources booked on the ticket into the timesheets table, newest work date first.
   * The result transformer writes the rows straight into that table, so the list returned by the
   * query is not used.
   */
  @Override
  public void loadTimesheetsTable(TicketFormParam param, AbstractFormData formData) throws ProcessingException {
    if(param.getTicketKey() == null) throw new VetoException(TEXTS.get("InvalidValue"));

    TicketFormData f = (TicketFormData) formData;

    BsiProjectActivity_aliased projectActivity = new BsiProjectActivity_aliased("a");
    BsiBusiness_aliased business = new BsiBusiness_aliased("p");
    BsiPaymentPosition_aliased paymentPos = new BsiPaymentPosition_aliased("pp");
    BsiResource_aliased resource = new BsiResource_aliased("r");
    BsiUcCurrency_aliased projectActivityCurrency = new BsiUcCurrency_aliased("ax");
    BsiUcCurrency_aliased resourceCurrency = new BsiUcCurrency_aliased("x");
    
    Uid sessionCurrencyUid = AbstractCoreServerSession.get().getCurrencyUid();
    
    CoreBinds binds = new CoreBinds();
    // Inner joins to the activity, its business and the two currency rows drop any resource that
    // lacks one of them. Both currency joins take the session currency at the resource's or the
    // activity's currency date. The left join to payment positions keeps uninvoiced resources, and
    // their invoiced flag comes out false.
    String sql = 
        QL.select(
            QL.as(resource.key,"id"),
            QL.as(QL.caseWhen().when(QL.isNull(paymentPos.resourceKey),QL.FALSE).otherwise(QL.TRUE),"invoiced"),
            QL.as(resource.typeUid,"type"),
            QL.as(resource.evtWork,"workDate"),
            QL.as(QL.caseWhen(resource.typeUid).when(24172L, resource.duration),"durationH"),
           QL.as(QL.caseWhen(resource.typeUid)
               .when(24172L, QL.multiplyDec(resource.duration,QL.divideDec(projectActivity.netPriceRate,projectActivityCurrency.exchangeRate)))
               .otherwise(QL.divideDec(QL.coalesce(resource.costs,"0"),resourceCurrency.exchangeRate)),
           "costs"),
            QL.as(resourceCurrency.currencyUid,"currency"),
            QL.as(resource.textLob,"timesheetText"),
            QL.as(resource.billable,"billable")
        )
        .from(resource.TABLE)
        .joinImplicit(resource.joinActivity, projectActivity.ALIAS)
        .join(resourceCurrency.TABLE, 
            QL.eq(resourceCurrency.currencyDate, resource.currencyDate),
            QL.eq(resourceCurrency.currencyUid,binds.setUid(sessionCurrencyUid))
        )
        .joinImplicit(projectActivity.joinBusiness,business.ALIAS)
        .join(projectActivityCurrency.TABLE, 
            QL.eq(projectActivityCurrency.currencyDate, projectActivity.currencyDate),
            QL.eq(projectActivityCurrency.currencyUid,binds.setUid(sessionCurrencyUid))
        )
        .leftOuterJoinImplicit(resource.joinPaymentPositions, paymentPos.ALIAS)
        .where(
                QL.eq(resource.ticketKey, binds.setTicketKey(param.getTicketKey()))
        )
        .orderBy(
                QL.desc(resource.evtWork)
        )
        .toString();
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).setResultTransformer(new TableBeanDataResultTransformer(f.getTimesheetsTable())).list();

  }

  /**
   * Builds the story card bookmarks for every given ticket the user may read.
   */
  @Override
  public ScrumStoryCardReportData[] reportStoryCard(TicketKey... ticketKeys) throws ProcessingException {
    List<ScrumStoryCardReportData> result = new ArrayList<ScrumStoryCardReportData>();
    for (TicketKey ticketKey : ticketKeys) {
      if (CoreAccess.check(new ReadTicketPermission(ticketKey))) {
        
        BsiTicket_aliased ticket = new BsiTicket_aliased("b");
        CoreBinds binds = new CoreBinds();
        // The select returns one row of alternating literal labels and values.
        // MatrixUtility.toTupels turns it into label and value bookmarks for the report. A stored
        // story point value of -1 is printed as "?", and any other value is printed as its number.
        Object[][] docBook = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL.select(
                binds.setString("storyNo"), ticket.ticketNo,
                binds.setString("storyName"), ticket.displayName, 
                binds.setString("storyPriority"), ticket.priority,
                binds.setString("storySprint"), ticket.sprint,
                binds.setString("storyPoints"), 
                QL.caseWhen(ticket.storyPoints).when(-1L,binds.setString("?")).otherwise(QL.castString(ticket.storyPoints)),
                binds.setString("storyDescription"), ticket.descriptionLob
            )
            .from(ticket.TABLE)
            .where(
                QL.eq(ticket.key, binds.setTicketKey(ticketKey))
            )
        )).list().toArray(new Object[0][]);
        ScrumStoryCardReportData reportData = new ScrumStoryCardReportData();
        reportData.setDocBookmarks(MatrixUtility.toTupels(docBook));
        result.add(reportData);
      }
    }
    return result.toArray(new ScrumStoryCardReportData[result.size()]);
  }

  /**
   * Closes each ticket the user may update and returns how many ticket rows got an end date.
   * Tickets without permission are skipped. For each remaining ticket it takes the semaphore,
   * loads the ticket, writes a history entry, sets the same end time on the ticket and its open
   * history rows, and removes its notifications. A ticket that is already closed still gets a
   * history entry but adds 0 to the count.
   */
  @Override
  public int close(TicketKey... ticketKey) throws ProcessingException {
    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);
    int retVal = 0;
    for (TicketKey key : ticketKey) {
      if (!CoreAccess.check(new UpdateTicketPermission(key))) {
        continue;
      }
      SemaphoreToken semaphore = null;
      try {
        try {
          // The semaphore keeps two closes, or a close and another locked operation, from working
          // on the same ticket at once. It is released in the finally block even when a later step
          // throws.
          semaphore = semaphoreService.acquire(key);
        }
        catch (VetoException e) {
          // A single requested ticket that is locked is reported to the caller. With several keys
          // a locked ticket is skipped: close(a, b) with b locked closes only a.
          if (ticketKey.length == 1) {
            // a single locked ticket is reported, otherwise it is skipped
            throw e;
          }
          // The continue still runs the finally block, but the semaphore is still null there, so
          // nothing is released for the skipped ticket.
          continue;
        }

        AbstractFormData f = DomainRegistry.newFormData(TicketFormData.class);
        TicketFormParam param = DomainRegistry.newFormParam(TicketFormParam.class, PartitionUid.get());
        param.setTicketKey(key);
        
        this.loadTicketDataFlat(param, f);

        // The history entry is written from the freshly loaded form before the end dates are set,
        // so the entry itself is still open when the following update ends it.
        this.createHistoryEntry(f);
        // One timestamp is used for both updates, so the ticket and its history rows end at
        // exactly the same moment.
        Date now = CoreUtility.now();
        CoreBinds binds = new CoreBinds();
        retVal += binds.applyQueryParameters(JPA.createSQL92Query(
            QL.update("BsiTicket")
            .set(
                "evtEnd", binds.setDate(now)
            )
            .where(
                QL.eq("key", binds.setTicketKey(key)),
                QL.isNull("evtEnd")
            )
        )).executeUpdate();
        
        binds.clear();
        binds.applyQueryParameters(JPA.createSQL92Query(
            QL.update("BsiTicketHistory")
            .set(
                "evtEnd", binds.setDate(now)
            )
            .where(
                QL.eq("ticketKey", binds.setTicketKey(key)),
                QL.isNull("evtEnd")
            )
        )).executeUpdate();
        
        // delete all notifications for the ticket being closed
        SERVICES.getService(INotificationBaseService.class).removeNotifications(key);
      }
      finally {
        if (semaphore != null) {
          semaphoreService.release(semaphore);
        }
      }
    }// end of foreach-ticketKey
    return retVal;
  }

  /**
   * A phase change is valid when the new phase appears among the phases the lookup service offers
   * for this business, starting from the current phase. Any phase missing from that list is
   * rejected.
   */
  @Override
  public boolean isPhaseValid(BusinessKey businessKey, Uid currentPhaseUid, Uid newPhaseUid) throws ProcessingException {
    PhaseLookupCall call = new PhaseLookupCall();
    call.setMaster(businessKey);
    call.setCurrentPhaseUid(currentPhaseUid);
    LookupRow[] rows = SERVICES.getService(IPhaseLookupService.class).getDataByAll(call);
    for (LookupRow row : rows) {
      if (row.getKey().equals(newPhaseUid)) return true;
    }

    return false;
  }

  /**
   * A person may be in charge when the lookup, limited to this business, this phase and active
   * entries, returns at least one row for them. A null or empty result means not valid.
   */
  @Override
  public boolean isInChargeOfValid(PersonKey personKey, BusinessKey businessKey, Uid phaseUid) throws ProcessingException {
    PersonForTicketLookupCall call = new PersonForTicketLookupCall();
    call.setValidatePersonKey(personKey);
    call.setMaster(businessKey);
    call.setPhaseUid(phaseUid);
    call.setActive(TriState.TRUE);

    LookupRow[] rows = SERVICES.getService(IPersonForTicketLookupService.class).getDataByAll(call);
    if (rows == null || rows.length == 0) return false;

    return true;
  }

  /**
   * Only runs when the form asks for it. It moves every uninvoiced resource of the ticket that is
   * booked on another activity to the form's activity. Each moved resource then takes its billable
   * flag from that activity. Resources already linked to a payment position are never moved.
   */
  @Override
  public void changeResourceActivity(AbstractFormData formData) throws ProcessingException {
    TicketFormData f = (TicketFormData) formData;
    if (f.isChangeResourceActivity()) {

      BsiProjectActivity_aliased activity = new BsiProjectActivity_aliased("A");
      BsiResource_aliased resource = new BsiResource_aliased("R");
      BsiPaymentPosition_aliased paymentPos = new BsiPaymentPosition_aliased("PP");
      BsiProjectActivity bsiActivity = JPA.getSuperUser(BsiProjectActivity.class,f.getActivity().getValue());
      
      if(bsiActivity != null){
        // The date check only applies when the target activity exists and has a start or an end.
        // Without either, any resource may be moved regardless of its work date.
        if(bsiActivity.getEvtStart() != null || bsiActivity.getEvtEnd() != null){
          CoreBinds binds = new CoreBinds();
          QL.ICondition dateRange = null;
          // The start is cut to midnight and the end is pushed to midnight of the next day, so
          // whole days count. An activity from day 2 at 10:15 to day 5 at 08:00 accepts work dates
          // from day 2 at 00:00 up to, but not including, day 6 at 00:00.
          if (bsiActivity.getEvtStart() != null) {
            dateRange = QL.ge(resource.evtWork, binds.setDate(DateUtility.truncDate(bsiActivity.getEvtStart())));
          }

          if (bsiActivity.getEvtEnd() != null) {
            QL.ICondition toCondition = QL.lt(resource.evtWork, binds.setDate(DateUtility.addDays(DateUtility.truncDate(bsiActivity.getEvtEnd()), 1)));
            dateRange = dateRange == null ? toCondition : QL.and(dateRange, toCondition);
          }
          
          // Counts uninvoiced resources of the ticket on other activities whose work date falls
          // outside that range. Row-level constraints are switched off, so resources the user
          // cannot see are counted too.
          long count = binds.applyQueryParameters(JPA.createSQL92Query(Long.class,
              QL.select(
                  QL.count("1")
              ).from(resource.TABLE)
              .where(
                  QL.eq(resource.ticketKey, binds.setTicketKey(f.getTicketKey())),
                  QL.ne(resource.activityKey, binds.setProjectActivityKey(bsiActivity.getKey())),
                  
                  QL.notExistsInTable(paymentPos.TABLE)
                    .where(
                        QL.eq(paymentPos.resourceKey, resource.key)
                    ),
                  QL.not(dateRange)
              )
          )).enableRowLevelConstraints(false).uniqueResult();
          
          // Even one such resource vetoes the whole move, so no resource changes activity while
          // any of them would leave the activity's period.
          if(count > 0) throw new VetoException(TEXTS.get("TicketHasTimesheetEntriesOutsideTheActivityPeriod"));
        }
        
      }

      CoreBinds binds = new CoreBinds();
      // The billable flag is copied from the target activity, or set to 0 when no activity with
      // that key is found. Row-level constraints are off again, so the move also covers resources
      // the user cannot see.
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL.update(resource.TABLE)
          .set(resource.activityKey, binds.setProjectActivityKey(f.getActivity().getValue()))
          .set(resource.billable, 
              QL.coalesce(
                  QL.select(activity.billable)
                    .from(activity.TABLE)
                    .where(
                        QL.eq(activity.key, binds.setProjectActivityKey(f.getActivity().getValue()))
                    ),
              "0")
          )
          .where(
              QL.eq(resource.ticketKey, binds.setTicketKey(f.getTicketKey())),
              QL.ne(resource.activityKey, binds.setProjectActivityKey(f.getActivity().getValue())),
              QL.notExistsInTable(paymentPos.TABLE)
                .where(
                    QL.eq(paymentPos.resourceKey, resource.key)
                )
          )
      )).enableRowLevelConstraints(false).executeUpdate();
    }
  }

  //////////////////// MAILING

  public static class TicketMailingBean implements Serializable{

    private static final long serialVersionUID = -1519909216568802091L;
    private PersonKey m_mailingPersonKey;
    private String m_email;
    private boolean m_sendCompleteHistory;
    private Uid m_languageUid;

    public TicketMailingBean(PersonKey mailingPersonKey, boolean sendCompleteHistory, String email, Uid languageUid){
      m_mailingPersonKey = mailingPersonKey;
      m_sendCompleteHistory = sendCompleteHistory;
      m_email = email;
      setLanguageUid(languageUid);
    }

    public PersonKey getMailingPersonKey() {
      return m_mailingPersonKey;
    }

    public void setMailingPersonKey(PersonKey mailingPersonKey) {
      this.m_mailingPersonKey = mailingPersonKey;
    }

    public String getEmail() {
      return m_email;
    }

    public void setEmail(String email) {
      this.m_email = email;
    }

    public boolean isSendCompleteHistory() {
      return m_sendCompleteHistory;
    }

    public void setSendCompleteHistory(boolean sendCompleteHistory) {
      this.m_sendCompleteHistory = sendCompleteHistory;
    }

    @Override
    public String toString() {
      return "TicketMailingBean [m_mailingPersonKey=" + m_mailingPersonKey + ", m_email=" + m_email + ", m_sendCompleteHistory=" + m_sendCompleteHistory + ", m_languageUid=" + m_languageUid + "]";
    }

    public Uid getLanguageUid() {
      return m_languageUid;
    }

    public void setLanguageUid(Uid languageUid) {
      this.m_languageUid = languageUid;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((m_email == null) ? 0 : m_email.hashCode());
      result = prime * result + ((m_languageUid == null) ? 0 : m_languageUid.hashCode());
      result = prime * result + ((m_mailingPersonKey == null) ? 0 : m_mailingPersonKey.hashCode());
      // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
      result = prime * result + (m_sendCompleteHistory ? 1231 : 1237);
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj == null) return false;
      if (getClass() != obj.getClass()) return false;
      TicketMailingBean other = (TicketMailingBean) obj;
      if (m_email == null) {
        if (other.m_email != null) return false;
      }
      else if (!m_email.equals(other.m_email)) return false;
      if (m_languageUid == null) {
        if (other.m_languageUid != null) return false;
      }
      else if (!m_languageUid.equals(other.m_languageUid)) return false;
      if (m_mailingPersonKey == null) {
        if (other.m_mailingPersonKey != null) return false;
      }
      else if (!m_mailingPersonKey.equals(other.m_mailingPersonKey)) return false;
      if (m_sendCompleteHistory != other.m_sendCompleteHistory) return false;
      return true;
    }
  }

  /**
   * Maps each row of the recipient queries by position: 0 is the person key, 1 the
   * complete-history flag, 2 the email and 3 the language uid. It therefore depends on the select
   * order used in checkAndNotifyTicket.
   */
  public class TicketMailingBeanResultTransformer extends BasicTransformerAdapter {

    private static final long serialVersionUID = -3349375174943937417L;

    @Override
    public Object transformTuple(Object[] tuple, String[] aliases) {
      return new TicketMailingBean((PersonKey) tuple[0], TypeCastUtility.castValue(tuple[1], Boolean.class), (String) tuple[2], TypeCastUtility.castValue(tuple[3], Uid.class));
    }
  }

  /**
   * Key of the message map in notifyTicket: one mail body is built for each distinct pair of
   * language and complete-history flag. Equality and hash code also include the enclosing service
   * instance, so only beans created by the same service instance match each other.
   */
  public class TicketLanguageCompleteHistoryBean {
    private boolean m_sendCompleteHistory;
    private Uid m_languageUid;

    public TicketLanguageCompleteHistoryBean(Uid languageUid, boolean sendCompleteHistory){
      m_languageUid = languageUid;
      m_sendCompleteHistory = sendCompleteHistory;
    }

    public boolean isSendCompleteHistory() {
      return m_sendCompleteHistory;
    }

    public Uid getLanguageUid() {
      return m_languageUid;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + getOuterType().hashCode();
      result = prime * result + ((m_languageUid == null) ? 0 : m_languageUid.hashCode());
      result = prime * result + (m_sendCompleteHistory ? 1231 : 1237);
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj == null) return false;
      if (getClass() != obj.getClass()) return false;
      TicketLanguageCompleteHistoryBean other = (TicketLanguageCompleteHistoryBean) obj;
      if (!getOuterType().equals(other.getOuterType())) return false;
      if (m_languageUid == null) {
        if (other.m_languageUid != null) return false;
      }
      else if (!m_languageUid.equals(other.m_languageUid)) return false;
      if (m_sendCompleteHistory != other.m_sendCompleteHistory) return false;
      return true;
    }

    private TicketBaseService getOuterType() {
      return TicketBaseService.this;
    }
  }

  /**
   * Returns the rate for the ticket's own currency and currency date. It returns null when the
   * ticket does not exist or either currency field is null.
   */
  @Override 
  public BigDecimal getExchangeRate(TicketKey ticketKey) throws ProcessingException {
    BsiTicket ticket = JPA.get(BsiTicket.class, ticketKey);
    if(ticket != null && ticket.getCurrencyUid() != null && ticket.getCurrencyDate() != null){
      IExchangeRateBaseService exchangeRateSvc = SERVICES.getService(IExchangeRateBaseService.class);
      return exchangeRateSvc.getExchangeRate(ticket.getCurrencyUid(), ticket.getCurrencyDate());
    }
    return null;
  }

  /**
   * Holds a plain and an HTML body together with sender and reply-to addresses for one mail.
   */
  public static class MailMessageBean{
    private String m_bodyPlain;
    private String m_bodyHtml;
    private Address m_from;
    private Address m_replyTo;

    public MailMessageBean(String bodyPlain, String bodyHtml, Address from, Address replyTo){
      this.m_bodyPlain = bodyPlain;
      this.m_bodyHtml = bodyHtml;
      this.m_from = from;
      this.m_replyTo = replyTo;
    }

    public String getBodyPlain() {
      return m_bodyPlain;
    }

    public void setBodyPlain(String bodyPlain) {
      this.m_bodyPlain = bodyPlain;
    }

    public String getBodyHtml() {
      return m_bodyHtml;
    }

    public void setBodyHtml(String bodyHtml) {
      this.m_bodyHtml = bodyHtml;
    }

    public Address getFrom() {
      return m_from;
    }

    public void setFrom(Address from) {
      this.m_from = from;
    }

    public Address getReplyTo() {
      return m_replyTo;
    }

    public void setReplyTo(Address replyTo) {
      this.m_replyTo = replyTo;
    }
  }

  /**
   * Collects the recipients for a changed ticket from two queries and hands them to notifyTicket.
   * Both queries are skipped when the notification rule of the ticket's classification equals
   * DisableNotificationCode. Because results go into a set, a person returned by both queries is
   * mailed once.
   */
  protected void checkAndNotifyTicket(TicketFormData formData) throws ProcessingException {
    Set<TicketMailingBean> ticketMailingSet = new HashSet<TicketMailingBean>();
    BsiEmployee_aliased employee = new BsiEmployee_aliased("e");
    BsiPerson_aliased person = new BsiPerson_aliased("P");
    BsiUser_aliased user = new BsiUser_aliased("U");
    BsiDefaultAddressView_aliased defaultAddresses = new BsiDefaultAddressView_aliased("DA");
    final ICoreCode classificationCode = CODES.getCodeType(TicketClassificationCodeType.class).getCode(formData.getClassification().getValue());
    // The rule is the value uid of the classification code. An unknown or empty classification
    // gives a null rule, which does not disable anything.
    Uid notificationRuleUid = classificationCode != null ? classificationCode.getValueUid() : null;

    // notify the person in charge, unless it is the current user
    if(CompareUtility.notEquals(notificationRuleUid, TicketNotificationRuleCodeType.DisableNotificationCode.UID)){
      // The person in charge is left out when it is the user who made the change.
      if(CompareUtility.notEquals(formData.getInChargeOf().getValue(), AbstractCoreServerSession.get().getUserPersonKey())) {
        CoreBinds binds = new CoreBinds();
        // The person in charge must have a user account because of the inner join to the user
        // table. The user's rule must not be 699001 and mailing must not be disabled for the
        // person. The person must be an active employee, or the ticket must be visible externally.
        // Finally, the user rule must be 112218, or both the classification rule and the user rule
        // must be 112219.
        List<TicketMailingBean> tempEmailList = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
            TicketMailingBean.class,
            QL.select(
                person.key,
                user.sendCompleteHistory,
                defaultAddresses.email,
                person.languageUid
            ).from(person.TABLE)
            .join(user.TABLE,
                QL.eq(user.key, person.key)
            ).leftOuterJoin(employee.TABLE, 
                QL.eq(person.key, employee.key)
            ).leftOuterJoinImplicit(person.joinDefaultAddressView, defaultAddresses.ALIAS)
            .where(
                QL.eq(person.key, binds.setPersonKey(formData.getInChargeOf().getValue())),
                QL.ne(user.ticketNotificationRuleUid, 699001L),
                QL.eq(person.mailingDisabled, 0L),
                QL.or(
                    QL.eq(employee.active, 1L),
                    QL.eq(binds.setBoolean(formData.getVisibleForExternal()), 1L)
                ),
                QL.or(
                    QL.eq(user.ticketNotificationRuleUid, 112218L),
                    QL.and(
                        QL.eq(binds.setUid(notificationRuleUid), 112219L), 
                        QL.eq(user.ticketNotificationRuleUid, 112219L)
                    )
                )
            )
        ))
        .setResultTransformer(new TicketMailingBeanResultTransformer())
        .list();
        
        ticketMailingSet.addAll(tempEmailList);
      }
    }
    // notify the persons of the business by their role
    if(CompareUtility.notEquals(notificationRuleUid, TicketNotificationRuleCodeType.DisableNotificationCode.UID)){
      BsiBusinessPerson_aliased aliasBusinessPerson = new BsiBusinessPerson_aliased("PU");
      CoreBinds binds = new CoreBinds();
      // The persons linked to the ticket's business qualify by their role there, excluding the
      // current user. They need role 699004, or role 699003 when the classification rule is
      // 112219. The same user, mailing and employee or external filters as in the first query
      // apply.
      List<TicketMailingBean> tempEmailList = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
          TicketMailingBean.class,
          QL.select(
              person.key,
              user.sendCompleteHistory,
              defaultAddresses.email,
              person.languageUid
          ).from(aliasBusinessPerson.TABLE)
          .joinImplicit(aliasBusinessPerson.joinPerson, person.ALIAS)
          .join(user.TABLE,
              QL.eq(user.key, aliasBusinessPerson.personKey)
          ).leftOuterJoin(employee.TABLE, 
              QL.eq(person.key, employee.key)
          )
          .leftOuterJoinImplicit(person.joinDefaultAddressView, defaultAddresses.ALIAS)
          .where(
              QL.eq(aliasBusinessPerson.businessKey, binds.setBusinessKey(formData.getBusiness().getValue())),
              QL.ne(aliasBusinessPerson.personKey, binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
              QL.ne(user.ticketNotificationRuleUid, 699001L),
              QL.eq(person.mailingDisabled, 0L),
              QL.or(
                  QL.eq(employee.active, 1L),
                  QL.eq(binds.setBoolean(formData.getVisibleForExternal()), 1L)
              ),
              QL.or(
                  QL.eq(aliasBusinessPerson.roleUid, 699004L),
                  QL.and(
                      QL.eq(binds.setUid(notificationRuleUid), 112219L), 
                      QL.eq(aliasBusinessPerson.roleUid, 699003L)
                  )
              )
          )
      ))
      .setResultTransformer(new TicketMailingBeanResultTransformer())
      .list();
      
      ticketMailingSet.addAll(tempEmailList);
    }
    
    notifyTicket(formData, ticketMailingSet);
  }

  
  /**
   * Builds the mails within the current request and sends them in a background job. A null entry
   * is dropped, and an empty set means nothing is sent. The sender's name and email come from the
   * current user, and one message is built for each distinct pair of language and complete-history
   * flag.
   */
  protected void notifyTicket(AbstractFormData f, Set<TicketMailingBean> ticketMailingSet) throws ProcessingException {
    // check if there's any emails to notify 
    ticketMailingSet.remove(null);
    if(ticketMailingSet.isEmpty()) return;

    LOG.info("following emails selected to be notified {0}", ticketMailingSet);

    TicketFormData formData = (TicketFormData) f;
    //get Sender personal info
    Object[] personMail = getSenderEmailAndName();
    final String senderEmail = personMail != null ? (String) personMail[0] : null;
    final String senderName = personMail != null ? (String) personMail[1] : null;
    // Without an email for the current user the reply-to address has no email, but the mails are
    // still prepared and sent.
    if (senderEmail == null) {
      LOG.warn("No email address found for user. ReplyTo won't contain any email. "+AbstractCoreServerSession.get().getUserKey());
    }

    // collect the distinct language / complete history combinations
    final Set<TicketLanguageCompleteHistoryBean> ticketLanguageBeans = new HashSet<TicketLanguageCompleteHistoryBean>();
    // Recipients that share language and flag share one message. For example, A (German, no
    // history), B (German, no history) and C (English, full history) give two messages, not three.
    for (TicketMailingBean ticketMailing : ticketMailingSet) {
      ticketLanguageBeans.add(new TicketLanguageCompleteHistoryBean(ticketMailing.getLanguageUid(), ticketMailing.isSendCompleteHistory()));
    }

    // sender address of the ticket email account
    final String fromEmail =  SERVICES.getService(IEmailAccountBaseService.class).getTicketEmailAccount().getEmailAddress();

    // prepare messages
    final Map<TicketLanguageCompleteHistoryBean, MimeMessage> languageMessageMap = new HashMap<TicketLanguageCompleteHistoryBean, MimeMessage>();
    // Messages are built here, while the database is still reachable in the current transaction.
    // The job below only sets recipients and sends.
    for (TicketLanguageCompleteHistoryBean ticketLanguageBean : ticketLanguageBeans) {
      MimeMessage message = createMimeMessage(formData, ticketLanguageBean, senderEmail, senderName, fromEmail);
      languageMessageMap.put(ticketLanguageBean, message);
    }

    // send mails in background job
    ServerJob job = new ServerJob("notifyTicket", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        sendNotificationMessages(ticketMailingSet, languageMessageMap);
        return Status.OK_STATUS;
      }
    };
    job.schedule();
    
  }

  /**
   * Sends one mail per recipient through the ticket email account. Entries without an email are
   * skipped. A recipient whose language and history pair has no prepared message is logged and
   * skipped, and a send error is logged without stopping the loop.
   */
  protected void sendNotificationMessages(Set<TicketMailingBean> ticketMailingSet, Map<TicketLanguageCompleteHistoryBean, MimeMessage> languageMessageMap) throws ProcessingException, MessagingException {
    final BsiEmailAccount emailAccount = SERVICES.getService(IEmailAccountBaseService.class).getTicketEmailAccount();
    
    for (TicketMailingBean ticketMailing : ticketMailingSet) {
      if(ticketMailing == null || StringUtility.isNullOrEmpty(ticketMailing.getEmail())) continue;

      // A new key bean is created on the same service instance as the map keys, so its equality
      // with them depends only on language and flag.
      TicketLanguageCompleteHistoryBean ticketLanguageBean = new TicketLanguageCompleteHistoryBean(ticketMailing.getLanguageUid(), ticketMailing.isSendCompleteHistory());
      if(!languageMessageMap.containsKey(ticketLanguageBean)){
        LOG.error("There was no message in the map for language "+ticketLanguageBean.getLanguageUid() +" / showCompleteHistory "+ ticketLanguageBean.isSendCompleteHistory());
        continue;
      }
      MimeMessage message = languageMessageMap.get(ticketLanguageBean);
      // Recipients of one language share a single MimeMessage object. setRecipient replaces the
      // previous TO address, and each mail is sent before the next recipient is set.
      message.setRecipient(Message.RecipientType.TO, new InternetAddress(ticketMailing.getEmail()));

      try{
        SERVICES.getService(ICoreSmtpService.class).sendMessage(message, emailAccount);
      }catch(Exception e){
        LOG.error("Error while sending a ticket notification", e);
      }
    }
  }

  /**
   * Builds the mail for one language and history combination. The From address is the ticket email
   * account, shown as the localized "OnBehalfOf" text plus the sender's name. Reply-To is the
   * sender's own address, so answers go to the person who made the change. Mail and encoding
   * errors are wrapped into a ProcessingException.
   */
  protected MimeMessage createMimeMessage(TicketFormData formData, TicketLanguageCompleteHistoryBean ticketLanguageBean, String replyToEmail, String fromName, String fromEmail) throws ProcessingException {
    String codeName = formData.getCodeName().getValue();
    final String ticketNo = "#"+formData.getTicketNo().getValue().toString();
    final String reference = formData.getReferenceNo().getValue();
    
    final String bodyPlain = getPlainTextEmail(formData, ticketLanguageBean);
    final String bodyHtml = getHtmlEmail(formData, ticketLanguageBean);

    final Locale locale = CODES.getCodeType(LanguageCodeType.class).getCode(ticketLanguageBean.getLanguageUid()).getLocale();
    try {
      Address from = new InternetAddress(fromEmail, TEXTS.get(locale,"OnBehalfOf")+" "+fromName);
      Address replyTo = new InternetAddress(replyToEmail, fromName);

      // Ticket 4711 named "Login fails" gets the subject "#4711 - Login fails". With reference
      // "R-9" the subject becomes "#4711 - Login fails - R-9".
      String subject = ticketNo + (" - ")+codeName+(reference == null ? "" : " - ")+(reference == null ? "" :  reference);
      MimeMessage message = MailUtility.createMimeMessage(bodyPlain, bodyHtml, null);
      message.setFrom(from);
      message.setReplyTo(new Address[]{replyTo});
      // MimeUtility.encodeText encodes the subject as UTF-8 when it contains characters outside
      // ASCII, so umlauts and similar characters survive the mail headers.
      message.setHeader("Subject", MimeUtility.encodeText(subject, "UTF-8", null));
      return message;
    } catch (MessagingException e) {
      throw new ProcessingException("", e);
    }
    catch (UnsupportedEncodingException e) {
      throw new ProcessingException("", e);
    }
  }

  /**
   * Returns the current user's email and full name as a two-element array, or null when the query
   * finds no row. The inner join means a person without a default address row also gives null.
   */
  protected Object[] getSenderEmailAndName(){
    BsiDefaultAddressView_aliased defaultAddresses = new BsiDefaultAddressView_aliased("DA");
    BsiPerson_aliased person = new BsiPerson_aliased("P");
    CoreBinds binds = new CoreBinds();
    Object[] personMail = binds.applyQueryParameters(JPA.createSQL92Query(
        Object[].class,
        QL.select(
            defaultAddresses.email,
            QL.trim(binds.printf("%s %s", person.firstName, person.lastName))
        ).from(person.TABLE)
        .joinImplicit(person.joinDefaultAddressView, defaultAddresses.ALIAS)
        .where(
            QL.eq(person.key, binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey()))
        )
    )).uniqueResult();
    
    return personMail;
  }

  /**
   * Collects the distinct languages of the given mailing beans.
   * 
   * @param emailList
   * @return the distinct language uids
   */
  protected Set<Uid> getDistinctLanguages(List<TicketMailingBean> emailList) {
    // Recipients without a language contribute one null entry to the set.
    Set<Uid> languages = new HashSet<Uid>();
    for (TicketMailingBean bean : emailList) {
      languages.add(bean.getLanguageUid());
    }
    return languages;
  }

  /**
   * Builds the plain-text body: two blank lines, the localized title, a dashed underline as long
   * as the title, a blank line, then one line per field. It always shows only the latest comment
   * and never reads the complete-history flag of the bean.
   */
  protected String getPlainTextEmail(TicketFormData formData, TicketLanguageCompleteHistoryBean ticketLanguageBean) throws ProcessingException {
    final Uid languageUid = ticketLanguageBean.getLanguageUid();
    BsiTicket ticket = JPA.get(BsiTicket.class, formData.getTicketKey());
    Locale locale = CODES.getCodeType(LanguageCodeType.class).getCode(languageUid).getLocale();

    final String bodyTitle = TEXTS.get(locale, "TicketNotificationFromBsiCrm");
    
    
    final String codeName = formData.getCodeName().getValue();
    final String ticketNo = "#"+formData.getTicketNo().getValue().toString();
    final String reference = formData.getReferenceNo().getValue();
    // Without a reference the ticket number is shown in its place, for example "#4711".
    final String referenceToString = reference == null ? ticketNo : reference;
    final String classification = CoreUtility.getCodeText(formData.getClassification().getValue(), languageUid);
    final String phase = CoreUtility.getCodeText(formData.getPhase().getValue(), languageUid);
    final String inChargeOf = resolveLookupValue(formData.getInChargeOf().getValue(), new PersonLookupCall());
    final String business = resolveLookupValue(formData.getBusiness().getValue(), new BusinessLookupCall());
    // The editor is the person of the user who last changed the ticket. An empty change user gives
    // a null key, which is passed to the lookup as it stands.
    final String editor = resolveLookupValue(ticket.getChangeUserKey() != null ? ticket.getChangeUserKey().toPersonKey() : null, new PersonLookupCall());

    StringBuffer bodyPlain = new StringBuffer(NEW_LINE);
    bodyPlain.append(NEW_LINE);
    bodyPlain.append(bodyTitle).append(NEW_LINE);
    // A title of 20 characters gets 20 dashes underneath it.
    for (int i = 0; i < bodyTitle.length(); i++) {
      bodyPlain.append('-');
    }
    bodyPlain.append(NEW_LINE);
    bodyPlain.append(NEW_LINE);
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get(locale,"CodeName"), codeName);
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get(locale,"ReferenceNo"), referenceToString);
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get(locale,"Classification"), classification);
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get(locale,"Phase"), phase);
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get(locale,"InChargeOf"), inChargeOf);
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get(locale,"Business"), business);
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get(locale,"Editor"), editor);
    CoreHtmlUtility.appendSingleField(bodyPlain, TEXTS.get(locale,"LastComment"), formData.getComment().getValue());

    return bodyPlain.toString();
  }

  /**
   * Builds the HTML body: a summary table of the ticket, then a history table whose layout depends
   * on whether the business uses the scrum phase schema. Scrum tickets get an extra sprint and
   * story-points column. History cell values are HTML-encoded before they are inserted.
   */
  protected String getHtmlEmail(TicketFormData formData, TicketLanguageCompleteHistoryBean ticketLanguageBean) throws ProcessingException {
    final Uid languageUid = ticketLanguageBean.getLanguageUid();
    BsiTicket ticket = JPA.get(BsiTicket.class, formData.getTicketKey());
    Locale locale = CODES.getCodeType(LanguageCodeType.class).getCode(languageUid).getLocale();
    
    final boolean isScrumBusiness = formData.getPhaseSchemaUid() != null && formData.getPhaseSchemaUid().equals(TicketPhaseCodeType.ScrumPhaseSchemaCode.UID);

    final String bodyTitle = TEXTS.get(locale, "TicketNotificationFromBsicrm");
    final String codeName = formData.getCodeName().getValue();
    final String ticketNo = "#"+formData.getTicketNo().getValue().toString();
    final String reference = formData.getReferenceNo().getValue();
    final String referenceToString = reference == null ? ticketNo : reference;
    final String classification = CoreUtility.getCodeText(formData.getClassification().getValue(), languageUid);
    final String phase = CoreUtility.getCodeText(formData.getPhase().getValue(), languageUid);
    final String inChargeOf = resolveLookupValue(formData.getInChargeOf().getValue(), new PersonLookupCall());
    final String business = resolveLookupValue(formData.getBusiness().getValue(), new BusinessLookupCall());
    final String editor = resolveLookupValue(ticket.getChangeUserKey() != null ? ticket.getChangeUserKey().toPersonKey() : null, new PersonLookupCall());

    String hasDocuments = TEXTS.get(locale, "No");
    CoreBinds binds = new CoreBinds();
    // Only whether any document row exists for the ticket matters: one document or ten both show
    // "Yes".
    int documentCount = binds.applyQueryParameters(JPA.createSQL92Query(QL.select("1").from("BsiDocument").where(QL.eq("itemKey", binds.setTicketKey(formData.getTicketKey()))))).list().size();
    if (documentCount > 0) {
      hasDocuments = TEXTS.get(locale, "Yes");
    }

    StringBuffer bodyHtml = new StringBuffer();
    bodyHtml.append(CoreHtmlUtility.getDoctypeTag());
    bodyHtml.append("<html>");
    bodyHtml.append(CoreHtmlUtility.getHeadTagForNotifiaction());
    bodyHtml.append("  <body>");
    bodyHtml.append(CoreHtmlUtility.getH2TagForNotification(bodyTitle));
    bodyHtml.append(CoreHtmlUtility.getSummaryTableTag());
    CoreHtmlUtility.appendTableRowPercent(bodyHtml, TEXTS.get(locale,"CodeName")+":", codeName, 18);
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(locale,"ReferenceNo")+":", referenceToString);
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(locale,"Classification")+":", classification);
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(locale,"Phase")+":", phase);
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(locale,"InChargeOf")+":", inChargeOf);
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(locale,"Business")+":", business);
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(locale,"Editor")+":", editor);
    CoreHtmlUtility.appendTableRow(bodyHtml, TEXTS.get(locale,"HasDocuments")+":", hasDocuments);
    bodyHtml.append(CoreHtmlUtility.getTableEndTag());
    bodyHtml.append("<br/>").append("<br/>");
    bodyHtml.append(CoreHtmlUtility.getNotificationTableTag());
    bodyHtml.append("      <tr style=\"color:#0082A1;background-color:#F2F2F2;\">");
    bodyHtml.append(CoreHtmlUtility.getTdBoldPercentWithBorderRight(TEXTS.get(locale,"Date")+"/"+"<br/>"+TEXTS.get(locale,"Phase"), 14));
    // In scrum layout the comment column gives up ten percent to the extra column, so the widths
    // are 14, 46, 20, 10 and 10.
    bodyHtml.append(CoreHtmlUtility.getTdBoldPercentWithBorderRight(TEXTS.get(locale,"Comment"), isScrumBusiness ? 46 : 56 ));
    bodyHtml.append(CoreHtmlUtility.getTdBoldPercentWithBorderRight(TEXTS.get(locale,"Editor")+"/"+"<br/>"+TEXTS.get(locale,"InChargeOf"), 20));
    if(!isScrumBusiness){
      bodyHtml.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get(locale,"Classification")+"/"+"<br/>"+TEXTS.get(locale,"Priority"), 15));
    }else{
      bodyHtml.append(CoreHtmlUtility.getTdBoldPercentWithBorderRight(TEXTS.get(locale,"Classification")+"/"+"<br/>"+TEXTS.get(locale,"Priority"), 10));
      bodyHtml.append(CoreHtmlUtility.getTdBoldPercent(TEXTS.get(locale,"Sprint")+"/"+"<br/>"+TEXTS.get(locale,"StoryPoints"), 10));
    }
    bodyHtml.append("      </tr>");
    
    {
      BsiTicket_aliased crmProblem = new BsiTicket_aliased("B");
      BsiTicketHistory_aliased crmProblemHistory = new BsiTicketHistory_aliased("BH");
      BsiPerson_aliased crmPersonP = new BsiPerson_aliased("PERSP");
      BsiPerson_aliased crmPersonU = new BsiPerson_aliased("PERSU");
      CoreBinds b = new CoreBinds();
      // History entries come newest first, by start and then by key, so the first row is always
      // the latest change.
      HQuery<Object[]> query = JPA.createSQL92Query(Object[].class,
          "SELECT  " + crmProblemHistory.evtStart + ", "
          + "        bsiutl_ucText("+crmProblemHistory.phaseUid+", "+b.setUid(languageUid)+")"  + ", "  
          + "        "+crmProblemHistory.textLob+", "
          + "        "+crmPersonU.displayName+", "
          + "        "+crmPersonP.displayName+", "
          + "        bsiutl_ucText("+crmProblemHistory.classificationUid+", "+b.setUid(languageUid)+")"  + ", "
          + "        "+crmProblemHistory.priority+", "
          + "        "+crmProblemHistory.sprint+", "
          + "        "+crmProblemHistory.storyPoints+" "
          + "FROM    "+crmProblem+" " 
          + "JOIN    "+crmProblem.joinTicketHistories+" as "+crmProblemHistory.ALIAS+" "
          + "LEFT JOIN "+crmProblemHistory.joinChangePerson+" as "+crmPersonU.ALIAS+" "
          + "LEFT JOIN "+crmProblemHistory.joinResponsiblePerson+" as "+crmPersonP.ALIAS+" "
          + "WHERE   "+crmProblem.key+"="+b.setTicketKey(formData.getTicketKey())+" "
          + "ORDER BY " + crmProblemHistory.evtStart + " DESC, "
          + crmProblemHistory.key + " DESC"
      );
      
      b.applyQueryParameters(query);
      
      int count = 0;
      for (Object[] historyEntry : query.list()) {
        // Without the complete-history flag only the first, newest row is rendered; the remaining
        // rows are still read from the query but skipped.
        if( !ticketLanguageBean.isSendCompleteHistory() && count >= 1 ) continue; // just process the first row!
  
        final String historyDate = historyEntry[0] != null ? DateUtility.format(TypeCastUtility.castValue(historyEntry[0], Date.class), "dd.MM.yyyy HH:mm") : "";
        final String historyPhase = historyEntry[1] != null ? TypeCastUtility.castValue(historyEntry[1], String.class) : "";
        final String historyNotes = historyEntry[2] != null ? TypeCastUtility.castValue(historyEntry[2], String.class) : "";
        final String historyEditor = historyEntry[3] != null ? TypeCastUtility.castValue(historyEntry[3], String.class) : "";
        final String historyInChargeOf = historyEntry[4] != null ? TypeCastUtility.castValue(historyEntry[4], String.class) : "";
        final String historyClassification = historyEntry[5] != null ? TypeCastUtility.castValue(historyEntry[5], String.class) : "";
        final String historyPriority = historyEntry[6] != null ? TypeCastUtility.castValue(historyEntry[6], String.class) : "";
        final String historySprint = historyEntry[7] != null ? TypeCastUtility.castValue(historyEntry[7], String.class) : "";
        // The stored numeric story points are turned into a code uid and then into its text. A
        // value with no matching code shows an empty cell.
        final Uid storyPointsUid = StoryPointsCodeType.getUidForStoryPoints(TypeCastUtility.castValue(historyEntry[8], Long.class)) ;
        
        final ICoreCode code = CODES.getCodeType(StoryPointsCodeType.class).getCode(storyPointsUid);
        final String historyStoryPoints = code != null ? code.getText() : "";
  
        // Even rows have no background and odd rows are grey, so rows 0, 2 and 4 stay plain while
        // rows 1 and 3 are shaded.
        if(count%2 == 0)
        bodyHtml.append("      <tr>");
        else bodyHtml.append("      <tr style=\"background-color:#F2F2F2;\">");
  
        bodyHtml.append(CoreHtmlUtility.getTdWithBorderRight(StringUtility.htmlEncode(historyDate)+"<br/>"+StringUtility.htmlEncode(historyPhase)));
        bodyHtml.append(CoreHtmlUtility.getTdWithBorderRight(StringUtility.htmlEncode(historyNotes)));
        bodyHtml.append(CoreHtmlUtility.getTdWithBorderRight(StringUtility.htmlEncode(historyEditor)+"<br/>"+StringUtility.htmlEncode(historyInChargeOf)));
        if(!isScrumBusiness){
          bodyHtml.append(CoreHtmlUtility.getTd(StringUtility.htmlEncode(historyClassification)+"<br/>"+StringUtility.htmlEncode(historyPriority)));
        }else{
          bodyHtml.append(CoreHtmlUtility.getTdWithBorderRight(StringUtility.htmlEncode(historyClassification)+"<br/>"+StringUtility.htmlEncode(historyPriority)));
          bodyHtml.append(CoreHtmlUtility.getTd(StringUtility.htmlEncode(historySprint)+"<br/>"+StringUtility.htmlEncode(historyStoryPoints)));
        }
        bodyHtml.append("      </tr>");
  
        count++;
      }
    }
    

    bodyHtml.append(CoreHtmlUtility.getTableEndTag());
    bodyHtml.append("  </body>");
    bodyHtml.append("</html>");

    return bodyHtml.toString();
  }

  /**
   * Returns the text of the first row the lookup finds for the key, or an empty string after
   * logging a warning when none is found. Callers use it for display text in mails.
   */
  private String resolveLookupValue(IDomainKey code, AbstractDomainKeyLookupCall lookupCall) throws ProcessingException {
    lookupCall.setKey(code);
    LookupRow[] dataByKey = lookupCall.getDataByKey();
    if (dataByKey.length > 0) {
      return dataByKey[0].getText();
    }
    else {
      LOG.warn("no value found");
      return "";
    }
  }

  /**
   * Copies the editable form fields onto the entity and records the session user as the last
   * editor. Null check-box values become false. Ticket number, description and net price are not
   * copied here; create and storeTicketDataFlat set those directly.
   */
  protected void fromFormDataToEntityBean(TicketFormData f, BsiTicket problem) throws ProcessingException {
    problem.setReportPersonKey(f.getReportedBy().getValue());
    problem.setBusinessKey(f.getBusiness().getValue());
    problem.setDeliveryKey(f.getSolvedInDelivery().getValue());
    problem.setReportDeliveryKey(f.getReportedInDelivery().getValue());
    problem.setDisplayName(f.getCodeName().getValue());
    problem.setReference(f.getReferenceNo().getValue());
    problem.setPhaseUid(f.getPhase().getValue());
    problem.setResponsiblePersonKey(f.getInChargeOf().getValue());
    problem.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    problem.setWorkTotal(f.getEffortEstimation().getValue());
    problem.setClassificationUid(f.getClassification().getValue());
    problem.setEvtEnd(f.getClosedOn().getValue());
    problem.setShowOnWeb(BooleanUtility.nvl(f.getVisibleForExternal().getValue()));
    problem.setActivityKey(f.getActivity().getValue());
    problem.setSprint(f.getSprint().getValue());
    problem.setPriority( f.getPriority().getValue() != null ?  new Long( f.getPriority().getValue() ) : null);
    // Form story points are held as a code uid and stored as a number; fromEntityBeanToFormData
    // converts them back.
    problem.setStoryPoints(StoryPointsCodeType.getStoryPointsForUid(f.getStoryPoints().getValue())); // UCStoryPoints
    problem.setReferenceTicketKey(f.getReferenceTicket().getValue());
    problem.setAcceptanceCriteria(f.getAcceptanceCriteria().getValue());
    problem.setMaintenance(BooleanUtility.nvl(f.getMaintenance().getValue()));
    problem.setEvtDue(f.getDueDate().getValue());
    problem.setTextLob(f.getNotes().getValue());
    problem.setTopic(f.getTopic().getValue());
    problem.setPriorityBusiness(f.getBusinessPriority().getValue());
    problem.setCurrencyUid(f.getCurrencyUid());
    problem.setCurrencyDate(f.getCurrencyDate());
  }

  /**
   * Inverse of fromFormDataToEntityBean, plus the key, ticket number and description. The ticket
   * number is parsed from its stored text, which create always fills with digits from the
   * sequence.
   */
  protected void fromEntityBeanToFormData(BsiTicket problem, TicketFormData f) throws ProcessingException {
    f.setTicketKey(problem.getKey());
    f.getTicketNo().setValue(Long.valueOf(problem.getTicketNo()));
    f.getReportedBy().setValue(problem.getReportPersonKey());
    f.getBusiness().setValue(problem.getBusinessKey());
    f.getActivity().setValue(problem.getActivityKey());
    f.getSolvedInDelivery().setValue(problem.getDeliveryKey());
    f.getReportedInDelivery().setValue(problem.getReportDeliveryKey());
    f.getCodeName().setValue(problem.getDisplayName());
    f.getReferenceNo().setValue(problem.getReference());
    f.getInChargeOf().setValue(problem.getResponsiblePersonKey());
    f.getPhase().setValue(problem.getPhaseUid());
    f.getClassification().setValue(problem.getClassificationUid());
    f.getPriority().setValue( problem.getPriority());
    f.getSprint().setValue(problem.getSprint());
    f.getStoryPoints().setValue(StoryPointsCodeType.getUidForStoryPoints(problem.getStoryPoints())); //UcStoryPoints
    f.getClosedOn().setValue(problem.getEvtEnd());
    f.getDescription().setValue(problem.getDescriptionLob());
    f.getVisibleForExternal().setValue(problem.isShowOnWeb());
    f.getEffortEstimation().setValue(problem.getWorkTotal());
    f.getAcceptanceCriteria().setValue(problem.getAcceptanceCriteria());
    f.getReferenceTicket().setValue(problem.getReferenceTicketKey());
    f.getMaintenance().setValue(problem.isMaintenance());
    f.getDueDate().setValue(problem.getEvtDue());
    f.getNotes().setValue(problem.getTextLob());
    f.getTopic().setValue(problem.getTopic());
    f.getBusinessPriority().setValue(problem.getPriorityBusiness());
    f.setCurrencyUid(problem.getCurrencyUid());
    f.setCurrencyDate(problem.getCurrencyDate());
  }

  /**
   * Copies one history entity into a table row. The editor is the change user key, and the cost
   * column is filled by the caller because it needs the exchange rate.
   */
  protected void fromEntityBeanToTableRowData(BsiTicketHistory ticketHistory, TicketFormData.HistoryTable.HistoryTableRowData row) {
    row.setTicketHistoryKey(ticketHistory.getKey());
    row.setTimestamp(ticketHistory.getEvtStart());
    row.setTimestampEnd(ticketHistory.getEvtEnd());
    row.setPhase(ticketHistory.getPhaseUid());
    row.setComment(ticketHistory.getTextLob());
    row.setEditor(ticketHistory.getChangeUserKey());
    row.setInChargeOf(ticketHistory.getResponsiblePersonKey());
    row.setClassification(ticketHistory.getClassificationUid());
    row.setSprint(ticketHistory.getSprint());
    row.setPriority(ticketHistory.getPriority());
    row.setStoryPoints(StoryPointsCodeType.getUidForStoryPoints(ticketHistory.getStoryPoints()));
  }

 /**
  * Ensures and returns the transaction member
  */
 protected TicketTransactionMember ensureTransactionMember() {
   TicketTransactionMember m = getTransactionMember();
   if (m == null) {
     m = new TicketTransactionMember(new ITransactionalCacheCommitCallback<TicketTransactionMember>() {
       @Override
       public void publishTransactionLocalChanges(TicketTransactionMember transactionMember) {
         TicketBaseService.this.publishTransactionLocalChanges(transactionMember);
       }
     });
     try {
       ThreadContext.getTransaction().registerMember(m);
     }
     catch (ProcessingException e) {
       LOG.warn("Error while registering transaction member, possibly the transaction has been cancelled", e);
     }
   }
   return m;
 }

 /**
  * Finds the member by its fixed id; without a transaction on the thread there is none and null is
  * returned.
  */
 protected static TicketTransactionMember getTransactionMember() {
   ITransaction t = ThreadContext.getTransaction();
   if (t != null) {
     return (TicketTransactionMember) t.getMember(TicketTransactionMember.TRANSACTION_MEMBER_ID);
   }
   return null;
 }

 /**
  * Sends mails for every form queued during the transaction. A failure for one ticket is logged
  * with its key and code name, and the remaining tickets are still processed.
  */
 protected void publishTransactionLocalChanges(TicketTransactionMember transactionMember) {
   final List<TicketFormData> ticketsToNotifyList = transactionMember.getTicketsToNotifyList();
   for (TicketFormData ticketsToNotify : ticketsToNotifyList) {
     try {
       this.checkAndNotifyTicket(ticketsToNotify);
     }
     catch (ProcessingException e) {
       LOG.error("Check and notify Ticket failed. (#" + ticketsToNotify.getTicketKey() + " '" + ticketsToNotify.getCodeName() + "')", e);
     }
   }
 }
}
