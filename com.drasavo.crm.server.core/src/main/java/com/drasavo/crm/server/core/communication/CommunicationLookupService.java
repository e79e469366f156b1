/*
 * Resolves communication records to lookup rows for selection fields, either by one exact key or
 * by a free-text search narrowed by the call's filters. Both queries select the same five columns
 * (key, subject, start date, channel code and a person-or-company name), and getLookupRow turns
 * each result row into a key and a readable label. The three static table aliases are shared by
 * both queries.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagKey;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationLookupCall;
import com.drasavo.crm.shared.core.communication.ICommunicationLookupService;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class CommunicationLookupService extends AbstractCoreLookupService implements ICommunicationLookupService {

  /**
   * Aliases used by both queries; the joins and selected columns refer to these, so they must stay
   * consistent with each other.
   */
  private static final BsiCommunication_aliased COMMUNICATION = new BsiCommunication_aliased("M");

  private static final BsiPerson_aliased PERSON = new BsiPerson_aliased("P");
  private static final BsiCompany_aliased COMPANY = new BsiCompany_aliased("C");

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or a key of any other type yields no rows rather than an error.
    if (call != null && call.getKey() instanceof CommunicationKey) {
      CoreBinds b = new CoreBinds();
      // Unlike the text search, this uses the super-user query factory. The left outer joins keep
      // communications that have no person or company, and the coalesce shows the person's name
      // when present, otherwise the company's.
      Object[] data = b.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,
          QL.select(
              COMMUNICATION.key,
              COMMUNICATION.displayName,
              COMMUNICATION.evtStart,
              COMMUNICATION.channelUid,
              QL.coalesce(
                  PERSON.displayName,
                  COMPANY.displayName
              ))
              .from(COMMUNICATION.TABLE)
              .leftOuterJoinImplicit(COMMUNICATION.joinPerson, PERSON.ALIAS, QL.ne(PERSON.key, QL.NULL_KEY))
              .leftOuterJoinImplicit(COMMUNICATION.joinCompany, COMPANY.ALIAS, QL.ne(COMPANY.key, QL.NULL_KEY))
              .where(QL.eq(COMMUNICATION.key, b.setCommunicationKey((CommunicationKey) call.getKey()))))).uniqueResult();
      // No communication with that key means an empty result instead of a row.
      if (data == null) {
        return LookupRow.EMPTY_ARRAY;
      }
      else {
        return new LookupRow[]{getLookupRow(data)};
      }
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only this call type carries the filter values read below; any other call yields nothing.
    if (!(call instanceof CommunicationLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CommunicationLookupCall c = (CommunicationLookupCall) call;

    CoreBinds b = new CoreBinds();

    // The token search adds its bind values to the same CoreBinds, so b must be the one applied to
    // the query below; a null result adds no text condition.
    CharSequence commInValue = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForCommunication(b,
        c.getText());

    // Each optional filter is null when not applicable. A red-flag key keeps communications with
    // no red flag or that exact key. Ignored keys are excluded only if at least one is non-null,
    // and the row count is capped from the call's maximum.
    List<Object[]> data = b.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            COMMUNICATION.key,
            COMMUNICATION.displayName,
            COMMUNICATION.evtStart,
            COMMUNICATION.channelUid,
            QL.coalesce(
                PERSON.displayName,
                COMPANY.displayName
            ))
            .from(COMMUNICATION.TABLE)
            .leftOuterJoinImplicit(COMMUNICATION.joinPerson, PERSON.ALIAS, QL.ne(PERSON.key, QL.NULL_KEY))
            .leftOuterJoinImplicit(COMMUNICATION.joinCompany, COMPANY.ALIAS, QL.ne(COMPANY.key, QL.NULL_KEY))
            .where(
                QL.ne(COMMUNICATION.key, QL.NULL_KEY),
                (c.getRedFlagKey() instanceof CapturePlanRedFlagKey)
                    ? QL.or(
                        QL.eq(COMMUNICATION.redFlagKey, QL.NULL_KEY),
                        QL.eq(COMMUNICATION.redFlagKey, b.setObject(c.getRedFlagKey(), CapturePlanRedFlagKey.class)))
                    : null,
                (c.getRedFlagKey() instanceof TargetPlanRedFlagKey)
                    ? QL.or(
                        QL.eq(COMMUNICATION.redFlagKey, QL.NULL_KEY),
                        QL.eq(COMMUNICATION.redFlagKey, b.setObject(c.getRedFlagKey(), TargetPlanRedFlagKey.class)))
                    : null,
                (c.getCompanyKey() != null) ? QL.eq(COMMUNICATION.companyKey, b.setCompanyKey(c.getCompanyKey())) : null,
                (c.getBusinessKey() != null) ? QL.eq(COMMUNICATION.businessKey, b.setBusinessKey(c.getBusinessKey())) : null,
                ArrayUtility.containsAnyNonNullElement(c.getIgnoreCommunicationKeys()) ?
                    QL.not(QL.in(COMMUNICATION.key, (getInList(c.getIgnoreCommunicationKeys())))) :
                    null,
                commInValue == null ? null : QL.in(COMMUNICATION.key, commInValue))))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();

    List<LookupRow> rows = new ArrayList<LookupRow>();

    // Rows are built in query order and then sorted by the inherited sortLookupRows.
    for (int i = 0; i < data.size(); i++) {
      rows.add(getLookupRow((Object[]) data.get(i)));
    }
    sortLookupRows(rows);
    return rows.toArray(new LookupRow[rows.size()]);
  }

  /**
   * Reads the columns positionally in the select order used by both queries, so adding or
   * reordering a selected column requires changing this too.
   */
  protected LookupRow getLookupRow(Object[] row) {
    int i = 0;
    CommunicationKey communicationKey = (CommunicationKey) row[i++];
    String subject = (String) row[i++];
    Date startDate = (Date) row[i++];
    Uid channelUid = (Uid) row[i++];
    String personName = (String) row[i++];

    // Display text of the channel code, shown in the label next to the subject.
    String channelText = CoreUtility.getCodeText(channelUid);

    // The channel is omitted when it equals the subject, avoiding repetition. Example: subject
    // "Call", channel text "Phone", name "Acme" gives "<formatted date> Call (Phone) - Acme"; with
    // subject "Phone" it gives "<formatted date> Phone - Acme".
    String label = StringUtility.join(" ",
        DateUtility.formatDate(startDate),
        subject,
        (CompareUtility.equals(subject, channelText)) ? null : StringUtility.box("(", channelText, ")"),
        StringUtility.box("- ", personName, ""));

    return new LookupRow(communicationKey, label);
  }
}
