/*
 * Answers lookup calls for global texts. By key, it returns the stored text for one GlobalTextKey.
 * By text, it searches the texts of one type, optionally narrowed to a set of languages and a text
 * pattern, with the result capped and sorted by text.
 */
package com.drasavo.crm.server.core.configuration.text;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.configuration.text.AbstractGlobalTextLookupCall;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.configuration.text.IGlobalTextLookupService;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class GlobalTextLookupService extends AbstractCoreLookupService implements IGlobalTextLookupService {

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Only GlobalTextKey keys are resolved; any other key, or a null call, gives an empty array.
    // The text is read with a super-user query, and the returned row always carries the call's own
    // key.
    if ((call != null) && call.getKey() instanceof GlobalTextKey) {
      CoreBinds binds = new CoreBinds();

      /*
       * SELECT
       * X.text
       * FROM BsiGlobalText X
       * WHERE X.key = :bind_globalTextKey_1
       */
      // execute query
      String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
          QL.select("text").from("BsiGlobalText")
              .where(QL.eq("key", binds.setGlobalTextKey((GlobalTextKey) call.getKey()))))).uniqueResult();

      return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only AbstractGlobalTextLookupCall carries the type and language filters, so any other call
    // gets no rows.
    if (!(call instanceof AbstractGlobalTextLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    AbstractGlobalTextLookupCall c = (AbstractGlobalTextLookupCall) call;

    // The text match is case-insensitive, since both sides are upper-cased, and the call's
    // wildcard character is replaced before binding. A condition given as null is left out: with
    // no non-null language Uid and a blank text, every text of the type matches up to the row
    // limit.
    CoreBinds binds = new CoreBinds();

    /*
     * SELECT
     * X.key, X.text
     * FROM BsiGlobalText X
     * WHERE X.key <> 'null'
     * AND X.typeUid = :uid_typeUid
     * AND X.languageUid IN (:uids_languageUids)
     * AND UPPER(X.text) LIKE UPPER(:bind_text)
     */
    // compute max row count
    int maxRowCount = getQueryMaxResults(c.getMaxRowCount());

    // execute query and sort data
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("key", "text").from("BsiGlobalText")
            .where(
                QL.ne("key", QL.NULL_KEY),
                QL.eq("typeUid", binds.setUid(c.getTypeUid())),
                ArrayUtility.containsAnyNonNullElement(c.getLanguageUids()) ? QL.in("languageUid", binds.setList(c.getLanguageUids())) : null,
                StringUtility.hasText(c.getText()) ? QL.like(QL.upper("text"), QL.upper(binds.setString(replaceWildcardCharacter(c.getText())))) : null)))
        .setMaxResults(maxRowCount).list();
    // Each row is key then text, so sorting on index 1 orders by text. The row limit is applied by
    // the query before this sort.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }
}
