/*
 * Serves lookups of businesses for ticket fields, showing each as its display name followed by the
 * business number in parentheses. getDataByKey resolves one BusinessKey with a superuser query,
 * while getDataByText turns the typed text into a token search subquery and narrows it by the
 * call's phase, classification, state and visibility settings. Both build their text column
 * through getDisplayNameColumn, so overriding it changes both paths.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.ticket.BusinessForTicketLookupCall;
import com.drasavo.crm.shared.core.ticket.IBusinessForTicketLookupService;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class BusinessForTicketLookupService extends AbstractCoreLookupService implements IBusinessForTicketLookupService {

  /**
   * Example: a business with display name "Alpha" and number 42 appears as "Alpha (42)".
   */
  protected String getDisplayNameColumn(CoreBinds binds, final BsiBusiness_aliased aliased) {
    return binds.printf("%s (%s)", aliased.displayName, aliased.businessNo);
  }

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A missing call or a key of another type yields no rows instead of a failing cast below.
    if (call == null || !(call.getKey() instanceof BusinessKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    BsiBusiness_aliased b = new BsiBusiness_aliased("b");
    CoreBinds binds = new CoreBinds();
    // If no business matches the key, uniqueResult gives null and the row still comes back with
    // the requested key and a null text.
    String name = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(
            String.class,
            QL.select(getDisplayNameColumn(binds, b))
                .from(b.TABLE)
                .where(QL.eq(b.key, binds.setBusinessKey((BusinessKey) call.getKey())))))
        .uniqueResult();

    return new LookupRow[]{new LookupRow(call.getKey(), name)};
  }

  @Override
  public LookupRow[] getDataByText(final LookupCall call) throws ProcessingException {
    // Only the ticket-specific call carries the filters read below, so any other call gets no
    // rows.
    if (!(call instanceof BusinessForTicketLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    BusinessForTicketLookupCall c = (BusinessForTicketLookupCall) call;

    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();

    BsiBusiness_aliased b = new BsiBusiness_aliased("b");

    CoreBinds binds = builder.getBinds();
    // A subquery of business keys matching the text's tokens, or null, in which case no key
    // restriction is added.
    CharSequence businessInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForBusiness(binds, call.getText());

    // null conditions are ignored by the query
    List<Object[]> data = binds.applyQueryParameters(
        JPA.createSQL92Query(
            Object[].class,
            QL.select(
                b.key,
                getDisplayNameColumn(binds, b))
                    .from(b.TABLE)
                    .where(businessInValue == null ? null : QL.in(b.key, businessInValue),
                        c.getPhaseSchemaUids() != null ? QL.in(b.rootTicketPhaseUid, getInList(c.getPhaseSchemaUids())) : null,
                        c.getClassificationSchemaUid() != null ? QL.eq(b.rootTicketClassificationUid, getInList(c.getClassificationSchemaUid())) : null,
                        c.getValidBusinessStates() != null ? QL.in(b.statusUid, getInList(c.getValidBusinessStates())) : null,
                        !c.isShowAllBusinesses() ? QL.in(b.key, SERVICES.getService(IBusinessBaseService.class).getSubselectBusinessForUserNr(builder)) : null)))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();

    // Sorts on column 1, the display text, since the query itself has no ORDER BY.
    sortData(data, 1);

    return createLookupRowArray(data, call);
  }

}
