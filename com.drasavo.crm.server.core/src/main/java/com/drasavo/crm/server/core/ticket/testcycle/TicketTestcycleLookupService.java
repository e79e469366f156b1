/*
 * Answers testcycle lookups in two ways: by key, giving a single display name, and by text, giving
 * the testcycles of one business. Both paths build their SQL with QL and bind parameters through a
 * fresh CoreBinds per call. A call of an unsupported shape yields an empty array instead of an
 * exception.
 */
package com.drasavo.crm.server.core.ticket.testcycle;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.ticket.testcycle.ITicketTestcycleLookupService;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.ticket.testcycle.TicketTestcycleLookupCall;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class TicketTestcycleLookupService extends AbstractCoreLookupService implements ITicketTestcycleLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call, or a key of any other type, is answered with no rows, so the cast of the key
    // below cannot fail.
    if (call == null || !(call.getKey() instanceof TestcycleKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    CoreBinds binds = new CoreBinds();
    // Unlike getDataByText, this uses createSuperUserSQL92Query. Its single result becomes the
    // text of the one returned row, paired with the call's own key.
    String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
        QL.select(
            "displayName")
            .from(
                "BsiTestcycle")
            .where(
                QL.eq("key", binds.setTestcycleKey((TestcycleKey) call.getKey())))))
        .uniqueResult();

    return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Text search needs the testcycle lookup call and a BusinessKey master, because results are
    // always limited to that one business. Any other call gets no rows.
    if ((call instanceof TicketTestcycleLookupCall) && (call.getMaster() instanceof BusinessKey)) {
      TicketTestcycleLookupCall c = (TicketTestcycleLookupCall) call;

      QL.ICondition active;
      CoreBinds binds = new CoreBinds();

      // Active means today falls between the start day and the end day, with a missing start or
      // end replaced by today. Example: start null and end yesterday gives "today between today
      // and yesterday", which is false; start last week and end null gives true.
      active = QL.between(
          QL.currentDate(),
          QL.dateTruncDay(QL.coalesce(
              "evtStart",
              QL.currentDate())),
          QL.dateTruncDay(QL.coalesce(
              "evtEnd",
              QL.currentDate())));

      // Each row has ten columns: key, displayName, seven null text columns and a boolean cast
      // from the active case. The active filter is the condition for TRUE, its negation for FALSE,
      // and null otherwise. The text filter compares upper-cased displayName with the upper-cased,
      // wildcard-replaced text, and is null when the text is blank.
      List<Object[]> data = binds.applyQueryParameters(JPA
          .createSQL92Query(Object[].class,
              QL.select(
                  "key",
                  "displayName",
                  QL.NULL_STRING,
                  QL.NULL_STRING,
                  QL.NULL_STRING,
                  QL.NULL_STRING,
                  QL.NULL_STRING,
                  QL.NULL_STRING,
                  QL.NULL_STRING,
                  QL.castBoolean(QL.caseWhen()
                      .when(active, 1l)
                      .otherwise(0l)))
                  .from(
                      "BsiTestcycle")
                  .where(
                      QL.ne("key", QL.NULL_KEY),
                      QL.eq("businessKey", binds.setBusinessKey((BusinessKey) c.getMaster())),
                      CompareUtility.equals(c.getActive(), TriState.TRUE) ? active
                          : CompareUtility.equals(c.getActive(), TriState.FALSE) ? QL.not(active) : null,
                      StringUtility.hasText(c.getText()) ? QL.like(QL.upper("displayName"), QL.upper(binds.setString(replaceWildcardCharacter(c.getText())))) : null)))

          .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))

          .list();

      // Index 1 is the position of displayName in the select list above.
      sortData(data, 1);

      return createLookupRowArray(data, call);
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

}
