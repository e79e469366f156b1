/*
 * Works out which ticket phases a lookup may offer. The phase schema is the parent code of the
 * call's current phase. When there is no current phase but a business is given as master, the
 * schema is instead the business's rootTicketPhaseUid, and that schema's value uid becomes the
 * call's current phase. Candidate phases come from business-phase rows for the business, then from
 * rows for the schema, and otherwise from every child of the schema. With a business, a candidate
 * that has assignable groups is kept only if the user's role in that business is linked to one of
 * them. The result is every schema child that is the current phase or a candidate and whose text
 * matches the search.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusinessPhase;
import com.drasavo.crm.server.core.business.BsiBusinessPhaseGroupRole_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.ticket.IPhaseLookupService;
import com.drasavo.crm.shared.core.ticket.PhaseLookupCall;
import com.drasavo.crm.shared.core.ticket.TicketPhaseCodeType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * Lookup service to return the phase {@link ICode}s of a {@link TicketPhaseCodeType} phase schema.
 * The schema is taken from the current phase of the call or, if no current phase is set,
 * from the business given as master key. For a business only the phases the current user
 * may assign are returned.
 */
public class PhaseLookupService extends AbstractCoreLookupService implements IPhaseLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // The key is resolved directly in TicketPhaseCodeType, with no schema or permission filtering,
    // so an unknown uid gives an empty array.
    ICode<Uid> code = CODES.getCodeType(TicketPhaseCodeType.class).getCode(call.getKey());
    if (code != null) {
      LookupRow row = CoreUtility.createLookupRow(code);
      // Clears any parent key the helper may have set, so the row stands alone.
      row.setParentKey(null);

      return new LookupRow[]{row};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @SuppressWarnings("unchecked")
  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a PhaseLookupCall carries the current phase uid, so any other call gets no rows.
    if (!(call instanceof PhaseLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    PhaseLookupCall phaseCall = (PhaseLookupCall) call;

    // find phase paths
    ICoreCode phaseSchemaCode = null;
    BusinessKey businessKey = null;
    // A master that is not a BusinessKey leaves businessKey null, which turns off the
    // business-specific phase rows and the permission check below.
    if (call.getMaster() instanceof BusinessKey) {
      businessKey = (BusinessKey) call.getMaster();
    }

    // A current phase set on the call always wins over the business's schema.
    if (phaseCall.getCurrentPhaseUid() == null && businessKey != null) {
      CoreBinds binds = new CoreBinds();
      Uid phaseSchemaUid = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select("rootTicketPhaseUid")
          .from("BsiBusiness").where(QL.eq("key", binds.setBusinessKey(businessKey)))))
          .uniqueResult();

      phaseSchemaCode = CODES.getCodeType(TicketPhaseCodeType.class).getCode(phaseSchemaUid);
      if (phaseSchemaCode != null && phaseSchemaCode.getValueUid() != null) {
        // Writes to the caller's call object, so the phase queries and the final filter below
        // treat the schema's value uid as the current phase.
        phaseCall.setCurrentPhaseUid(phaseSchemaCode.getValueUid());
      }
    }
    else {
      ICoreCode phaseCode = CODES.getCodeType(TicketPhaseCodeType.class).getCode(phaseCall.getCurrentPhaseUid());

      if (phaseCode != null) {
        phaseSchemaCode = phaseCode.getParentCode();
      }
    }
    // An unknown current phase uid, or a business whose root phase is not a known code, ends here
    // with no rows.
    if (phaseSchemaCode == null) {
      return LookupRow.EMPTY_ARRAY;
    }

    List<BsiBusinessPhase> businessPhases = BsiBusinessPhase.find(businessKey, null, phaseCall.getCurrentPhaseUid(), null);
    if (businessPhases.isEmpty()) {
      // Falls back to the schema-wide rows when the business has none for the current phase.
      businessPhases = BsiBusinessPhase.find(null, phaseSchemaCode.getId(), phaseCall.getCurrentPhaseUid(), null);
    }
    Set<Uid> phases = new HashSet<Uid>();
    for (BsiBusinessPhase businessPhase : businessPhases) {
      phases.add(businessPhase.getPhaseUid());
    }
    // With no configured rows at all, every child of the schema is a candidate.
    if (phases.isEmpty()) {
      for (ICoreCode code : phaseSchemaCode.getChildCodes()) {
        phases.add(code.getId());
      }
    }

    if (businessKey != null) {
      // phase/group permission check
      CoreBinds binds = new CoreBinds();
      // Walks the set with an explicit iterator so that phases failing the check can be removed
      // while iterating.
      Iterator<Uid> it = phases.iterator();
      while (it.hasNext()) {
        Uid phaseUid = it.next();

        // One binds object is reused for every query in the loop, so earlier values must be
        // cleared first.
        binds.clear();
        List<BusinessPhaseGroupKey> definedGroupKeys = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(BusinessPhaseGroupKey.class, QL.select("assignableGroupKey")
            .from("BsiBusinessPhase")
            .where(QL.eq("businessKey", binds.setBusinessKey(businessKey)),
                QL.eq("previousPhaseUid", 0L), QL.eq("phaseUid", binds.setUid(phaseUid)))))
            .list();

        if (definedGroupKeys.isEmpty()) {
          // fallback: no fixed start phase at business. search on phase schema
          binds.clear();
          definedGroupKeys = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(BusinessPhaseGroupKey.class, QL.select("assignableGroupKey")
              .from("BsiBusinessPhase")
              .where(QL.eq("rootTicketPhaseUid", binds.setUid(phaseSchemaCode.getId())),
                  QL.eq("previousPhaseUid", 0L),
                  QL.eq("phaseUid", binds.setUid(phaseUid)))))
              .list();

        }

        // A phase with no assignable group keys at either level skips the check and stays a
        // candidate.
        if (!definedGroupKeys.isEmpty()) {
          binds.clear();
          BsiBusinessPhaseGroupRole_aliased FG = new BsiBusinessPhaseGroupRole_aliased("FG");
          BsiBusinessPerson_aliased BP = new BsiBusinessPerson_aliased("BP");
          // Returns a value only if the user is a person of the business whose role is linked to
          // one of the group keys. Null means no match, and the phase is dropped.
          Long data = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Long.class, QL.select("1")
              .from(BP.TABLE)
              .join(FG.TABLE, QL.eq(FG.roleUid, BP.roleUid))
              .where(
                  QL.eq(BP.businessKey, binds.setBusinessKey(businessKey)),
                  QL.eq(BP.personKey, binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey())),
                  QL.in(FG.groupKey, binds.setList(definedGroupKeys, BusinessPhaseGroupKey.class))))).uniqueResult();
          if (data == null) {
            it.remove();
          }
        }
      }
    }

    List<LookupRow> list = new ArrayList<LookupRow>();
    Pattern p = LocalLookupCall.createLowerCaseSearchPattern(call.getText());
    for (ICoreCode c : phaseSchemaCode.getChildCodes()) {
      // Keeps a child if it is the current phase (or, with no current phase, the schema's value
      // uid) or is a candidate. For example, with current phase A and candidates {B, C}, the
      // children A, B and C pass, and any others are skipped.
      if (!(CompareUtility.equals(phaseCall.getCurrentPhaseUid() == null ? phaseSchemaCode.getValueUid() : phaseCall.getCurrentPhaseUid(), (Uid) c.getId()) || phases.contains(c.getId()))) {
        continue;
      }

      // A child with null text never matches, even for an empty search.
      if (c.getText() != null && p.matcher(c.getText()).matches()) {
        LookupRow row = CoreUtility.createLookupRow(c);
        row.setParentKey(null);
        list.add(row);
      }
    }
    return list.toArray(new LookupRow[list.size()]);

  }
}
