/*
 * Supplies a reusable query-builder part for the action-assignment search that limits a parent
 * entity to records reached through action recipients. A concrete subclass names the recipient key
 * column. createConstraints reads the search form data, builds a subquery over action recipients
 * joined to actions, and returns a condition requiring the parent's primary attribute to be in
 * that subquery. Review criteria go through addWhereForActionReview. The executed review status
 * also enables emotion and reaction filters on the linked communication, whose per-attribute
 * conditions come from addWhereForConfiguredReactionAttributes and getAttributeName. All values
 * are bound through the builder's shared CoreBinds.
 */
package com.drasavo.crm.server.core.marketing;

import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ge;
import static org.eclipse.scout.ql.QL.ilike;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.le;
import static org.eclipse.scout.ql.QL.notExistsInTable;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.communication.BsiCommunicationReactionList_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.ReactionTable;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignSearchFormData.ReactionTable.ReactionTableRowData;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public final class CommonActionAssignBuilderParts implements DataModelConstants{

  public static abstract class AbstractActionAssignCampaignActionReviewFromReviewToStatusEmotionReactionTableFormPart<T extends IEntityPart> extends AbstractColumnPartByForm<T, ActionAssignSearchFormData> {

    /**
     * Aliases are requested from the builder when the part is constructed, so every subquery of
     * this part uses the same alias names for recipients, actions, communications and reactions.
     */
    private final BsiActionRecipient_aliased m_actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
    private final BsiAction_aliased m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
    private final BsiCommunication_aliased m_communication = new BsiCommunication_aliased(getBuilder().newAlias("c"));
    private final BsiCommunicationReaction_aliased m_communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("cr"));
    private final BsiCommunicationReactionList_aliased m_communicationReactionList = new BsiCommunicationReactionList_aliased(getBuilder().newAlias("crl"));

    public AbstractActionAssignCampaignActionReviewFromReviewToStatusEmotionReactionTableFormPart(T parent, ActionAssignSearchFormData data) {
      super(parent, data);
    }

    public BsiActionRecipient_aliased getActionRecipient() {
      return m_actionRecipient;
    }

    /**
     * Column expression selected by the subquery; its values are compared against the parent's
     * primary attribute.
     */
    public abstract String getActionRecipientKeyColumn();

    @Override
    public IContribution createColumns() {
      // Contributes only a default null column, since the part acts through its constraint.
      return defaultNullColumn();
    }

    @Override
    public IContribution createConstraints() {
      CampaignKey campaignKey = getData().getCampaign().getValue();
      ActionKey[] actionKeys = getData().getAction().getValue();
      Date reviewFrom = getData().getReviewFrom().getValue();
      Date reviewTo = getData().getReviewTo().getValue();
      Uid[] reviewStatusUids = getData().getStatus().getValue();
      Uid emotionUid = getData().getEmotion().getValue();
      ReactionTable reactionTable = getData().getReactionTable();

      // No constraint when every review criterion is empty; selections in the reaction table alone
      // do not start any filtering.
      if (campaignKey == null
        && (actionKeys == null || actionKeys.length == 0)
        && reviewFrom == null
        && reviewTo == null
        && (reviewStatusUids == null || reviewStatusUids.length == 0)
        && emotionUid == null) {
        return null;
      }
      boolean noReactions = false;
      ArrayList<Object[]> reactionData = new ArrayList<Object[]>();
      // Only checked rows count. A row with a reaction becomes an (id, from, to) triple. A checked
      // row without a reaction sets noReactions, which later matches communications that have no
      // reaction row at all.
      if (reactionTable.getRowCount() > 0) {
        for (ReactionTableRowData row : reactionTable.getRows()) {
          if (Boolean.TRUE.equals(row.getChecked())) {
            if (row.getReaction() != null) {
              reactionData.add(new Object[]{
                row.getReaction().getId(), row.getValueFrom(), row.getValueTo()});
            }
            else {
              noReactions = true;
            }
          }
        }
      }
      // Takes the executed status (compared by reference) out of the status list and remembers it,
      // because executed recipients get their own select with communication filters. Example:
      // [Executed, X] leaves [X] with hasExecutedStatusUid true, while [Executed] alone leaves
      // null, meaning no status restriction.
      boolean hasExecutedStatusUid = false;
      if (reviewStatusUids != null) {
        ArrayList<Uid> ids = new ArrayList<Uid>();
        for (Uid l : reviewStatusUids) {
          if (l != null) {
            if (l == ActionReviewStatusCodeType.ExecutedCode.UID) {
              hasExecutedStatusUid = true;
            }
            else {
              ids.add(l);
            }
          }
        }
        reviewStatusUids = ids.size() == 0 ? null : ids.toArray(new Uid[ids.size()]);
      }
      CoreBinds binds = getBuilder().getBinds();
      IContribution mainQuery = contribution();
      // Without the executed status, one select filters recipients by the review criteria, and the
      // emotion and reaction criteria are not used.
      if (!hasExecutedStatusUid) {
        mainQuery.select(col(getActionRecipientKeyColumn())).join(JoinType.FROM, getActionRecipient().TABLE)
            .joinImplicit(getActionRecipient().joinAction, m_action.ALIAS);
        addWhereForActionReview(mainQuery, campaignKey, actionKeys, reviewFrom, reviewTo, reviewStatusUids);
      }
      else {
        IContribution curQuery = mainQuery;
        // When other statuses remain, the first select covers them and a union adds a second
        // select for executed recipients. curQuery then points at that second select, so the
        // clauses below apply only to it.
        if (reviewStatusUids != null) {
          curQuery.select(col(getActionRecipientKeyColumn())).join(JoinType.FROM, getActionRecipient().TABLE)
              .joinImplicit(getActionRecipient().joinAction, m_action.ALIAS);
          addWhereForActionReview(curQuery, campaignKey, actionKeys, reviewFrom, reviewTo, reviewStatusUids);

          curQuery = curQuery
              .union()
              .select(col(getActionRecipientKeyColumn())).join(JoinType.FROM, getActionRecipient().TABLE)
              .joinImplicit(getActionRecipient().joinAction, m_action.ALIAS);
          addWhereForActionReview(curQuery, campaignKey, actionKeys, reviewFrom, reviewTo, null);
        }
        else {
          // Only the executed status was chosen, so the single select is the executed one.
          curQuery.select(col(getActionRecipientKeyColumn())).join(JoinType.FROM, getActionRecipient().TABLE)
              .joinImplicit(getActionRecipient().joinAction, m_action.ALIAS);
          addWhereForActionReview(curQuery, campaignKey, actionKeys, reviewFrom, reviewTo, null);
        }
        // Restricts the current select to executed recipients. The recipient's item key links it
        // to a communication, which is joined only when emotion or reaction filters need it.
        curQuery
            .where(eq(getActionRecipient().statusUid, binds.setUid(ActionReviewStatusCodeType.ExecutedCode.UID)));

        if (emotionUid != null
            || reactionData.size() > 0
            || noReactions) {
          curQuery
              .join(m_communication.TABLE,
                  eq(getActionRecipient().itemKey, m_communication.key));
        }
        if (emotionUid != null) {
          curQuery
              .where(eq(m_communication.emotionUid, binds.setUid(emotionUid)));
        }
        // Each chosen reaction becomes one condition and the conditions are ORed. A communication
        // matches if any chosen reaction matches, or, with noReactions, if it has no reaction row.
        if (reactionData.size() > 0 || noReactions) {
          CommunicationReactionAttributeCodeType codeType = CODES.getCodeType(CommunicationReactionAttributeCodeType.class);

          List<ICondition> reactionConditionList = new ArrayList<ICondition>();
          for (Object[] row : reactionData) {

            ICoreCode meta = codeType.getCode(row[0]);

            IContribution subQuery = select(m_communicationReaction.communicationKey).from(m_communicationReaction.TABLE).toContribution();

            // For the listbox value type the reaction list table is joined on the composite key,
            // which makes its columns available to the value conditions.
            if (AttributeFieldTypeCodeType.ListboxCode.UID == meta.getValueUid()) {
              subQuery
                  .join(m_communicationReactionList.TABLE,
                      eq(m_communicationReactionList.itemKey, m_communicationReaction.compositeKey));
            }
            subQuery
                .where(eq(m_communicationReaction.reactionAttributeUid, binds.setUid(meta.getId())));

            // The from value gives a lower bound and the to value an upper bound; a null value
            // yields a null condition from the helper.
            subQuery
                .where(addWhereForConfiguredReactionAttributes(meta, row[1], true, binds))
                .where(addWhereForConfiguredReactionAttributes(meta, row[2], false, binds));
            // The subquery is embedded as text, and its parameters are already registered in the
            // shared binds.
            reactionConditionList.add(in(m_communication.key, subQuery.toString()));
          }
          if (noReactions) {
            reactionConditionList
                .add(notExistsInTable(m_communicationReaction.TABLE).where(eq(m_communicationReaction.communicationKey, m_communication.key)));
          }
          curQuery
              .where(or(reactionConditionList.toArray(new ICondition[0])));
        }
      }

      // Wraps the whole select, union included, in parentheses, so the parent's primary attribute
      // is tested for membership in the collected recipient keys.
      return QL.contribution().where(in(getParent().getPrimaryAttribute(), "(" + mainQuery.toString() + ")"));
    }

    /**
     * Adds one condition per non-null criterion: campaign on the action, action keys and statuses
     * on the recipient, and the review date range on the action. A non-null but empty action key
     * array still adds its IN condition; null statuses skip the status filter.
     */
    protected void addWhereForActionReview(IContribution curQuery, CampaignKey campaignKey, ActionKey[] actionKeys, final Date reviewFrom, final Date reviewTo, final Uid[] reviewStatusUids) {
      CoreBinds binds = getBuilder().getBinds();
      if (campaignKey != null) {
        curQuery.where(eq(m_action.campaignKey, binds.setCampaignKey(campaignKey)));
      }
      if (actionKeys != null) {
        curQuery.where(in(getActionRecipient().actionKey, binds.setList(actionKeys)));
      }
      if (reviewFrom != null) {
        curQuery.where(ge(m_action.evtReview, binds.setDate(reviewFrom)));
      }
      if (reviewTo != null) {
        curQuery.where(le(m_action.evtReview, binds.setDate(reviewTo)));
      }
      if (reviewStatusUids != null) {
        curQuery.where(in(getActionRecipient().statusUid, binds.setList(reviewStatusUids)));
      }
    }

    /**
     * Builds one bound condition for a reaction attribute value, chosen by the attribute's
     * data-type uid. Values cast to Long, Date or BigDecimal become range bounds, ge when isFrom
     * and le otherwise. Boolean and a single domain key give equality, and a domain key array
     * gives IN. The two text types give a case-insensitive prefix match. Returns null for a null
     * value or an unlisted uid.
     */
    protected ICondition addWhereForConfiguredReactionAttributes(ICoreCode reactionCode, Object value, boolean isFrom, CoreBinds binds) {
      if (value == null) {
        return null;
      }
      String attributeName = getAttributeName(reactionCode.getValueUid());
      // the cases are the uids of the attribute's data type
      switch (Uid.intValue(reactionCode.getValueUid())) {
        case 103283:

        {
          if (isFrom) {
            return ge(attributeName, binds.setLong(((Long) value)));
          }
          else {
            return le(attributeName, binds.setLong(((Long) value)));
          }
        }
        case 103280:
        case 103281:
        {
          if (isFrom) {
            return ge(attributeName, binds.setDate(((Date) value)));
          }
          else {
            return le(attributeName, binds.setDate(((Date) value)));
          }
        }
        // Boolean and key types ignore isFrom, so setting both from and to adds the same condition
        // twice.
        case 103279:
        {
          return eq(attributeName, binds.setBoolean(((Boolean) value)));
        }
        case 103282:
        {
          if (isFrom) {
            return ge(attributeName, binds.setBigDecimal(((BigDecimal) value)));
          }
          else {
            return le(attributeName, binds.setBigDecimal(((BigDecimal) value)));
          }
        }
        case 103286:
        {
          return eq(attributeName, binds.setDomainKey(((IDomainKey) value)));
        }
        case 103284:
        {
          return in(attributeName, binds.setList(((IDomainKey[]) value), IDomainKey.class));

        }
        case 103288:
        case 103289: {
          // The value is turned into a like pattern and a trailing % is added, so "abc" matches
          // any text that starts with abc.
          return ilike(attributeName, binds.setString(QueryBuilderUtility.toLikePattern(value) + "%"));
        }
      }
      return null;
    }

    /**
     * Maps a data-type uid to the reaction column that holds values of that type, using the same
     * uids as the switch above. Three types share the long column, the list type reads the key
     * column of the list table, and unknown uids return null.
     */
    protected String getAttributeName(Uid dataTypeUid) {
      switch (Uid.intValue(dataTypeUid)) {
        case 103283:

        case 103279:
        case 103286: {
          return m_communicationReaction.valueLong;
        }
        case 103280:
        case 103281: {
          return m_communicationReaction.valueDate;
        }
        case 103282: {
          return m_communicationReaction.valueDecimal;
        }
        case 103284: {
          return m_communicationReactionList.attributeValueKey;
        }
        case 103288:
        case 103289: {
          return m_communicationReaction.valueLob;
        }
      }
      return null;
    }

  }
}
