/*
 * Supplies free-text proposals for a person title from the global texts of the PersonTitleCode
 * type, and the key of each proposal is the text itself. A lookup by key echoes the key back
 * without reading the database. A lookup by text queries BsiGlobalText with optional language and
 * pattern filters, caps the row count and sorts the result before building lookup rows.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextTypeCodeType;
import com.drasavo.crm.shared.core.person.IPersonTitleProposalLookupService;
import com.drasavo.crm.shared.core.person.PersonTitleProposalLookupCall;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class PersonTitleProposalLookupService extends AbstractCoreLookupService implements IPersonTitleProposalLookupService {

  /**
   * Any String key is accepted and returned as both key and display text. A null call or a
   * non-String key gives an empty array.
   */
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call == null || !(call.getKey() instanceof String)) {
      return LookupRow.EMPTY_ARRAY;
    }
    String codeName = (String) call.getKey();
    return new LookupRow[]{new LookupRow(codeName, codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Calls of any other type return no rows, because the language uids are read from the
    // subclass.
    if (!(call instanceof PersonTitleProposalLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    PersonTitleProposalLookupCall proposalLookupCall = (PersonTitleProposalLookupCall) call;

    CoreBinds binds = new CoreBinds();
    // The text column is selected twice, so each row holds both key and display text. The language
    // filter is added only if at least one language uid is non-null, and the text filter only if
    // the search text has content. The text filter compares both sides upper-cased, after
    // replaceWildcardCharacter, so matching ignores case.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
        .select("text", "text")
        .from("BsiGlobalText")
        .where(
            QL.ne("key", QL.NULL_KEY),
            QL.eq("typeUid", binds.setUid(GlobalTextTypeCodeType.PersonTitleCode.UID)),
            ArrayUtility.containsAnyNonNullElement(proposalLookupCall.getLanguageUids()) ? QL.in("languageUid", binds.setList(proposalLookupCall.getLanguageUids())) : null,
            StringUtility.hasText(proposalLookupCall.getText()) ? QL.like(QL.upper("text"), QL.upper(binds.setString(replaceWildcardCharacter(proposalLookupCall.getText())))) : null)))
        .setMaxResults(getQueryMaxResults(proposalLookupCall.getMaxRowCount())).list();
    sortData(data, 1);

    return createLookupRowArray(data, call);
  }
}
