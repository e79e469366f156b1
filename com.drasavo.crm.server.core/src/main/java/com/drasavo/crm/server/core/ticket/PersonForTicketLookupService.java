/*
 * Resolves persons offered for ticket assignment. By key it returns one row holding the person's
 * display name. By text it collects SQL conditions on the person table and runs one query that
 * returns key and display name pairs. The text path first derives the ticket phase schema from the
 * call's phase or from the master business, then filters by validation key, token search and
 * active state. It then applies exactly one of three filters: business roles allowed for the
 * phase, business membership for web users, or usable internal accounts plus web users of the
 * business.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusinessPhaseGroupRole_aliased;
import com.drasavo.crm.server.core.business.BsiBusinessPhase_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.IPersonForTicketLookupService;
import com.drasavo.crm.shared.core.ticket.PersonForTicketLookupCall;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class PersonForTicketLookupService extends AbstractCoreLookupService implements IPersonForTicketLookupService {

  /**
   * Accepts any key convertible to a person key; any other key, including null, gives an empty
   * array, and so does a person whose display name has no text.
   */
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (!(call.getKey() instanceof IConvertibleToPersonKey)) {
      return LookupRow.EMPTY_ARRAY;
    }

    PersonKey personKey = ((IConvertibleToPersonKey) call.getKey()).toPersonKey();

    String displayName = DomainUtility.getDisplayName(personKey);
    if (StringUtility.hasText(displayName)) {
      return new LookupRow[]{
          new LookupRow(personKey, displayName)
      };
    }

    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only the ticket-specific call carries the phase, validation key and business keys read
    // below, so any other call type yields no rows.
    if (!(call instanceof PersonForTicketLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PersonForTicketLookupCall personCall = (PersonForTicketLookupCall) call;

    // analyze phase: either specified directly or derive from businesses
    ICoreCode phaseSchemaCode = null;
    BusinessKey businessKey = null;
    // The master counts as the single business only when it is a BusinessKey; otherwise the call's
    // business keys array drives every business filter below.
    if (call.getMaster() instanceof BusinessKey) {
      businessKey = (BusinessKey) call.getMaster();
    }
    // Without an explicit phase, the schema is the root ticket phase stored on the master
    // business. With a phase, the schema is the phase code's parent, and an unknown phase uid
    // leaves it null. With neither, no schema is set.
    if (personCall.getPhaseUid() == null && businessKey != null) {
      CoreBinds binds = new CoreBinds();
      Uid phaseSchemaUid = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
          QL.select(new CharSequence[]{"rootTicketPhaseUid"})
              .from("BsiBusiness")
              .where(new QL.ICondition[]{QL.eq("key", binds.setBusinessKey(businessKey))}))).uniqueResult();
      phaseSchemaCode = CODES.getCodeType(TicketPhaseCodeType.class).getCode(phaseSchemaUid);
    }
    else if (personCall.getPhaseUid() != null) {
      ICoreCode phaseCode = CODES.getCodeType(TicketPhaseCodeType.class).getCode(personCall.getPhaseUid());
      if (phaseCode != null) {
        phaseSchemaCode = phaseCode.getParentCode();
      }
    }

    CoreBinds binds = new CoreBinds();
    BsiPerson_aliased person = new BsiPerson_aliased("P");
    // Every entry collected here becomes part of the where clause of the final person query.
    List<QL.ICondition> conditions = new ArrayList<>();
    // exclude NULL Person
    conditions.add(QL.ne(person.key, QL.NULL_KEY));

    // A validation key limits the result to that one person, so the call only shows whether this
    // person passes all other filters.
    if (personCall.getValidatePersonKey() != null) {
      conditions.add(QL.eq(person.key, binds.setPersonKey(personCall.getValidatePersonKey().toPersonKey())));
    }

    // text search
    if (!StringUtility.isNullOrEmpty(call.getText())) {
      // The token search service receives the same binds object, so its parameters are applied
      // with the final query; a null subquery leaves the text unfiltered.
      CharSequence inSelect = SERVICES.getService(IDuplicateDetectorBaseService.class).createTokenSearchQueryForPersonWithCompany(binds, call.getText());
      if (inSelect != null) {
        conditions.add(QL.in(person.key, inSelect));
      }
    }

    // active
    if (TriState.TRUE.equals(call.getActive())) {
      // An undefined active state adds neither condition, so active and inactive persons both
      // pass.
      conditions.add(QL.eq(person.active, QL.TRUE));
    }
    else if (TriState.FALSE.equals(call.getActive())) {
      conditions.add(QL.eq(person.active, QL.FALSE));
    }

    // apply business-specific flow to determine business roles for the phase and target state
    List<Uid> roles = new ArrayList<>();
    // Required row count for the HAVING clauses below, so that a role or person is kept only when
    // found in every business; with a master business the count is 1 instead.
    final int numberOfBusiness = personCall.getBusinessKeys() != null ? personCall.getBusinessKeys().length : 0;
    // Roles are looked up only for an explicit phase: the role uids of the group assignable at
    // that phase, limited to phase rows whose previous phase uid is 0. Grouping by role and
    // requiring a count equal to the number of businesses keeps only roles found in all of them;
    // e.g. with three business keys, a role found in rows of just two counts 2 and is dropped.
    if (personCall.getPhaseUid() != null) {
      CoreBinds tmpMap = new CoreBinds();
      BsiBusinessPhase_aliased phase = new BsiBusinessPhase_aliased("BP");
      BsiBusinessPhaseGroupRole_aliased group = new BsiBusinessPhaseGroupRole_aliased("FG");
      roles = tmpMap.applyQueryParameters(JPA.createSuperUserSQL92Query(Uid.class,
          QL.select(new CharSequence[]{group.roleUid})
              .from(phase.TABLE)
              .join(group.TABLE, new QL.ICondition[]{QL.eq(phase.assignableGroupKey, group.groupKey)})
              .where(new QL.ICondition[]{
                  businessKey != null
                      ? QL.eq(phase.businessKey, tmpMap.setBusinessKey(businessKey))
                      : QL.in(phase.businessKey, tmpMap.setList(personCall.getBusinessKeys(), BusinessKey.class)),
                  QL.eq(phase.previousPhaseUid, 0L),
                  QL.eq(phase.phaseUid, tmpMap.setUid(personCall.getPhaseUid()))})
              .groupBy(new CharSequence[]{group.roleUid})
              .having(new QL.ICondition[]{QL.eq(QL.count("1"), tmpMap.setInteger((businessKey != null) ? 1 : numberOfBusiness))}))).list();
      // When the businesses define no roles for the phase, the same phase is looked up in every
      // business sharing the phase schema, without the count rule, so any such business's
      // configuration can supply the roles.
      if (roles.size() == 0 && phaseSchemaCode != null) {
        tmpMap.clear();
        roles = tmpMap.applyQueryParameters(JPA.createSuperUserSQL92Query(Uid.class,
            QL.select(new CharSequence[]{group.roleUid})
                .from(phase.TABLE)
                .join(group.TABLE, new QL.ICondition[]{QL.eq(phase.assignableGroupKey, group.groupKey)})
                .where(new QL.ICondition[]{
                    QL.eq(phase.rootTicketPhaseUid, tmpMap.setUid(phaseSchemaCode.getId())),
                    QL.eq(phase.previousPhaseUid, 0L),
                    QL.eq(phase.phaseUid, tmpMap.setUid(personCall.getPhaseUid()))})
                .groupBy(new CharSequence[]{group.roleUid}))).list();
      }
    }
    // With roles, persons must hold one of them in the business or businesses; grouping by person
    // and role with the same count rule requires a person to hold that role in each business.
    if (roles.size() > 0) {
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("BP");
      QL.ISelectStatementAfterHaving having = QL.select(new CharSequence[]{businessPerson.personKey})
          .from(businessPerson.TABLE)
          .where(new QL.ICondition[]{
              businessKey != null
                  ? QL.eq(businessPerson.businessKey, binds.setBusinessKey(businessKey))
                  : QL.in(businessPerson.businessKey, binds.setList(personCall.getBusinessKeys(), BusinessKey.class)),
              QL.in(businessPerson.roleUid, binds.setList(roles))})
          .groupBy(new CharSequence[]{businessPerson.personKey, businessPerson.roleUid})
          .having(new QL.ICondition[]{QL.eq(QL.count("1"), binds.setInteger((businessKey != null) ? 1 : numberOfBusiness))});
      if (businessKey != null) {
        // For a single business whose requested phase equals the schema's own value uid, holders
        // of the change request, project or sales manager role in that business are united into
        // the role subquery.
        if (CompareUtility.equals(personCall.getPhaseUid(), (phaseSchemaCode == null ? null : phaseSchemaCode.getValueUid()))) {
          // The unionSelect result is not kept; the union is reached through the statement held in
          // having, which is added as a condition below.
          BsiBusinessPerson_aliased businessPersonNew = new BsiBusinessPerson_aliased("PP");
          ((QL.ISelectStatement) having).unionSelect(new CharSequence[]{businessPersonNew.personKey})
              .from(businessPersonNew.TABLE)
              .where(new QL.ICondition[]{
                  QL.in(businessPersonNew.roleUid,
                      binds.setList(new Uid[]{BusinessRoleCodeType.ChangeRequestManagerCode.UID,
                          BusinessRoleCodeType.ProjectManagerCode.UID,
                          BusinessRoleCodeType.SalesManagerCode.UID})),
                  QL.eq(businessPersonNew.businessKey, binds.setBusinessKey(businessKey))});
        }
      }
      conditions.add(QL.in(person.key, having));
    }
    else if (AbstractCoreServerSession.get().isWebUser()) {
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased();
      conditions.add(QL.in(person.key, QL.select(new CharSequence[]{businessPerson.personKey})
          .from(businessPerson.TABLE)
          .where(new QL.ICondition[]{
              businessKey == null ? null : QL.eq(businessPerson.businessKey, binds.setBusinessKey(businessKey)),
              !ArrayUtility.containsAnyNonNullElement(personCall.getBusinessKeys()) ? null
                  : QL.in(businessPerson.businessKey, binds.setList(personCall.getBusinessKeys()))})));
    }
    else {
      // Other sessions without roles get internal users with an active employee record and a
      // usable account, united with users linked to the master business or business keys.
      BsiUser_aliased internalUser = new BsiUser_aliased("IU");
      BsiEmployee_aliased employee = new BsiEmployee_aliased("E");

      BsiUser_aliased user = new BsiUser_aliased("U");
      BsiBusinessPerson_aliased webBusinessPerson = new BsiBusinessPerson_aliased("WBP");

      // A missing account expiry is replaced by tomorrow, so it passes the strict
      // greater-than-today test, while an expiry of today fails it.
      conditions.add(
          //select all the persons...
          QL.in(person.key,
              //which are users with an active employee and a usable account
              QL.select(new CharSequence[]{internalUser.key})
                  .from(internalUser.TABLE)
                  .join(employee.TABLE, new QL.ICondition[]{QL.eq(internalUser.key, employee.key), QL.eq(employee.active, QL.TRUE)})
                  .where(new QL.ICondition[]{
                      QL.eq(internalUser.accountLocked, QL.FALSE),
                      QL.isNotNull(internalUser.username),
                      QL.gt(QL.coalesce(new CharSequence[]{internalUser.evtAccountExpiry, QL.addDays(QL.currentDate(), "1")}), QL.currentDate())})
                  //or they are a web users of the actual business (Filtered by business ID)
                  .unionSelect(new CharSequence[]{user.key})
                  .from(user.TABLE)
                  .join(webBusinessPerson.TABLE, new QL.ICondition[]{QL.eq(webBusinessPerson.personKey, user.key)})
                  .where(new QL.ICondition[]{
                      businessKey == null ? null : QL.eq(webBusinessPerson.businessKey, binds.setBusinessKey(businessKey)),
                      !ArrayUtility.containsAnyNonNullElement(personCall.getBusinessKeys()) ? null
                          : QL.in(webBusinessPerson.businessKey, binds.setList(personCall.getBusinessKeys()))})));
    }

    // query
    @SuppressWarnings("unchecked")
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(new CharSequence[]{person.key, person.displayName})
            .from(person.TABLE)
            .where(conditions.toArray(new QL.ICondition[conditions.size()])))).setMaxResults(call.getMaxRowCount()).list();

    // sort
    sortData(data, 1);

    // The row limit is applied by the database before sortData orders the rows by column 1, the
    // display name, so a cut-off result is the rows the database returned first, not the first
    // names alphabetically.
    return createLookupRowArray(data, call);
  }
}
