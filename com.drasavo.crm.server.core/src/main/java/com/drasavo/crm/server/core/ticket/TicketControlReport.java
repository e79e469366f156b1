/*
 * Builds a three-row monthly ticket report of closed, newly opened and pending tickets over the
 * twelve months before the search-from date. loadTableData fetches the history records of the
 * matching tickets through a query whose result transformer replaces each detailed phase with its
 * main phase. countPhaseChanges then walks those records, which must arrive sorted by ticket and
 * event start, and passes each open-to-closed span to countPhase. The per-month counters live in a
 * map keyed by month start and are copied into the rows' twelve month columns via setMonthValue.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.common.qb.FormDataConstraintHandler;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.AbstractTicketControlReportTablePageData;
import com.drasavo.crm.shared.core.ticket.AbstractTicketControlReportTablePageData.AbstractTicketControlReportTableRowData;
import com.drasavo.crm.shared.core.ticket.ITicketSearchObjectFacade;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketMainPhasesCodeType;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeVisitor;
import org.hibernate.transform.AliasToBeanResultTransformer;

public class TicketControlReport {

  public void loadTableData(AbstractFormData formData, AbstractTicketControlReportTablePageData pageData, Uid... closedMainPhaseUids) throws ProcessingException {
    if (closedMainPhaseUids == null || closedMainPhaseUids.length == 0) {
      throw new IllegalArgumentException("closedMainPhasesUid must be set");
    }
    if (pageData == null) {
      throw new IllegalArgumentException("pageData must be set");
    }
    final ITicketSearchObjectFacade facade = DomainRegistry.newObjectFacade(ITicketSearchObjectFacade.class, formData);

    // Rows are added in the fixed order closed, new, pending before any query runs, so all three
    // rows appear with unset month cells even when no history matches and counterMap is null.
    AbstractTicketControlReportTableRowData closedRow = pageData.addRow();
    closedRow.setStatus(CoreUtility.getCodeText(TicketMainPhasesCodeType.DoneCode.UID));
    AbstractTicketControlReportTableRowData openedRow = pageData.addRow();
    openedRow.setStatus(TEXTS.get("NewTickets"));
    AbstractTicketControlReportTableRowData pendingRow = pageData.addRow();
    pendingRow.setStatus(TEXTS.get("PendingTickets"));

    TicketHistoryMainPhaseRow[] ticketHistories = selectTicketHistories(formData);

    // The search-from date is used twice: as the end date for phases still open, and as the anchor
    // of the twelve month columns.
    Map<Date, TicketControlCounter> counterMap = countPhaseChanges(ticketHistories, facade.getSearchFromDate(), closedMainPhaseUids);
    if (counterMap != null) {
      Date[] last12Months = CoreUtility.getLast12Months(facade.getSearchFromDate());
      for (int i = 0; i < last12Months.length; i++) {
        Date month = last12Months[i];
        // A lookup hits only when the dates from getLast12Months equal the month-start keys built
        // by truncDateToMonth. Months without a counter keep their cells unset, and the column
        // index i goes straight to setMonthValue.
        TicketControlCounter counter = counterMap.get(month);
        if (counter != null) {
          setMonthValue(closedRow, i, counter.getClosed());
          setMonthValue(openedRow, i, counter.getOpened());
          setMonthValue(pendingRow, i, counter.getPending());
        }
      }
    }

  }

  /**
   * Selects all history records of the tickets that have a history record within the twelve months before the month
   * of the search-from date, sorted by ticket key and evtStart.
   */
  protected TicketHistoryMainPhaseRow[] selectTicketHistories(AbstractFormData formData) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds b = builder.getBinds();
    final ITicketSearchObjectFacade facade = DomainRegistry.newObjectFacade(ITicketSearchObjectFacade.class, formData);
    // root entity: Ticket
    TicketBuilderParts.ITicketEntityPart ticketPart = builder.newRootEntityPart(TicketBuilderParts.ITicketEntityPart.class);
    BsiTicket_aliased ticket = ticketPart.getTicket();
    // relation part: TicketHistories
    BsiTicketHistory_aliased ticketHistory = new BsiTicketHistory_aliased(builder.newAlias("bh"));
    // limit to tickets with an evtStart within the twelve months before monthTo
    BsiTicketHistory_aliased innerTicketHistory = new BsiTicketHistory_aliased(builder.newAlias("ith"));
    // The inner select keeps every ticket with any history record in [monthTo minus 12 months,
    // monthTo). The outer query returns all records of those tickets, older and later ones
    // included, so phases opened before the window still count.
    Date monthTo = DateUtility.truncDateToMonth(facade.getSearchFromDate());
    // Column aliases are the TicketHistoryMainPhaseRow constant names, so the alias-to-bean
    // transformer sets the matching properties. The detailed phaseUid enters under mainPhaseUid
    // and is swapped for its main phase afterwards.
    IContribution contrib = QL.select(
        QL.col(ticketHistory.ticketKey, TicketHistoryMainPhaseRow.ticketKey),
        QL.col(ticketHistory.evtStart, TicketHistoryMainPhaseRow.evtStart),
        QL.col(ticketHistory.phaseUid, TicketHistoryMainPhaseRow.mainPhaseUid))
        .from(ticket.TABLE)
        .joinImplicit(ticket.joinTicketHistories, ticketHistory.ALIAS)
        .where(QL.in(ticket.key,
            QL.select(innerTicketHistory.ticketKey)
                .from(innerTicketHistory.TABLE)
                .where(
                    QL.lt(innerTicketHistory.evtStart, b.setDate(monthTo)),
                    QL.ge(innerTicketHistory.evtStart, b.setDate(DateUtility.addMonths(monthTo, -12))))
            ))
        .orderBy(
            ticketHistory.ticketKey,
            ticketHistory.evtStart)
        .toContribution();

    // With formData, the form's search constraints are added to the ticket part and the select is
    // wrapped by createRoot. Without formData, the query covers every ticket inside the date
    // window.
    if (formData != null) {
      FormDataConstraintHandler eph = new FormDataConstraintHandler(builder);
      eph.addConstraints(ticketPart, formData);
      contrib = ticketPart.createRoot(contrib);
    }
    // The ordering by ticket key, then evtStart, is the precondition of countPhaseChanges.
    // Row-level constraints are switched off for this query, and the transformer maps each row's
    // phase to its main phase.
    TicketHistoryMainPhaseRow[] rows = b.applyQueryParameters(JPA.createSQL92Query(TicketHistoryMainPhaseRow.class, contrib.toString()))
        .enableRowLevelConstraints(false)
        .setResultTransformer(new TicketHistoryMainPhaseRowResultTransfromer(TicketHistoryMainPhaseRow.class))
        .arrayResult();
    return rows;
  }

  /**
   * Maps the zero-based column index 0 to 11 onto Month01 to Month12; any other index is ignored
   * without error.
   */
  protected void setMonthValue(AbstractTicketControlReportTableRowData row, int month, long value) {
    switch (month) {
      case 0:
        row.setMonth01(value);
        break;
      case 1:
        row.setMonth02(value);
        break;
      case 2:
        row.setMonth03(value);
        break;
      case 3:
        row.setMonth04(value);
        break;
      case 4:
        row.setMonth05(value);
        break;
      case 5:
        row.setMonth06(value);
        break;
      case 6:
        row.setMonth07(value);
        break;
      case 7:
        row.setMonth08(value);
        break;
      case 8:
        row.setMonth09(value);
        break;
      case 9:
        row.setMonth10(value);
        break;
      case 10:
        row.setMonth11(value);
        break;
      case 11:
        row.setMonth12(value);
        break;
    }
  }

  /**
   * Count changes of given main phases grouped by month.
   * 
   * @param sortedTicketHistoryPhaseRows
   *          must be sorted by ticket key and change date
   * @param reportToDate
   * @param closedMainPhaseUids
   * @return phase counters with first instant of month as key, or null if there are no rows.
   */
  protected Map<Date, TicketControlCounter> countPhaseChanges(TicketHistoryMainPhaseRow[] sortedTicketHistoryPhaseRows, Date reportToDate, Uid... closedMainPhaseUids) {
    // An empty or null input returns null, which loadTableData treats as no data, before the phase
    // list is even checked.
    if (sortedTicketHistoryPhaseRows == null || sortedTicketHistoryPhaseRows.length == 0) {
      return null;
    }
    if (closedMainPhaseUids == null || closedMainPhaseUids.length == 0) {
      throw new IllegalArgumentException("closedMainPhasesUid must be set");
    }

    Map<Date, TicketControlCounter> counterMap = new HashMap<Date, TicketControlCounter>();
    Date openDate = null;
    TicketKey currentTicketKey = null;
    // UNDEFINED means no record of the current ticket has been seen yet, so the ticket's first
    // record always counts as a state change, whether open or closed.
    TriState currentMainPhaseIsClosed = TriState.UNDEFINED;
    for (TicketHistoryMainPhaseRow row : sortedTicketHistoryPhaseRows) {
      // the previous ticket ended in an open phase: count it as open up to the report date
      if (currentTicketKey != null && CompareUtility.notEquals(currentTicketKey, row.getTicketKey())) {
        if (currentMainPhaseIsClosed == TriState.FALSE) {
          countPhase(counterMap, openDate, reportToDate, false);
        }
        // reset
        openDate = null;
        currentMainPhaseIsClosed = TriState.UNDEFINED;
      }
      currentTicketKey = row.getTicketKey();
      TriState closed = TriState.parseTriState(CompareUtility.isOneOf(row.getMainPhaseUid(), closedMainPhaseUids));
      // Only changes of state are counted. Consecutive open records keep the first openDate, and
      // consecutive closed records do not close the phase twice.
      if (currentMainPhaseIsClosed != closed) {
        if (closed == TriState.FALSE) {
          // the phase became open: just remember the openDate.
          openDate = row.getEvtStart();
        }
        else {
          // If a ticket's first record is already closed, openDate is still null here, so only a
          // close is counted. After a close, openDate is not cleared, but the next open record
          // overwrites it.
          countPhase(counterMap, openDate, row.getEvtStart(), true);
        }
        currentMainPhaseIsClosed = closed;
      }
    }
    // the last ticket ended in an open phase: count it as open up to the report date
    if (currentMainPhaseIsClosed == TriState.FALSE) {
      countPhase(counterMap, openDate, reportToDate, false);
    }
    return counterMap;
  }

  /**
   * completePhase tells a closed span from one still open at the report date, which changes the
   * counting of the last month.
   */
  protected void countPhase(Map<Date, TicketControlCounter> counterMap, Date openDate, Date closeDate, boolean completePhase) {
    Date openMonth = DateUtility.truncDateToMonth(openDate);
    Date closeMonth = DateUtility.truncDateToMonth(closeDate);

    // The null checks on openMonth cover a span without an open date, for which only the close is
    // counted.
    if (openMonth != null) {
      getOrCreateTicketControlCounter(counterMap, openMonth).incOpened();
    }
    if (completePhase) {
      getOrCreateTicketControlCounter(counterMap, closeMonth).incClosed();
    }
    if (openMonth != null) {
      // count pending from month after open state
      Date pendingMonth = DateUtility.addMonths(openMonth, 1);
      // Example: open Jan 10 and closed Mar 5 gives opened in Jan, pending in Feb only and closed
      // in Mar. If the same span is still open at report date Apr 15, it gives opened in Jan and
      // pending in Feb and Mar here, plus Apr below.
      for (; pendingMonth.before(closeMonth); pendingMonth = DateUtility.addMonths(pendingMonth, 1)) {
        getOrCreateTicketControlCounter(counterMap, pendingMonth).incPending();
      }

      // count pending in the month where counting stopped only when the phase is not complete
      if (!completePhase) {
        // After the loop, pendingMonth is the first month not before closeMonth. That is the
        // report month when it lies after the open month; for an open and report date in the same
        // month, it is the following month.
        getOrCreateTicketControlCounter(counterMap, pendingMonth).incPending();
      }
    }

  }

  /**
   * Keys rely on Date equality, so callers must pass month-truncated dates to get one counter per
   * month.
   */
  protected TicketControlCounter getOrCreateTicketControlCounter(Map<Date, TicketControlCounter> counterMap, Date month) {
    TicketControlCounter counter = counterMap.get(month);
    if (counter == null) {
      counter = new TicketControlCounter();
      counterMap.put(month, counter);
    }
    return counter;
  }

  /**
   * Bean filled by the result transformer, whose three string constants are the property names
   * used as query aliases. mainPhaseUid holds the raw phase uid until transformTuple replaces it.
   */
  public static class TicketHistoryMainPhaseRow {
    public final static String ticketKey = "ticketKey";
    public final static String mainPhaseUid = "mainPhaseUid";
    public final static String evtStart = "evtStart";
    private TicketKey m_ticketKey;
    private Uid m_mainPhaseUid;
    private Date m_evtStart;

    public TicketHistoryMainPhaseRow() {
    }

    public TicketHistoryMainPhaseRow(TicketKey ticketKey, Uid mainPhaseUid, Date evtStart) {
      m_ticketKey = ticketKey;
      m_mainPhaseUid = mainPhaseUid;
      m_evtStart = evtStart;
    }

    public TicketKey getTicketKey() {
      return m_ticketKey;
    }

    public void setTicketKey(TicketKey ticketKey) {
      m_ticketKey = ticketKey;
    }

    public Uid getMainPhaseUid() {
      return m_mainPhaseUid;
    }

    public void setMainPhaseUid(Uid mainPhaseUid) {
      m_mainPhaseUid = mainPhaseUid;
    }

    public Date getEvtStart() {
      return m_evtStart;
    }

    public void setEvtStart(Date evtStart) {
      m_evtStart = evtStart;
    }

  }

  /**
   * Mutable counters that start at zero, are incremented by countPhase and are read once per month
   * column in loadTableData.
   */
  public static class TicketControlCounter {
    private long m_opened;
    private long m_closed;
    private long m_pending;

    public long getOpened() {
      return m_opened;
    }

    public long getClosed() {
      return m_closed;
    }

    public long getPending() {
      return m_pending;
    }

    public void incOpened() {
      m_opened++;
    }

    public void incClosed() {
      m_closed++;
    }

    public void incPending() {
      m_pending++;
    }

  }

  protected static class TicketHistoryMainPhaseRowResultTransfromer extends AliasToBeanResultTransformer {
    private static final long serialVersionUID = 1L;
    /**
     * Filled once per transformer instance from the codes visited in TicketPhaseCodeType, keyed by
     * code id, with each code's value uid as its main phase.
     */
    final Map<Uid, Uid> m_phaseToMainphase = new HashMap<Uid, Uid>();

    private TicketHistoryMainPhaseRowResultTransfromer(Class<?> resultClass) {
      super(resultClass);
      TicketPhaseCodeType ct = CODES.getCodeType(TicketPhaseCodeType.class);
      ct.visit(new ICodeVisitor() {
        @Override
        public boolean visit(ICode code, int treeLevel) {
          // The cast requires every visited phase code to be an ICoreCode; returning true keeps
          // the visit going over the remaining codes.
          ICoreCode c = (ICoreCode) code;
          m_phaseToMainphase.put(c.getId(), c.getValueUid());
          return true;
        }

      }, false);
    }

    @Override
    public Object transformTuple(Object[] row, String[] aliases) {
      TicketHistoryMainPhaseRow result = (TicketHistoryMainPhaseRow) super.transformTuple(row, aliases);
      // A phase id that is missing from the map sets mainPhaseUid to null.
      result.setMainPhaseUid(m_phaseToMainphase.get(result.getMainPhaseUid()));
      return result;
    }

  }
}
