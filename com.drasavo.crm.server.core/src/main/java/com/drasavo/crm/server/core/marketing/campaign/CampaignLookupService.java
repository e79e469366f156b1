/*
 * Resolves campaign lookups. A key lookup returns one row holding the campaign's display name. A
 * text lookup returns campaigns filtered by active state, by name pattern and, optionally, by the
 * target group types of their actions. Both methods build SQL92 queries with QL and bind
 * parameters through a CoreBinds instance that is applied to the finished query.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignLookupCall;
import com.drasavo.crm.shared.core.marketing.campaign.ICampaignLookupService;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class CampaignLookupService extends AbstractCoreLookupService implements ICampaignLookupService {

  /**
   * Only a CampaignKey key is resolved, through a super-user query; a null call or any other key
   * type gives an empty array.
   */
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    if (call != null && call.getKey() instanceof CampaignKey) {
      CoreBinds binds = new CoreBinds();

      //@formatter:off
      String codeName = binds.applyQueryParameters(
          JPA.createSuperUserSQL92Query(
              String.class,
              QL
              .select("displayName")
              .from("BsiCampaign")
              .where(QL
                  .eq(
                      "key",
                      binds
                      .setCampaignKey((CampaignKey) call.getKey())))))
                      .uniqueResult();
      //@formatter:on

      return new LookupRow[]{new LookupRow(call.getKey(), codeName)};

    }
    return LookupRow.EMPTY_ARRAY;
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Calls of any other lookup type yield no rows.
    if (!(call instanceof CampaignLookupCall)) {
      return LookupRow.EMPTY_ARRAY;
    }

    CampaignLookupCall c = (CampaignLookupCall) call;

    // One binds object collects the parameters of the optional subquery and of the main query, and
    // applyQueryParameters binds them all to the single query. The main query keeps rows with a
    // non-null key. The active TriState works like this: FALSE keeps non-active rows, TRUE keeps
    // active rows, and anything else adds no filter. Text is matched case-insensitively with LIKE
    // after replaceWildcardCharacter. Filters that do not apply are passed as null. The selected
    // row is key, displayName, seven null strings and an active flag computed by a case on
    // statusUid.
    CoreBinds binds = new CoreBinds();

    // status uid of active campaigns
    QL.ICondition active = QL.eq("statusUid", 100897L);

    // only campaigns that contain actions outside the excluded target group types
    QL.ICondition excludedActionTargetGroupUidsCondition = null;

    // The subquery is built only for a non-null, non-empty exclusion array; otherwise the
    // condition stays null.
    if (c.getExcludedActionTargetGroupTypeUids() != null && c.getExcludedActionTargetGroupTypeUids().length > 0) {
      // A campaign stays when at least one of its actions has a target group type outside the
      // list, so campaigns without actions drop out; under SQL NOT IN rules, actions whose type is
      // null also do not count.
      excludedActionTargetGroupUidsCondition = QL.in(
          "key",
          QL
              .select("campaignKey")
              .from("BsiAction")
              .where(
                  QL.not(QL.in(
                      "targetGroupTypeUid",
                      binds.setList(c.getExcludedActionTargetGroupTypeUids(), Uid.class)))));
    }

    // @formatter:off
    List<Object[]> data =
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                Object[].class,
                QL
                .select(
                    "key",
                    "displayName",
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    QL.NULL_STRING,
                    QL.castBoolean(
                        QL
                        .caseWhen("statusUid")
                        .when(100897L, 1L)
                        .otherwise(0L)))
                .from("BsiCampaign")
                .where(
                    QL.ne("key", QL.NULL_KEY),
                    excludedActionTargetGroupUidsCondition,
                    CompareUtility.equals(c.getActive(), TriState.FALSE) ? QL.not(active) : CompareUtility.equals(c.getActive(), TriState.TRUE) ? active : null,
                    StringUtility.hasText(c.getText())
                        ? QL.like(
                            QL.upper("displayName"),
                            QL.upper(binds.setString(replaceWildcardCharacter(c.getText()))))
                        : null)))
            .setMaxResults(getQueryMaxResults(c.getMaxRowCount())).list();
    // @formatter:on

    sortData(data, 1); // sort by name
    // Sorting by column index 1, displayName, happens in memory after setMaxResults has capped the
    // rows the database returned.
    return createLookupRowArray(data, call);
  }

}
