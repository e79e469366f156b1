/*
 * Supplies lookup rows for picking a reference ticket. Each row shows a display string built in
 * SQL from the ticket number, reference, display name and business name. By key, it reads that
 * string for one ticket. By text, it combines a token search with three further filters: external
 * users see only tickets of their own businesses, the call's ticket and every ticket referencing
 * it directly or transitively are excluded, and tickets can be limited to open or closed ones.
 * Both queries select from the ticket table joined to the business through the shared static
 * aliases, which the display column refers to.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.IUserServerDomain;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.ticket.IReferenceTicketLookupService;
import com.drasavo.crm.shared.core.ticket.ReferenceTicketLookupCall;
import com.drasavo.crm.shared.core.ticket.TicketKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class ReferenceTicketLookupService extends AbstractCoreLookupService implements IReferenceTicketLookupService {

  /**
   * Shared aliases. The expression from getCodeNameColumn only fits queries that use these same
   * aliases.
   */
  private final static BsiTicket_aliased TICKET = new BsiTicket_aliased("t");
  private final static BsiBusiness_aliased BUSINESS = new BsiBusiness_aliased("b");

  /**
   * Builds the display column, adding the reference and business name only when they are not
   * empty, then trims. For example, ticket number 42 with reference R7, name Printer and business
   * North gives "#42 R7 Printer (North)"; with an empty reference it gives "#42 Printer (North)".
   */
  protected String getCodeNameColumn(CoreBinds sb) {

    return QL.trim(

        sb.printf("#%s%s %s%s",

            TICKET.ticketNo,
            QL.unlessEmptyString(
                TICKET.reference,
                sb.printf(" %s", TICKET.reference)),

            TICKET.displayName,

            QL.unlessEmptyString(
                BUSINESS.displayName,
                sb.printf(" (%s)", BUSINESS.displayName))));
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or a key that is not a TicketKey gives no rows.
    if (call == null || !(call.getKey() instanceof TicketKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CoreBinds sb = new CoreBinds();
    // Runs as a super-user query, so the key lookup has no external-user restriction, unlike
    // getDataByText.
    String codeName = sb.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class, QL.select(getCodeNameColumn(sb))
        .from(TICKET.TABLE)
        .joinImplicit(TICKET.joinBusiness, BUSINESS.ALIAS)
        .where(QL.eq(TICKET.key, sb.setTicketKey((TicketKey) call.getKey())))))
        .uniqueResult();

    return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof ReferenceTicketLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    ReferenceTicketLookupCall c = (ReferenceTicketLookupCall) call;
    // The token search and the business subselect write into these same binds, so their parameters
    // belong to the main query.
    IQueryBuilder query = ServerDomainRegistry.newQueryBuilder();
    CoreBinds sb = query.getBinds();

    // A null result means no token restriction, which the where clause below checks for.
    CharSequence ticketInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForTicket(sb, call.getText());

    Set<TicketKey> referencedTickets = new HashSet<TicketKey>();
    if (c.getTicketKey() != null) {
      // collect the tickets referencing this ticket, directly or indirectly
      referencedTickets.add(c.getTicketKey());
      List<TicketKey> list = getReferencedTickets(c.getTicketKey());
      // Breadth-first walk over the tickets that reference the call's ticket. The set absorbs
      // repeats and cycles, and the walk stops after 200 keys; each level's query is capped at
      // 100.
      while (!list.isEmpty() && referencedTickets.size() < 200) {
        TicketKey t = list.remove(0);
        if (referencedTickets.add(t)) {
          List<TicketKey> tmp = getReferencedTickets(t);
          list.addAll(tmp);
        }
      }
    }

    // Selects the key, the display text, seven null padding columns, and an active flag that is
    // true while evtEnd is null. The active filter does nothing for UNDEFINED, keeps open tickets
    // for TRUE, and keeps closed ones otherwise.
    List<Object[]> data = sb.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(TICKET.key,
        getCodeNameColumn(sb),
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.NULL_STRING,
        QL.castBoolean(QL.caseWhen().when(QL.isNull(TICKET.evtEnd), 1L).otherwise(0L)))
        .from(TICKET.TABLE)
        .joinImplicit(TICKET.joinBusiness, BUSINESS.ALIAS)
        .where(QL.ne(TICKET.key, QL.NULL_KEY),
            // right check
            DomainRegistry.getDomain(IUserServerDomain.class).isExternalUser(AbstractCoreServerSession.get().getUserKey()) ?
                // external users only see tickets of their own businesses
                QL.in(TICKET.businessKey, new StringBuilder(" ( ")
                    .append(SERVICES.getService(IBusinessBaseService.class).getSubselectBusinessForUserNr(query))
                    .append(") ")
                    .toString())

                : null,
            ticketInValue == null ? null : QL.in(TICKET.key, ticketInValue),
            (referencedTickets.size() > 0) ?
                QL.not(QL.in(TICKET.key, sb.setList(referencedTickets, TicketKey.class))) : null,
            CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null
                : CompareUtility.equals(c.getActive(), TriState.TRUE) ? QL.isNull(TICKET.evtEnd)
                    : QL.not(QL.isNull(TICKET.evtEnd)))))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();

    // Sorts by column 1, the display text.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

  /**
   * Returns the tickets whose referenceTicketKey equals the given one, at most 100. A null ticket
   * gives a new empty list.
   */
  private List<TicketKey> getReferencedTickets(TicketKey ticket) {
    if (ticket == null) {
      return new ArrayList<TicketKey>();
    }
    CoreBinds sb = new CoreBinds();
    List<TicketKey> list = sb.applyQueryParameters(
        JPA.createSQL92Query(TicketKey.class, QL.select("key").from("BsiTicket")
            .where(QL.ne("key", QL.NULL_KEY),
                QL.eq("referenceTicketKey", sb.setTicketKey(ticket)))))
        .setMaxResults(100).list();
    return list;
  }
}
