/*
 * Resolves actions for lookup fields, either by key or by text, against the BsiAction entity. Both
 * paths collect bind values in a CoreBinds instance while the QL query is built, then apply them
 * to the created JPA query before it runs. The key path runs as a super-user query and returns at
 * most one row. The text path combines optional filters from the ActionLookupCall, caps the result
 * size, sorts rows by the display name column and converts them into lookup rows.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLookupCall;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.IActionLookupService;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * IActionLookupService implementation.
 */
public class ActionLookupService extends AbstractCoreLookupService implements IActionLookupService {
  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call, a null key or a key of any other type yields an empty array and no query is
    // run.
    if (call == null || (!(call.getKey() instanceof ActionKey))) {
      return LookupRow.EMPTY_ARRAY;
    }

    // load data
    CoreBinds binds = new CoreBinds();
    // The display name of the row whose key matches becomes the text of the single returned lookup
    // row, paired with the call's own key.
    String codeName = 
        binds.applyQueryParameters(
            JPA.createSuperUserSQL92Query(String.class, QL.
                select("displayName").
                from("BsiAction").
                where(QL.eq("key", binds.setActionKey((ActionKey) call.getKey())))))
                .uniqueResult();
    return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // A null call also fails this instanceof test, so it returns an empty array.
    if (!(call instanceof ActionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    ActionLookupCall c = (ActionLookupCall) call;

    // load
    CoreBinds binds = new CoreBinds();
    // Each optional filter below stays null unless its input is set, and is then handed to where
    // as null.
    ICondition excludedActionTargetGroupUidsCondition = null;
    // A null or zero-length exclusion array adds no exclusion condition.
    if (c.getExcludedActionTargetGroupTypeUids() != null && c.getExcludedActionTargetGroupTypeUids().length > 0) {
      excludedActionTargetGroupUidsCondition
      = QL.not(QL.in("targetGroupTypeUid", binds.setList(c.getExcludedActionTargetGroupTypeUids(), Uid.class)));
    }
    // This condition is used three ways. It yields the tenth selected column, which is true when
    // statusUid differs from the constant and false otherwise. It filters the rows directly when
    // getActive is TRUE, and in negated form when getActive is FALSE. Any other getActive value
    // adds no status filter.
    ICondition active = QL.ne("statusUid", 315311L);

    ICondition actionTargetGroupTypeCondition = null;
    // Only these two target group type uids add a restriction, and each one excludes a single
    // other fixed uid. Any other value, like null, leaves the target group type unrestricted.
    if (c.getActionTargetGroupTypeUid() != null) {
      if (c.getActionTargetGroupTypeUid() == ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID) {
        actionTargetGroupTypeCondition = QL.ne("targetGroupTypeUid", 114670L);
      }
      else if (c.getActionTargetGroupTypeUid() == ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID) {
        actionTargetGroupTypeCondition = QL.ne("targetGroupTypeUid", 114674L);
      }
    }

    // @formatter:off
    List<Object[]> data = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class, QL.
            select(
                "key",
                "displayName",
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.NULL_STRING,
                QL.castBoolean(QL.caseWhen().when(active, 1L).otherwise(0L))
            ).
            from("BsiAction").
            where(
                QL.ne("key", QL.NULL_KEY),
                excludedActionTargetGroupUidsCondition,
                actionTargetGroupTypeCondition,
                c.getMaster() instanceof CampaignKey ? QL.eq("campaignKey", binds.setCampaignKey((CampaignKey) c.getMaster())) : null,
                    CompareUtility.equals(c.getActive(), TriState.FALSE) ? QL.not(active) :
                    CompareUtility.equals(c.getActive(), TriState.TRUE) ? active : null,
                    StringUtility.hasText(c.getText()) ? QL.ilike("displayName", binds.setString(replaceWildcardCharacter(c.getText()))) : null,
                        c.getExcludedActionKeys() != null ? QL.not(QL.in("key", binds.setList(c.getExcludedActionKeys()))) : null)))
                    .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
                    .list();
    // @formatter:on
    // sort
    sortData(data, 
        1 // e_displayName
        );
    // create lookup rows
    return createLookupRowArray(data, call);
  }
}
