/*
 * Answers distributor lookups two ways: by key, giving one distributor's display name, and by
 * text, giving key and display-name pairs owned by the session user. Each builds a query on
 * BsiDistributor with a fresh CoreBinds that holds the bound values until applyQueryParameters
 * attaches them.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.communication.DistributorKey;
import com.drasavo.crm.shared.core.communication.DistributorLookupCall;
import com.drasavo.crm.shared.core.communication.IDistributorLookupService;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class DistributorLookupService extends AbstractCoreLookupService implements IDistributorLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or a key of any other type yields no rows instead of an error.
    if (call == null || !(call.getKey() instanceof DistributorKey)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CoreBinds binds = new CoreBinds();
    // Uses the super-user query variant, unlike getDataByText; the returned row pairs the caller's
    // key with whatever uniqueResult produced.
    String codeName = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(String.class,
            QL.select("displayName")
                .from("BsiDistributor")
                .where(QL.eq("key", binds.setDistributorKey((DistributorKey) call.getKey()))))).uniqueResult();
    return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a DistributorLookupCall carries the text and max row count used below.
    if (!(call instanceof DistributorLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    DistributorLookupCall c = (DistributorLookupCall) call;
    CoreBinds binds = new CoreBinds();
    // With non-blank text, both display name and text are upper-cased so the LIKE match ignores
    // case; blank text passes null in place of that condition.
    List<Object[]> data = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select("key", "displayName")
                .from("BsiDistributor")
                .where(
                    QL.ne("key", QL.NULL_KEY),
                    QL.eq("userKey", binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
                    StringUtility.hasText(c.getText()) ? QL.like(QL.upper("displayName"), QL.upper(binds.setString(replaceWildcardCharacter(c.getText())))) : null))).setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();
    // Column index 1 is the display name, so rows are ordered by name.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }
}
