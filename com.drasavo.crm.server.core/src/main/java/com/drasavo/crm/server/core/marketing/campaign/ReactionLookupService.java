/*
 * Supplies lookup rows for communication reaction attributes, with texts taken from
 * CommunicationReactionAttributeCodeType. A lookup by key resolves a single UID directly against
 * the code type. A lookup by text first queries which reaction attributes actually occur on the
 * actions of a campaign, of one action or of several actions. It then filters those codes by their
 * text and sorts them.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.marketing.action.BsiActionReaction_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.campaign.IReactionLookupService;
import com.drasavo.crm.shared.core.marketing.campaign.ReactionLookupCall;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class ReactionLookupService extends AbstractCoreLookupService implements IReactionLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or a key that is not a Uid yields an empty array. A Uid without a matching code
    // still produces one row, with the localized "Unknown" text.
    if (call != null && call.getKey() instanceof Uid) {
      ICoreCode i = CODES.getCodeType(CommunicationReactionAttributeCodeType.class).getCode(call.getKey());
      return new LookupRow[]{new LookupRow(call.getKey(), (i == null ? TEXTS.get("Unknown") : i.getText()))};
    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a ReactionLookupCall whose master is a CampaignKey, an ActionKey or an ActionKey array
    // is answered. Any other master type gets an empty result, not an unfiltered list.
    if (call instanceof ReactionLookupCall && (call.getMaster() instanceof CampaignKey || call.getMaster() instanceof ActionKey
        || call.getMaster() instanceof ActionKey[])) {
      ReactionLookupCall c = (ReactionLookupCall) call;

      BsiAction_aliased action = new BsiAction_aliased("a");
      BsiActionReaction_aliased reaction = new BsiActionReaction_aliased("ar");
      // The bind values registered through binds while the query is built are applied by
      // applyQueryParameters. Clauses that do not fit the master type are passed as null, as is
      // the active clause when active is UNDEFINED. Otherwise the reaction attribute's active
      // state in the current partition must equal the TriState's integer value.
      CoreBinds binds = new CoreBinds();

      //@formatter:off
      List<Uid> data = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, 
          QL.selectDistinct(
              reaction.reactionAttributeUid)
          .from(action.TABLE)
          .joinImplicit(action.joinActionReactions, reaction.ALIAS)
          .where(
              c.getMaster() instanceof CampaignKey ? QL.eq(action.campaignKey, binds.setObject(c.getMaster(), CampaignKey.class)) : null,
              c.getMaster() instanceof ActionKey ? QL.eq(action.key, binds.setObject(c.getMaster(), ActionKey.class)) : null,
              c.getMaster() instanceof ActionKey[] ? QL.in(action.key, binds.setList((ActionKey[]) c.getMaster(), ActionKey.class)) : null,
              CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null :
                QL.eq(bsiutl_.ucActive(reaction.reactionAttributeUid, binds.setUid(PartitionUid.get())),
                    c.getActive().getIntegerValue().intValue())
          
          )))
          .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
          .list();
      //@formatter:on

      CommunicationReactionAttributeCodeType ct = CODES.getCodeType(CommunicationReactionAttributeCodeType.class);
      // Blank or missing text gives a null pattern, and then every queried code is kept. Otherwise
      // the pattern is built once from the search text and must match the whole lower-cased code
      // text.
      Pattern p = StringUtility.hasText(c.getText()) ? LocalLookupCall.createLowerCaseSearchPattern(c.getText()) : null;

      List<LookupRow> lookupRows = new ArrayList<>();
      for (Uid uid : data) {
        ICoreCode i = ct.getCode(uid);
        String s = (i == null ? TEXTS.get("Unknown") : i.getText());
        // A null code text can never match, so with a search text given such codes are dropped.
        if (p != null && (s == null || !p.matcher(s.toLowerCase()).matches())) {
          continue;
        }
        lookupRows.add(CoreUtility.createLookupRow((ICode) i));
      }
      // The distinct query defines no order, so rows are sorted here before the array is returned.
      sortLookupRows(lookupRows);
      return lookupRows.toArray(new LookupRow[lookupRows.size()]);
    }
    return LookupRow.EMPTY_ARRAY;
  }
}
