/*
 * Reads the rows a marketing calendar needs: resource tables of key and display name for campaigns
 * or for one campaign's actions, and activity maps with one row per campaign or action. Each query
 * is built with QL, binds its values through a CoreBinds created per call, and returns raw object
 * arrays. Both activity maps share one column layout: id, resource id, start, end, text, remarks,
 * key, status, archive. In that layout, id and resource id are both the entity key, which places
 * each activity on the resource row with the same key.
 */
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.transform.BasicTransformerAdapter;

public class MarketingCalendarBaseService extends AbstractService implements IMarketingCalendarBaseService {

  @Override
  public Object[][] loadCampaignResourceTable(CampaignKey... campaignKey) throws ProcessingException {
    BsiCampaign_aliased c = new BsiCampaign_aliased("c");
    CoreBinds cb = new CoreBinds();
    // Rows are campaign key and display name, with no ORDER BY, so their order is whatever the
    // database returns.
    Object[][] data = cb
        .applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(c.key, c.displayName)
                    .from(c.TABLE)
                    .where(
                        QL.in(c.key, cb.setList(campaignKey))))).arrayResult();
    return data;
  }

  @Override
  public Object[][] loadCampaignActivityMap(CampaignKey... campaignKey) throws ProcessingException {
    BsiCampaign_aliased c = new BsiCampaign_aliased("c");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    CoreBinds cb = new CoreBinds();

    // A campaign without an end date lasts one day, so a start on the 3rd gives an end on the 4th.
    // The inner join keeps only campaigns whose user key matches a person.
    Object[][] data = cb
        .applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(
                    c.key,// id
                    c.key,// resid
                    c.evtStart,// start
                    QL.coalesce(
                        c.evtEnd,
                        QL.addDays(c.evtStart, 1L)),// end
                    QL.NULL_STRING,// text
                    DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(cb, p),// remarks
                    QL.NULL_LONG,// key
                    c.statusUid,// status
                    QL.NULL_LONG// archive
                ).from(c.TABLE)
                    .join(p.TABLE, QL.eq(c.userKey, p.key))
                    .where(
                        QL.in(c.key, cb.setList(campaignKey))))
        ).setResultTransformer(new BasicTransformerAdapter() {
          private static final long serialVersionUID = 1L;

          @Override
          public Object transformTuple(Object[] tuple, String[] aliases) {
            // Index 7 is the status column in the select order above, so reordering the columns
            // would convert the wrong value.
            tuple[7] = DomainUtility.valueOf((Uid) tuple[7]);
            return tuple;
          }
        }).arrayResult();

    return data;
  }

  @Override
  public Object[][] loadActionResourceTable(CampaignKey campaignKey) throws ProcessingException {
    BsiAction_aliased a = new BsiAction_aliased("a");
    CoreBinds cb = new CoreBinds();
    // Rows are the actions of one campaign, ordered by start and then by name.
    Object[][] data = cb
        .applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(a.key, a.displayName)
                    .from(a.TABLE)
                    .where(
                        QL.eq(a.campaignKey, cb.setCampaignKey(campaignKey)))
                    .orderBy(a.evtStart, a.displayName)
            )).arrayResult();
    return data;
  }

  @Override
  public Object[][] loadActionActivityMap(ActionKey... actionKey) throws ProcessingException {
    BsiAction_aliased action = new BsiAction_aliased("a");
    BsiCampaign_aliased campaign = new BsiCampaign_aliased("ca");
    BsiPerson_aliased person = new BsiPerson_aliased("p");

    CoreBinds cb = new CoreBinds();
    // An action without its own start takes its campaign's start, and without an end it ends one
    // day after that start. Status is cast to long in SQL here instead of being converted per row
    // as for campaigns. The outer person join keeps actions without a matching person.
    Object[][] data = cb
        .applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL.select(
                    action.key,// id
                    action.key,// resid
                    QL.coalesce(action.evtStart, campaign.evtStart),// start
                    QL.coalesce(action.evtEnd, QL.addDays(QL.coalesce(action.evtStart, campaign.evtStart), 1L)),// end
                    QL.NULL_STRING,// text
                    DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(cb, person),// remarks
                    QL.NULL_LONG,// key
                    QL.castLong(action.statusUid),// status
                    QL.NULL_LONG// archive
                ).from(action.TABLE)
                    .joinImplicit(action.joinCampaign, campaign.ALIAS)
                    .leftOuterJoinImplicit(action.joinPerson, person.ALIAS, QL.ne(person.key, QL.NULL_KEY))
                    .where((actionKey == null || actionKey.length == 0) ? QL.eq(1L, 2L) : QL.in(action.key, cb.setList(actionKey, ActionKey.class))))
        ).arrayResult();
    // A null or empty key array selects the always-false condition 1 = 2, so the result is empty
    // rather than every action.
    return data;
  }
}
