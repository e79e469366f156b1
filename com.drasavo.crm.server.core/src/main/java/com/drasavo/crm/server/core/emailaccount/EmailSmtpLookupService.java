/*
 * Answers the lookup calls for SMTP accounts by querying the BsiEmailSmtp entity. A key lookup
 * returns one row, and a text lookup returns a filtered, capped and sorted list. Both build their
 * query from the same bind container, so the display-name expression in getAccountNameAttribute
 * must register its parameters on that same CoreBinds.
 */
package com.drasavo.crm.server.core.emailaccount;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.emailaccount.IEmailSmtpLookupService;
import com.drasavo.crm.shared.core.emailimport.EmailSmtpKey;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class EmailSmtpLookupService extends AbstractCoreLookupService implements IEmailSmtpLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Only an EmailSmtpKey can be resolved here. A null call or any other key type gets an empty
    // array.
    if (call != null && call.getKey() instanceof EmailSmtpKey) {
      CoreBinds binds = new CoreBinds();

      // The row text comes from the computed account name of the single account with this key. The
      // query is built as a super-user query.
      String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
          QL.select(getAccountNameAttribute(binds)).from("BsiEmailSmtp").where(QL.eq("key", binds.setEmailSmtpKey((EmailSmtpKey) call.getKey()))))).uniqueResult();

      return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    CoreBinds binds = new CoreBinds();

    QL.IComplete accountNameAttribute = getAccountNameAttribute(binds);

    // Rows whose key is QL.NULL_KEY are always excluded. With blank text, the name condition is
    // passed as null, so no name condition is added.
    HQuery<Object[]> query = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("key", accountNameAttribute).from("BsiEmailSmtp").where(QL.ne("key", QL.NULL_KEY),
            (StringUtility.hasText(call.getText()) ? QL.like(QL.upper(accountNameAttribute), QL.upper(binds.setString(replaceWildcardCharacter(call.getText())))) : null))));

    // The row count is capped before sorting, so sortData orders only the rows already returned.
    // Column 1 is the account name.
    @SuppressWarnings("unchecked")
    List<Object[]> data = query.setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();
    sortData(data, 1);

    return createLookupRowArray(data, call);
  }

  /**
   * A null displayName gives a null length, which coalesces to "0" and is treated as empty. For
   * example, username u, host h and port 25 give "u - h:25", while an empty username gives "h:25".
   */
  protected QL.IComplete getAccountNameAttribute(CoreBinds binds) {
    // Determines the account name: if the displayName of the smtp account
    // is empty: <username - >host:port
    return QL.caseWhen(QL.coalesce(QL.length("displayName"), "0")).when("0",
        binds.printf("%s%s:%s", QL.unlessEmptyString("username", binds.printf("%s - ", "username")), "host", "port")).otherwise("displayName");
  }
}
