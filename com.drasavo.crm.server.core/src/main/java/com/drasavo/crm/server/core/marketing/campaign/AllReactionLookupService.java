/*
 * Supplies lookup rows for communication reactions. Looked up by key, a reaction Uid resolves to
 * its code text. Looked up by text, it lists default reactions first, followed by action-specific
 * reactions grouped under their action. The text search combines DefaultReactionLookupCall results
 * with a query over reactions joined to their action and campaign, filtered by the call's text,
 * its active state and an optional master action. Action rows are disabled headers, and each
 * reaction row points to its action through the parent key.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.communication.BsiUcReaction_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.DefaultReactionLookupCall;
import com.drasavo.crm.shared.core.marketing.campaign.AllReactionLookupCall;
import com.drasavo.crm.shared.core.marketing.campaign.IAllReactionLookupService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class AllReactionLookupService extends AbstractCoreLookupService implements IAllReactionLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Only Uid keys are resolved; a Uid without a matching code still yields one row labelled
    // Unknown.
    if (call != null && call.getKey() instanceof Uid) {
      ICoreCode code = CODES.getCodeType(CommunicationReactionAttributeCodeType.class).getCode(call.getKey());
      return new LookupRow[]{
          new LookupRow(call.getKey(), code == null ? TEXTS.get("Unknown") : code.getText())};
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    if (!(call instanceof AllReactionLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    AllReactionLookupCall c = (AllReactionLookupCall) call;

    List<LookupRow> lookupRows = new ArrayList<>();
    CoreBinds binds = new CoreBinds();

    BsiUcReaction_aliased reaction = new BsiUcReaction_aliased("ar");
    BsiAction_aliased action = new BsiAction_aliased("a");
    BsiCampaign_aliased campaign = new BsiCampaign_aliased("c");

    // add default reactions
    DefaultReactionLookupCall defaultReactionLookupCall = new DefaultReactionLookupCall();
    // Default reactions get the same text and active filter as the main query and are added ahead
    // of every action-specific row.
    defaultReactionLookupCall.setText(c.getText());
    defaultReactionLookupCall.setActive(c.getActive());
    for (LookupRow lookupRow : defaultReactionLookupCall.getDataByText()) {
      lookupRows.add(lookupRow);
    }

    // parent of the reactions
    ActionKey masterActionKey = null;
    // A master that is not an ActionKey is ignored, and the query then covers the reactions of
    // every action.
    if (c.getMaster() instanceof ActionKey) {
      masterActionKey = (ActionKey) c.getMaster();
    }

    // get data
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(reaction.key, reaction.actionKey, binds.printf("%s - %s", campaign.displayName, action.displayName),
            bsiutl_.ucText(reaction.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())))
            .from(reaction.TABLE)
            .joinImplicit(reaction.joinAction, action.ALIAS)
            .joinImplicit(action.joinCampaign, campaign.ALIAS)
            .where(QL.ne(reaction.actionKey, 0l), masterActionKey != null ? QL.eq(reaction.actionKey, binds.setActionKey(masterActionKey)) : null,
                StringUtility.hasText(c.getText()) ? QL.like(QL.upper(bsiutl_.ucText(reaction.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid()))), QL.upper(binds.setString(replaceWildcardCharacter(c.getText())))) : null,
                CompareUtility.equals(c.getActive(), TriState.UNDEFINED) ? null : QL.eq(bsiutl_.ucActive(reaction.key, binds.setUid(PartitionUid.get())), c.getActive().getIntegerValue().intValue()))))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();
    // Each query row holds the reaction Uid, the action key, a "campaign - action" label and the
    // reaction text in the session language. Rows with action key 0 are excluded, the text filter
    // matches case-insensitively after wildcard replacement, and an UNDEFINED active state skips
    // the active filter. Indices 2 and 3 select the label and the reaction text columns.
    sortData(data, 2, 3);

    // A header is emitted whenever the action key differs from the previous row, so the reactions
    // of one action share a header only while they stay adjacent. Example: rows (A1,r1), (A1,r2),
    // (A2,r3) give A1, r1, r2, A2, r3.
    ActionKey previousActionKey = null;
    for (Object[] row : data) {
      Uid reactionUid = (Uid) row[0];
      ActionKey actionKey = (ActionKey) row[1];
      String actionName = (String) row[2];
      String reactionName = (String) row[3];
      // parent first
      if (CompareUtility.notEquals(previousActionKey, actionKey)) {
        LookupRow l = new LookupRow(actionKey, actionName);
        // Action headers are disabled so that they group the reactions beneath them without being
        // selectable themselves.
        l.setEnabled(false);
        lookupRows.add(l);
        previousActionKey = actionKey;
      }
      // reaction after parent
      LookupRow l = new LookupRow(reactionUid, reactionName);
      l.setParentKey(actionKey);
      lookupRows.add(l);
    }
    return lookupRows.toArray(new LookupRow[lookupRows.size()]);
  }
}
