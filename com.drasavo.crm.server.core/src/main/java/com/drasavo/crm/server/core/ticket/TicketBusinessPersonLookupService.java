/*
 * Serves business role codes as lookup rows. By key, a Uid is resolved through
 * BusinessRoleCodeType. By text, code uids are read from BsiUcUc rows with uc2Uid 0 and a fixed
 * attribute mapping key, each with its text in the session's language and a sort code, and then
 * sorted into rows.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCode;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.ticket.ITicketBusinessPersonLookupService;
import com.drasavo.crm.shared.core.ticket.TicketBusinessPersonLookupCall;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class TicketBusinessPersonLookupService extends AbstractCoreLookupService implements ITicketBusinessPersonLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or a key that is not a Uid gives no rows.
    if (call == null || !(call.getKey() instanceof Uid)) {
      return LookupRow.EMPTY_ARRAY;
    }
    BusinessRoleCode code = CODES.getCodeType(BusinessRoleCodeType.class).getCode(call.getKey());
    // An unknown uid still yields one row, labelled with the translated "Unknown" text instead of
    // being dropped.
    return new LookupRow[]{new LookupRow(call.getKey(), (code == null) ? TEXTS.get("Unknown") : code.getText())};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof TicketBusinessPersonLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    CoreBinds binds = new CoreBinds();
    // Columns are the uid, the language-specific text and the sort code. The call's search text is
    // not part of this query.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select("uc1Uid",
        bsiutl_.ucText("uc1Uid", binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
        CodeBuilderParts.getSelectSortCode("uc1Uid"))
        .from("BsiUcUc")

        // attribute mapping of the business role codes
        .where(QL.eq("uc2Uid", 0L),
            QL.eq("attributeMappingKey", 71098L)))
    ).setMaxResults(getQueryMaxResults(call.getMaxRowCount())).list();
    // Orders by the sort code in column 2, then by the text in column 1.
    sortData(data, 2, 1);
    return createLookupRowArray(data, 1, call);
  }

}
