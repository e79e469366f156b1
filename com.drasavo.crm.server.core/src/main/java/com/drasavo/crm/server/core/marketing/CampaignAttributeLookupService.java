/*
 * Serves lookup rows for campaigns and their actions. Key lookups pick the campaign or action
 * table from the key's runtime type and return one row with its display name. Text lookups run one
 * union query that lists campaigns and the actions under them, filtered by the call's active state
 * and communication flag. Each tuple is then reshaped into a lookup-row array whose parent slot
 * nests each action under its campaign. Both methods build their SQL with the QL builder and the
 * shared static aliases, binding parameters through a new CoreBinds per call.
 */
package com.drasavo.crm.server.core.marketing;

import static com.drasavo.crm.server.core.persistence.JPA.createSQL92Query;
import static com.drasavo.crm.server.core.persistence.JPA.createSuperUserSQL92Query;
import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.as;
import static org.eclipse.scout.ql.QL.caseWhen;
import static org.eclipse.scout.ql.QL.cast;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.not;

import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.marketing.CampaignAttributeLookupCall;
import com.drasavo.crm.shared.core.marketing.ICampaignAttributeLookupService;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.hibernate.transform.BasicTransformerAdapter;

public class CampaignAttributeLookupService extends AbstractCoreLookupService implements ICampaignAttributeLookupService{

  /**
   * Static aliases shared by both queries; the text query joins actions to campaigns under these
   * names, so campaign columns in the union's second part refer to each action's own campaign.
   */
  private static final BsiAction_aliased ACTION = new BsiAction_aliased("a");
  private static final BsiCampaign_aliased CAMPAIGN = new BsiCampaign_aliased("c");

  /**
   * Resolves one key to its display name, with the key's class choosing the table. A key that is
   * neither an ActionKey nor a CampaignKey yields an empty array without a query, as does a null
   * call.
   */
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    CoreBinds binds = new CoreBinds();
    ISelectStatement select = null;
    if (call.getKey() instanceof ActionKey) {
      select = QL
          .select(ACTION.displayName)
          .from(ACTION.TABLE)
          .where(
              eq(ACTION.key, binds.setActionKey((ActionKey) call.getKey())));
    }
    else if (call.getKey() instanceof CampaignKey) {
      select = QL
          .select(CAMPAIGN.displayName)
          .from(CAMPAIGN.TABLE)
          .where(
              eq(CAMPAIGN.key, binds.setCampaignKey((CampaignKey) call.getKey())));
    }
    if (select == null) {
      return LookupRow.EMPTY_ARRAY;
    }

    // uniqueResult reads a single name, and the returned row pairs the call's original key with
    // it.
    String codeName = binds.applyQueryParameters(createSuperUserSQL92Query(String.class, select)).uniqueResult();
    return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only the campaign-specific call carries the active and communication settings, so any other
    // call gets no rows.
    if (! (call instanceof CampaignAttributeLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }
    CampaignAttributeLookupCall c = (CampaignAttributeLookupCall) call;

    CoreBinds binds = new CoreBinds();
    ICondition whereActionEnabled = null;
    // TRUE keeps actions whose campaign status is not 100899 and whose own status is not 315311.
    // FALSE negates the whole pair, so an action counts as inactive if either its campaign or the
    // action carries that status. UNDEFINED leaves the condition null.
    if (c.getActive() != TriState.UNDEFINED) {
      whereActionEnabled = and(
          ne(CAMPAIGN.statusUid, 100899L),
          ne(ACTION.statusUid, 315311L));
      if (CompareUtility.equals(c.getActive(), TriState.FALSE)) {
        whereActionEnabled = not(whereActionEnabled);
      }
    }

    ICondition whereCampaignEnabled = null;
    // Campaign rows are filtered on the campaign status alone, with the same TRUE/FALSE inversion
    // as for actions.
    if (c.getActive() != TriState.UNDEFINED) {
      whereCampaignEnabled = ne(CAMPAIGN.statusUid, 100899L);
      if (CompareUtility.equals(c.getActive(), TriState.FALSE)) {
        whereCampaignEnabled = not(whereCampaignEnabled);
      }
    }

    // The first part emits one row per campaign with a null action key and null parent; the second
    // emits one row per action with a null campaign key and its campaign as parent. Active is 0
    // when the campaign status is 100899, or for actions when the action status is 315311, and 1
    // otherwise. isCommunication picks actions with a non-zero message channel uid, otherwise
    // those with zero. The row cap is getQueryMaxResults of ten times the call's max row count.
    List<Object[]> data = binds.applyQueryParameters(
        createSQL92Query(Object[].class, QL
            .select(
                as(CAMPAIGN.key, "campaignKey"),
                as(cast(NULL_KEY, ActionKey.class.getSimpleName()), "actionKey"),
                as(CAMPAIGN.displayName, "codeName"),
                as(cast(NULL_KEY, CampaignKey.class.getSimpleName()), "parentKey"),
                as(caseWhen(CAMPAIGN.statusUid)
                  .when(100899L, 0L)
                  .otherwise(1L), "active"))
            .from(CAMPAIGN.TABLE)
            .where(
                ne(CAMPAIGN.key, NULL_KEY),
                whereCampaignEnabled)
            .unionSelect(
                as(cast(NULL_KEY, CampaignKey.class.getSimpleName()), "campaignKey"),
                as(ACTION.key, "actionKey"),
                as(ACTION.displayName, "codeName"),
                as(ACTION.campaignKey, "parentKey"),
                as(caseWhen(CAMPAIGN.statusUid)
                  .when(100899L, 0L)
                  .otherwise(caseWhen(ACTION.statusUid)
                      .when(315311L, 0L)
                      .otherwise(1L))
                , "active"))
            .from(ACTION.TABLE)
            .joinImplicit(
                ACTION.joinCampaign,
                CAMPAIGN.ALIAS)
            .where(
                ne(ACTION.key, NULL_KEY),
                c.isCommunication() ?
                    ne(ACTION.messageChannelUid, 0L) :
                    eq(ACTION.messageChannelUid, 0L),
                whereActionEnabled))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount() * 10))
        .setResultTransformer(new BasicTransformerAdapter() {

          private static final long serialVersionUID = 1L;

          @Override
          public Object transformTuple(Object[] tuple, final String[] aliases) {
            // Widens each five-column tuple into a nine-slot row. Slot 0 takes whichever key is
            // set, slot 1 the text, slot 7 whether the key is an action and slot 8 the parent key;
            // the other slots stay null. Example: (null, A5, "Mail", C1, 1) becomes [A5, "Mail",
            // null…, true, C1].
            Object[] ret = new Object[9];
            ret[0] = tuple[0] != null ? tuple[0] : tuple[1];
            ret[1] = tuple[2];
            ret[7] = (ret[0] instanceof ActionKey);
            ret[8] = tuple[3];
            return ret;
          }
        })
    ).list();

    // Sorts on slot 1, the display text, before createLookupRowArray turns the nine-slot rows into
    // lookup rows for the call.
    sortData(data, 1);
    return createLookupRowArray(data, call);
  }

}
