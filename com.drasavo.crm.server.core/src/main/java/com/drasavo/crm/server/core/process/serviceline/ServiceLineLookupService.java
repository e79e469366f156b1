/*
 * Answers service line lookups two ways: by key, reading one display name from BsiServiceLine, and
 * by text, running a filtered search on the same table whose rows are sorted and turned into
 * lookup rows by inherited helpers. Each query gets a fresh CoreBinds, filled while the query is
 * built and applied afterwards.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.process.serviceline.IServiceLineLookupService;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineLookupCall;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class ServiceLineLookupService extends AbstractCoreLookupService implements IServiceLineLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {

    // Only a ServiceLineKey is resolved; a null call or any other key type returns the empty array
    // instead of failing.
    if (call != null && call.getKey() instanceof ServiceLineKey) {
      CoreBinds binds = new CoreBinds();

      String codeName = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,
          QL
              .select("displayName")
              .from("BsiServiceLine")
              .where(
                  QL.eq("key", binds.setServiceLineKey((ServiceLineKey) call.getKey()))))).uniqueResult();

      // The row always carries the requested key, paired with whatever display name the query
      // returned.
      return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a ServiceLineLookupCall is searched; any other call returns the empty array.
    if (!(call instanceof ServiceLineLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    ServiceLineLookupCall slc = (ServiceLineLookupCall) call;
    CoreBinds binds = new CoreBinds();
    // Seven null placeholders keep active at index 9 of each ten-column row. A filter that is not
    // wanted is passed as null: blank text drops the name match, and TriState.UNDEFINED drops the
    // active match. Otherwise the text, after replaceWildcardCharacter, is matched
    // case-insensitively, and active is compared as its integer value.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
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
            "active")
            .from("BsiServiceLine")
            .where(
                QL.ne("key", QL.NULL_KEY),
                StringUtility.hasText(slc.getText()) ? QL.ilike("displayName", binds.setString(replaceWildcardCharacter(slc.getText()))) : null,
                CompareUtility.equals(slc.getActive(), TriState.UNDEFINED) ? null : QL.eq("active", slc.getActive().getIntegerValue().intValue()))))
        .setMaxResults(getQueryMaxResults(call.getMaxRowCount()))
        .list();
    // Column 1 is displayName, so results come back ordered by name.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }
}
