/*
 * Resolves ticket classification codes for lookup fields in two ways. getDataByKey reads one key
 * from the TicketClassificationCodeType without a database query. getDataByText builds a query
 * that joins classification codes to businesses and filters by the call's business, active state
 * and text, then sorts the rows and turns them into lookup rows. A call of the wrong kind yields
 * LookupRow.EMPTY_ARRAY rather than an error.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.ticket.ClassificationLookupCall;
import com.drasavo.crm.shared.core.ticket.IClassificationLookupService;
import com.drasavo.crm.shared.core.ticket.TicketClassificationCodeType;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class ClassificationLookupService extends AbstractCoreLookupService implements IClassificationLookupService {
  /**
   * Alias "u" for the code table; its key, text, sortcode and active state fill the selected
   * columns.
   */
  private static final BsiUc_aliased UC = new BsiUc_aliased("u");

  /**
   * Alias "b" for the business table, joined through its root classification.
   */
  private static final BsiBusiness_aliased BUSINESS = new BsiBusiness_aliased("b");

  public ClassificationLookupService() {
  }

  /**
   * A null call or a key that is not a Uid gives an empty array. A Uid with no matching code still
   * gives one row, labelled with the translated "Unknown" text.
   */
  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call == null || !(call.getKey() instanceof Uid)) {
      return LookupRow.EMPTY_ARRAY;
    }

    ICoreCode code = CODES.getCodeType(TicketClassificationCodeType.class).getCode(call.getKey());
    return new LookupRow[]{
        new LookupRow(call.getKey(), code == null ? TEXTS.get("Unknown") : code.getText())
    };
  }

  @SuppressWarnings("unchecked")
  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof ClassificationLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    ClassificationLookupCall c = (ClassificationLookupCall) call;

    // All binds set calls below run while the argument is evaluated, so they finish before
    // applyQueryParameters receives the built query.
    CoreBinds binds = new CoreBinds();
    // Row layout: key at 0, text in the session language at 1, sortcode at 2, six null strings,
    // and the active flag at 9. Only codes whose parent is a business's nonzero root
    // classification match, and the business is restricted only when the master is a BusinessKey.
    // The active filter is left out for UNDEFINED and compares with 1 for TRUE and with 0 for any
    // other value. A text such as "bug" matches case-insensitively with LIKE after
    // replaceWildcardCharacter.
    List<Object[]> data = binds.applyQueryParameters(JPA
        .createSQL92Query(
            Object[].class,
            QL
                // select
                .select(
                    UC.key,
                    bsiutl_.ucText(UC.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
                    UC.sortcode,
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    bsiutl_.ucActive(UC.key, binds.setUid(PartitionUid.get()))
                )
                // from
                .from(UC.TABLE)
                .join(BUSINESS.TABLE, QL.eq(UC.parentUid, BUSINESS.rootTicketClassificationUid))
                // where
                .where(
                    QL.eq(UC.codeType, TicketClassificationCodeType.ID),
                    QL.ne(BUSINESS.rootTicketClassificationUid, 0L),
                    c.getMaster() instanceof BusinessKey ? QL.eq(BUSINESS.key, binds.setBusinessKey((BusinessKey) c.getMaster())) : null,
                    CompareUtility.equals(c.getActive(), TriState.UNDEFINED)
                        ? null
                        : QL.eq(
                            bsiutl_.ucActive(UC.key, binds.setUid(PartitionUid.get())),
                            CompareUtility.equals(c.getActive(), TriState.TRUE) ? 1 : 0
                        ),
                    StringUtility.hasText(c.getText())
                        ? QL.like(
                            QL.upper(bsiutl_.ucText(UC.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()))),
                            QL.upper(binds.setString(replaceWildcardCharacter(c.getText())))
                        )
                        : null
                )
        ))
        // max results
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();

    // Indexes 2 and 1 are the sortcode and text columns of the row layout above, so reordering the
    // select shifts them; the row limit was already applied in the query, before this sort.
    sortData(data, 2, 1);
    return createLookupRowArray(data, 1, call);
  }
}
