/*
 * Supplies lookup rows for tickets, either by key or by search text. Key lookups are collected per
 * TicketKey into a batch handler, which fetches all requested keys with one IN query and builds
 * rows of key and display text. Text lookups turn the search text into a token search on ticket
 * keys, add optional filters for business, activity and open or ended state, and return sorted
 * rows. Both paths share the display text built by getCodeNameColumn.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.common.lookup.AbstractBatchKeyLookupHandler;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.ticket.ITicketLookupService;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.ticket.TicketLookupCall;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanConstructorResultTransformer;

public class TicketLookupService extends AbstractCoreLookupService implements ITicketLookupService {

  @Override
  protected String getCodeNameColumn(CoreBinds binds) {
    // Builds "#ticketNo reference displayName", adding the reference and its leading space only
    // when it is not empty, then trims. Example: ticket 42, reference "ABC", name "Fix login"
    // gives "#42 ABC Fix login"; with an empty reference it gives "#42 Fix login".
    return QL.trim(
        binds.printf("#%s%s %s",
            "ticketNo",
            QL.unlessEmptyString(
                "reference",
                binds.printf(" %s", "reference")
                ),
            "displayName")
        );
  }

  @Override
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> batchKeyLookups) throws ProcessingException {
    TicketBatchKeyLookupHandler lookupHandler = new TicketBatchKeyLookupHandler();
    for (BatchKeyLookupBean batchKeyLookupBean : batchKeyLookups) {
      LookupCall lookupCall = batchKeyLookupBean.getCall();
      // Beans with no call or a key that is not a TicketKey are skipped and left unfilled.
      if (lookupCall != null && lookupCall.getKey() instanceof TicketKey) {
        lookupHandler.add((TicketKey) lookupCall.getKey(), batchKeyLookupBean);
      }
    }
    lookupHandler.process();
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall lookupCall) throws ProcessingException {
    // A single-key lookup is wrapped in a bean so it runs through the same batch path.
    BatchKeyLookupBean batchKeyLookupBean = new BatchKeyLookupBean(lookupCall);
    processBatchKeyLookup(Collections.singleton(batchKeyLookupBean));
    return batchKeyLookupBean.createLookupRowArray();
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof TicketLookupCall)) {
      // Only TicketLookupCall carries the filters used below; any other call gets no rows.
      return LookupRow.EMPTY_ARRAY;
    }
    TicketLookupCall lookupCall = (TicketLookupCall) call;
    CoreBinds binds = new CoreBinds();
    // When this returns null, no key restriction from the search text is added.
    CharSequence ticketInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForTicket(binds, call.getText());
    // Rows have ten columns: key, display text, seven null strings and an active flag that is true
    // when evtEnd is null. The active tri-state adds no filter when UNDEFINED, keeps only tickets
    // without evtEnd when TRUE and only ended tickets otherwise.
    List<Object[]> data = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(
                "key",
                getCodeNameColumn(binds),
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.castBoolean(QL.caseWhen().when(QL.isNull("evtEnd"), 1L).otherwise(0L)))
                .from("BsiTicket")
                .where(
                    QL.ne("key", QL.NULL_KEY),
                    ticketInValue == null ? null : QL.in("key", ticketInValue),
                    lookupCall.getBusinessKey() != null ? QL.eq("businessKey", binds.setBusinessKey(lookupCall.getBusinessKey())) : null,
                    lookupCall.isOnlyTicketsWithActivity() ? QL.ne("activityKey", 0L) : null,
                    lookupCall.getActivityKey() != null ? QL.eq("activityKey", binds.setProjectActivityKey(lookupCall.getActivityKey())) : null,
                    CompareUtility.equals(lookupCall.getActive(), TriState.UNDEFINED)
                        ? null
                        : CompareUtility.equals(lookupCall.getActive(), TriState.TRUE)
                            ? QL.isNull("evtEnd")
                            : QL.not(QL.isNull("evtEnd")))
            ))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
        .list();
    // Rows are sorted by column 1, the display text.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

  /**
   * Fetches every queued key in one query, using the super-user query variant unlike the text
   * search, and builds each LookupRow through its (Object, String) constructor from the key and
   * display text.
   */
  protected class TicketBatchKeyLookupHandler extends AbstractBatchKeyLookupHandler<TicketKey> {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected List<LookupRow> loadBatchDataByKeys(Set<TicketKey> queryKeys) throws Exception {
      CoreBinds binds = new CoreBinds();
      List<LookupRow> result = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(LookupRow.class,
          QL.select(
              "key",
              getCodeNameColumn(binds))
              .from("BsiTicket")
              .where(
                  QL.in("key", binds.setList(queryKeys, TicketKey.class))
                  )
          ))
          .setResultTransformer(
              new AliasToBeanConstructorResultTransformer(LookupRow.class.getDeclaredConstructor(Object.class, String.class))
              )
          .list();
      return result;
    }
  }
}
