/*
 * Supplies lookup rows for email accounts, each pairing an account key with its address. Lookup by
 * key reads a single address. Lookup by text matches addresses case-insensitively and can be
 * limited to accounts that have an SMTP configuration; the rows are then capped and sorted.
 */
package com.drasavo.crm.server.core.emailaccount;

import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.isNotNull;
import static org.eclipse.scout.ql.QL.like;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.emailimport.BsiEmailAccount_aliased;
import com.drasavo.crm.server.core.emailimport.BsiEmailSmtp_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountLookupCall;
import com.drasavo.crm.shared.core.emailaccount.IEmailAccountLookupService;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class EmailAccountLookupService extends AbstractCoreLookupService implements IEmailAccountLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call, or a key that is not an EmailAccountKey, yields an empty array.
    if (call == null) {
      return LookupRow.EMPTY_ARRAY;
    }

    if (call.getKey() instanceof EmailAccountKey) {
      CoreBinds bnds = new CoreBinds();
      // The address is read through the super-user query variant, unlike the text lookup below.
      String emailAddress = bnds.applyQueryParameters(
          JPA.createSuperUserSQL92Query(String.class,
              select("emailAddress")
                  .from("BsiEmailAccount")
                  .where(
                      eq("key", bnds.setEmailAccountKey((EmailAccountKey) call.getKey())))))
          .uniqueResult();
      // The row is built from whatever uniqueResult returned, without checking it.
      return new LookupRow[]{new LookupRow(call.getKey(), emailAddress)};
    }

    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Calls of any other type yield an empty array rather than failing the cast.
    if (!(call instanceof EmailAccountLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    EmailAccountLookupCall c = (EmailAccountLookupCall) call;
    BsiEmailAccount_aliased ea = new BsiEmailAccount_aliased("ea");
    BsiEmailSmtp_aliased eao = new BsiEmailSmtp_aliased("eao");
    CoreBinds bnds = new CoreBinds();
    HQuery<Object[]> query = bnds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            select(ea.key, ea.emailAddress)
                .from(ea.TABLE).leftOuterJoinImplicit(ea.joinEmailSmtp, eao.ALIAS)
                .where(
                    ne(ea.key, QL.NULL_KEY),
                    StringUtility.hasText(c.getText()) ? like(QL.upper(ea.emailAddress), QL.upper(bnds.setString(replaceWildcardCharacter(c.getText())))) : null,
                    or(
                        eq(bnds.setBoolean(c.getOnlyOutbound()), bnds.setBoolean(false)),
                        isNotNull(eao.key)))));

    // Rows are capped before sortData orders them by column 1, the address, so the sort covers
    // only the rows returned.
    List<Object[]> data = query.setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

}
