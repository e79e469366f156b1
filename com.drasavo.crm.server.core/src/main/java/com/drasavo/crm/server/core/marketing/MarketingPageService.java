/*
 * Builds the server-side data for four marketing table pages. Each public method creates one query
 * object from the page parameter and calls execute with the search form data and custom columns.
 * Each query class supplies a QL select through createQueryContribution and may also override
 * checkPermissions, createQuery or postProcessData. The reaction page lists the reaction
 * attributes of one action, adds one row for communications without any reaction, and carries a
 * sort flag that tells the two kinds of row apart. The success page adds three per-action
 * statistics subqueries to a list of actions and turns each before/after pair into a percentage
 * change. The campaign page unions actions of two fixed status uids, and the code page lists
 * active top-level codes of one code type.
 */
package com.drasavo.crm.server.core.marketing;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.business.BsiBusinessStatus_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.qb.FormDataConstraintHandler;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.marketing.action.BsiActionReaction_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.marketing.campaign.CampaignBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.ReadCommunicationPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.ActionAnalysisSearchFormData;
import com.drasavo.crm.shared.core.marketing.ControlOfSuccessTablePageData;
import com.drasavo.crm.shared.core.marketing.ControlOfSuccessTablePageParam;
import com.drasavo.crm.shared.core.marketing.CurrentCampaignTablePageData;
import com.drasavo.crm.shared.core.marketing.CurrentCampaignTablePageParam;
import com.drasavo.crm.shared.core.marketing.IMarketingPageService;
import com.drasavo.crm.shared.core.marketing.PromotionalItemTablePageData;
import com.drasavo.crm.shared.core.marketing.PromotionalItemTablePageParam;
import com.drasavo.crm.shared.core.marketing.ReadPromotionalItemPermission;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionTablePageData;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.marketing.action.ReadActionPermission;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Each public method builds a new query object, so the aliases its constructor registers through
 * getBuilder() are used by that one call only.
 */
public class MarketingPageService extends AbstractService implements IMarketingPageService {

    /**
     * Returns one row per reaction attribute attached to the action given in the parameter, and
     * then one summary row for that action's communications that have no reaction at all.
     */
    protected static class ActionReactionTablePageQuery extends AbstractTablePageQuery<ActionReactionTablePageData> {

        private final ActionReactionTablePageParam m_param;
        /**
         * Root entity part created on this query's builder; its code alias is the table that the
         * first union branch selects from.
         */
        private final CodeBuilderParts.ICodeEntityPart m_entityPart;
        /**
         * Alias "ar" for the action reaction table; it links code keys to the action through
         * reactionAttributeUid.
         */
        private final BsiActionReaction_aliased m_actionReaction;
        /**
         * Alias "m2" for the communication table; only the second union branch uses it, to count
         * communications without reactions.
         */
        private final BsiCommunication_aliased m_communication;

        /**
         * The aliases are created once here, so every getter returns the same alias objects that
         * createQueryContribution refers to.
         */
        public ActionReactionTablePageQuery(ActionReactionTablePageParam param) {
            m_param = param;
            m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
            m_actionReaction = new BsiActionReaction_aliased(getBuilder().newAlias("ar"));
            m_communication = new BsiCommunication_aliased(getBuilder().newAlias("m2"));
        }

        public ActionReactionTablePageParam getParam() {
            return m_param;
        }

        @Override
        public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
            return m_entityPart;
        }

        public BsiUc_aliased getCode() {
            return getRootEntityPart().getCode();
        }

        public BsiCommunication_aliased getCommunication() {
            return m_communication;
        }

        public BsiActionReaction_aliased getActionReaction() {
            return m_actionReaction;
        }

        /**
         * Throws a VetoException when CoreAccess.quickCheck refuses ReadCommunicationPermission
         * for the current partition uid.
         */
        @Override
        public void checkPermissions() throws ProcessingException {
            if (!CoreAccess.quickCheck(ReadCommunicationPermission.class, PartitionUid.get())) {
                throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
            }
        }

        @Override
        public IContribution createQueryContribution() throws ProcessingException {
            // These aliases are built from fixed names instead of getBuilder().newAlias. They
            // appear only inside the derived table MR and inside the NOT EXISTS subquery.
            BsiCommunication_aliased m = new BsiCommunication_aliased("m");
            BsiCommunicationReaction_aliased mr = new BsiCommunicationReaction_aliased("mr");
            BsiCommunicationReaction_aliased mr2 = new BsiCommunicationReaction_aliased("mr2");

            // The first branch has sort "0". The MR subquery groups this action's communications
            // by reaction attribute, counts the reaction rows, and averages the date difference
            // between reaction creation and communication start. The second branch has sort "1"
            // and a null reaction, and counts the communications of the action that have no row in
            // the reaction table. Example: 5 communications, two reacted with attribute A after
            // differences of 3 and 5, and three with no reaction: row A shows 2 and 4, and the
            // summary row shows 3. Both branches must keep the same four columns in the same
            // order. The action key is bound separately at each of its three uses.
            return QL.select(//
                QL.col("0", "sort"), //
                QL.col(getActionReaction().reactionAttributeUid, "reaction"), //
                QL.col("MR.countCommunications", "reactions"), //
                QL.col(QL.castBigDecimal("MR.averageReaction"), "avgReactionTimeD")) //
                .from(getCode().TABLE) //
                .leftOuterJoin(getActionReaction().TABLE, QL.eq(getCode().key, getActionReaction().reactionAttributeUid)).leftOuterJoin(QL.as(QL.select(//
                    QL.as(mr.reactionAttributeUid, "reactionAttributeUid"), //
                    QL.as(QL.count(mr.communicationKey), "countCommunications"), //
                    QL.as(QL.avg(QL.datediff(mr.evtCreate, m.evtStart)), "averageReaction") //
                    ) //
                    .from(m.TABLE) //
                    .leftOuterJoin(mr.TABLE, QL.eq(mr.communicationKey, m.key)) //
                    .where(QL.eq(m.actionKey, getBinds().setActionKey(getParam().getActionKey())))//
                    .groupBy(mr.reactionAttributeUid), "MR"), QL.eq("MR.reactionAttributeUid", getActionReaction().reactionAttributeUid)) //
                .where(QL.eq(getActionReaction().actionKey, getBinds().setActionKey(getParam().getActionKey()))) //
                .unionSelect(//
                    QL.col("1", "sort"), //
                    QL.col(QL.NULL_LONG, "reaction"), //
                    QL.col(QL.count("1"), "reactions"), //
                    QL.col(QL.NULL_LONG, "avgReactionTimeD")) //
                .from(getCommunication().TABLE) //
                .where(QL.eq(getCommunication().actionKey, getBinds().setActionKey(getParam().getActionKey())),//
                    QL.notExistsInTable(mr2.TABLE).where(QL.eq(getCommunication().key, mr2.communicationKey))) //
                .toContribution();
        }

    }

    /**
     * Lists actions with their campaign, status and dates. It then adds target group,
     * communication and business statistics per action, each restricted by the same search form,
     * and derives percentage changes from them.
     */
    protected static class ControlOfSuccessTablePageQuery extends AbstractTablePageQuery<ControlOfSuccessTablePageData> {

        private final ControlOfSuccessTablePageParam m_param;
        /**
         * Root entity part of the page itself; the statistics subqueries use a second entity part
         * of the same type, created in createQuery.
         */
        private final ActionAnalysisBuilderParts.IActionAnalysisEntityPart m_entityPart;
        /**
         * Alias holders for the three derived tables, with prefixes "at", "ac" and "ab"; the outer
         * select refers to their columns through these names.
         */
        private final ActionTargetgroupStatsSubQueryAlias m_actionTargetgroupStats;
        private final ActionCommunicationStatsSubQueryAlias m_actionCommunicationStats;
        private final ActionBusinessStatsSubQueryAlias m_actionBusinessStats;

        public ControlOfSuccessTablePageQuery(ControlOfSuccessTablePageParam param) {
            m_param = param;
            m_entityPart = getBuilder().newRootEntityPart(ActionAnalysisBuilderParts.IActionAnalysisEntityPart.class);
            m_actionTargetgroupStats = new ActionTargetgroupStatsSubQueryAlias(getBuilder().newAlias("at"));
            m_actionCommunicationStats = new ActionCommunicationStatsSubQueryAlias(getBuilder().newAlias("ac"));
            m_actionBusinessStats = new ActionBusinessStatsSubQueryAlias(getBuilder().newAlias("ab"));
        }

        public ControlOfSuccessTablePageParam getParam() {
            return m_param;
        }

        @Override
        public ActionAnalysisBuilderParts.IActionAnalysisEntityPart getRootEntityPart() {
            return m_entityPart;
        }

        protected BsiCampaign_aliased getCampaign() {
            return getRootEntityPart().getCampaign();
        }

        protected BsiAction_aliased getAction() {
            return getRootEntityPart().getAction();
        }

        public ActionTargetgroupStatsSubQueryAlias getActionTargetgroupStats() {
            return m_actionTargetgroupStats;
        }

        public ActionCommunicationStatsSubQueryAlias getActionCommunicationStats() {
            return m_actionCommunicationStats;
        }

        public ActionBusinessStatsSubQueryAlias getActionBusinessStats() {
            return m_actionBusinessStats;
        }

        /**
         * Only the base action columns are selected here. createQuery later appends the statistics
         * columns and their left outer joins to the contribution returned by this method.
         */
        @Override
        public IContribution createQueryContribution() throws ProcessingException {
            return QL.select(//
                QL.col(getAction().key, "actionKey"), //
                QL.col(getCampaign().displayName, "campaign"), //
                QL.col(getAction().displayName, "action"), //
                QL.col(getAction().statusUid, "status"), //
                QL.col(getAction().evtStart, "start"), //
                QL.col(getAction().evtEnd, "end") //
                )//
                .from(getAction().TABLE)//
                .toContribution();
        }

        /**
         * Adds the search form constraints to the given entity part, then returns that entity's
         * root where parts as an array. This way each statistics subquery is filtered by the same
         * search form values as the page.
         */
        protected QL.ICondition[] defaultWhereSearchConditions(ActionAnalysisBuilderParts.IActionAnalysisEntityPart actionAnalysisEntity, AbstractFormData formData) {
            FormDataConstraintHandler fdch = new FormDataConstraintHandler(getBuilder());
            fdch.addConstraints(actionAnalysisEntity, formData);

            // An empty array is returned when the form yields no where parts, and the subquery is
            // then limited only by its own join conditions.
            return actionAnalysisEntity.createRoot(null).getWhereParts().toArray(new QL.ICondition[0]);
        }

        /**
         * Adds three blocks to the contribution, in order: target group, communications, business.
         * Each block appends select columns and a left outer join on the action key. Actions with
         * no match keep their row but get null counts, and postProcessData then produces null
         * changes for them. Passing any form data other than ActionAnalysisSearchFormData fails at
         * the cast with a ClassCastException.
         */
        @Override
        public HQuery<?> createQuery(IContribution contrib, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
            ActionAnalysisSearchFormData formData = (ActionAnalysisSearchFormData) searchFormData;

            /////////////////////////////////////////
            // Compute action target group statistics
            /////////////////////////////////////////

            ActionAnalysisBuilderParts.IActionAnalysisEntityPart icae = getBuilder().newRootEntityPart(ActionAnalysisBuilderParts.IActionAnalysisEntityPart.class);
            // The entity part icae and the recipient alias ap are shared by all three subqueries.
            // Each subquery joins them again inside its own derived table, always with the same
            // recipient status uid filter.
            BsiActionRecipient_aliased ap = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
            contrib.select(QL.col(getActionTargetgroupStats().countTargetgroup, "targetgroup"));
            contrib.select(QL.col(getActionTargetgroupStats().avgDaysSinceExceution, "daysSinceExecution"));
            // For each action, counts the recipient rows in that status and averages the date
            // difference between the current date and each recipient's evtChange, cast to
            // BigDecimal. The inner AS names come from UNALIASED, so they match the prefixed names
            // such as "at.key" that the outer join and select use.
            contrib.leftOuterJoin(
                QL.as(QL.select(QL.as(icae.getAction().key, ActionTargetgroupStatsSubQueryAlias.UNALIASED.key),
                    QL.as(QL.count(ap.personKey), ActionTargetgroupStatsSubQueryAlias.UNALIASED.countTargetgroup),
                    QL.as(QL.castBigDecimal(QL.avg(QL.datediff(QL.currentDate(), ap.evtChange))), ActionTargetgroupStatsSubQueryAlias.UNALIASED.avgDaysSinceExceution))
                    .from(icae.getCampaign().TABLE)
                    .join(icae.getAction().TABLE, QL.eq(icae.getAction().campaignKey, icae.getCampaign().key))
                    .join(ap.TABLE, QL.eq(ap.actionKey, icae.getAction().key), QL.eq(ap.statusUid, 315681L))
                    .where(defaultWhereSearchConditions(icae, formData))
                    .groupBy(icae.getAction().key),
                getActionTargetgroupStats().ALIAS),
                QL.eq(getAction().key, getActionTargetgroupStats().key));

            //////////////////////////////////////////
            // Compute action communication statistics
            //////////////////////////////////////////

            contrib.select(QL.col(getActionCommunicationStats().countCommunicationsBefore, "communicationBefore"));
            contrib.select(QL.col(getActionCommunicationStats().countCommunicationsAfter, "communicationAfter"));

            // A null period leaves out the date window and passes null in its place. Otherwise
            // communications must start inside a window around the recipient's evtChange,
            // truncated to days. Example: period 7 and evtChange on the 10th at 14:00 give a
            // window from the 3rd at 00:00 to the 18th at 00:00.
            Integer period = formData.getPeriod().getValue();

            // Builder aliases for the communication and communication person tables. Only the
            // communication statistics subquery joins them.
            BsiCommunication_aliased m = new BsiCommunication_aliased(getBuilder().newAlias("m"));
            BsiCommunicationPerson_aliased mp = new BsiCommunicationPerson_aliased(getBuilder().newAlias("mp"));

            // dateGreatest(evtStart, evtChange) differs from evtStart only when evtChange is
            // later, so "before" counts distinct persons with a communication that started before
            // their recipient change. "After" counts the distinct persons whose communication
            // started at or after it, so equal timestamps count as after. A person with
            // communications on both sides is counted once in each column. Communications are
            // limited to two communication person roles and exclude one origin uid.
            contrib.leftOuterJoin(
                QL.as(QL.select(QL.as(icae.getAction().key, ActionCommunicationStatsSubQueryAlias.UNALIASED.key),
                    QL.as(QL.countDistinct(QL.caseWhen().when(QL.ne(QL.dateGreatest(m.evtStart, ap.evtChange), m.evtStart), ap.personKey).otherwise(QL.NULL_LONG)),
                        ActionCommunicationStatsSubQueryAlias.UNALIASED.countCommunicationsBefore),
                    QL.as(QL.countDistinct(
                        QL.caseWhen(
                            QL.dateGreatest(m.evtStart, ap.evtChange)).when(m.evtStart, ap.personKey).otherwise(QL.NULL_LONG)), ActionCommunicationStatsSubQueryAlias.UNALIASED.countCommunicationsAfter))
                    .from(icae.getCampaign().TABLE)
                    .join(icae.getAction().TABLE, QL.eq(icae.getAction().campaignKey, icae.getCampaign().key))
                    .join(ap.TABLE, QL.eq(ap.actionKey, icae.getAction().key), QL.eq(ap.statusUid, 315681L))
                    .join(mp.TABLE, QL.eq(mp.personKey, ap.personKey), QL.in(mp.roleUid, "336472, 336473"))
                    .join(m.TABLE, QL.eq(m.key, mp.communicationKey), QL.ne(m.originUid, 105356L),
                        period == null ? null : QL.between(m.evtStart, QL.dateTruncDay(QL.addDays(ap.evtChange, getBinds().setInteger(-period.intValue()))), QL.dateTruncDay(QL.addDays(ap.evtChange, getBinds().setInteger(period.intValue() + 1)))))
                    .where(defaultWhereSearchConditions(icae, formData))
                    .groupBy(icae.getAction().key),
                getActionCommunicationStats().ALIAS),
                QL.eq(getAction().key, getActionCommunicationStats().key));

            //////////////////////////////////////////////
            // Compute action business statistics
            //////////////////////////////////////////////

            contrib.select(QL.col(getActionBusinessStats().countLeadsBefore, "leadBefore"));
            // The business block adds four columns, taken from the derived table that joins on the
            // action key, in the same way as the blocks above.
            contrib.select(QL.col(getActionBusinessStats().countLeadsAfter, "leadAfter"));
            contrib.select(QL.col(getActionBusinessStats().countOrdersBefore, "orderBefore"));
            contrib.select(QL.col(getActionBusinessStats().countOrdersAfter, "orderAfter"));

            // iabs names the derived table subBS inside the outer business statistics select. pc
            // and bs are the business person and business status aliases that the subquery joins.
            InnerActionBusinessStatsSubQueryAlias iabs = new InnerActionBusinessStatsSubQueryAlias(getBuilder().newAlias("iab"));
            BsiBusinessPerson_aliased pc = new BsiBusinessPerson_aliased(getBuilder().newAlias("pc"));
            BsiBusinessStatus_aliased bs = new BsiBusinessStatus_aliased(getBuilder().newAlias("bs"));

            // Produces one distinct row per business, lead/order flag, before/after flag and
            // action. The two nested whenUid calls add WHEN branches to one simple CASE on
            // bs.statusUid: statuses of the yellow color give "1" and green or blue statuses give
            // "2". A status listed in both gets "1", because the yellow branches come first. The
            // before/after flag is "-1" when the status was created before the recipient's
            // evtChange and "1" otherwise.
            QL.ISelectStatement subBS = QL.selectDistinct(
                QL.as(bs.businessKey, "businessKey"),
                QL.as(
                    whenUid(
                        whenUid(QL.caseWhen(bs.statusUid),
                            BusinessStatusReportColorCodeType.getStatusUidsForColor(BusinessStatusReportColorCodeType.YellowCode.UID),
                            "1", getBinds()),
                        BusinessStatusReportColorCodeType.getStatusUidsForColor(BusinessStatusReportColorCodeType.GreenCode.UID, BusinessStatusReportColorCodeType.BlueCode.UID),
                        "2", getBinds()),
                    InnerActionBusinessStatsSubQueryAlias.UNALIASED.flagLeadOrOrder),
                QL.as(
                    QL.caseWhen().when(QL.lt(bs.evtCreate, ap.evtChange), "-1").otherwise("1"), InnerActionBusinessStatsSubQueryAlias.UNALIASED.flagBeforeOrAfter),
                QL.as(ap.actionKey, InnerActionBusinessStatsSubQueryAlias.UNALIASED.key))
                .from(pc.TABLE)
                .join(ap.TABLE, QL.eq(ap.personKey, pc.personKey))
                .join(bs.TABLE, QL.eq(bs.businessKey, pc.businessKey))
                .join(icae.getAction().TABLE, QL.eq(icae.getAction().key, ap.actionKey))
                .join(icae.getCampaign().TABLE, QL.eq(icae.getCampaign().key, icae.getAction().campaignKey))
                .where(QL.in(bs.statusUid, getBinds().setList(
                    BusinessStatusReportColorCodeType
                        .getStatusUidsForColor(
                            BusinessStatusReportColorCodeType.GreenCode.UID,
                            BusinessStatusReportColorCodeType.BlueCode.UID,
                            BusinessStatusReportColorCodeType.YellowCode.UID), Uid.class)),
                    QL.eq(ap.statusUid, 315681L),
                    QL.eq(pc.roleUid, 2380L),
                    period == null ? null : QL.between(bs.evtCreate, QL.dateTruncDay(QL.addDays(ap.evtChange, getBinds().setInteger(-period.intValue()))),
                        QL.dateTruncDay(QL.addDays(ap.evtChange, getBinds().setInteger(period.intValue() + 1)))), QL.and(defaultWhereSearchConditions(icae, formData)));

            // Each sum counts the rows that have one flag combination. Example: for one action,
            // business B1 has a yellow status created before the change and B2 a green status
            // created after it, which gives leadsBefore 1, leadsAfter 0, ordersBefore 0 and
            // ordersAfter 1. If B1 also has a green status after the change, ordersAfter becomes
            // 2.
            contrib.leftOuterJoin(QL.as(
                QL.select(QL.as(iabs.key, ActionBusinessStatsSubQueryAlias.UNALIASED.key),
                    QL.as(QL.sum(QL.caseWhen(iabs.flagLeadOrOrder).when("1", QL.caseWhen(iabs.flagBeforeOrAfter).when("-1", "1").otherwise("0")).otherwise("0")),
                        ActionBusinessStatsSubQueryAlias.UNALIASED.countLeadsBefore),
                    QL.as(QL.sum(QL.caseWhen(iabs.flagLeadOrOrder).when("1", QL.caseWhen(iabs.flagBeforeOrAfter).when("1", "1").otherwise("0")).otherwise("0")),
                        ActionBusinessStatsSubQueryAlias.UNALIASED.countLeadsAfter),
                    QL.as(QL.sum(QL.caseWhen(iabs.flagLeadOrOrder).when("2", QL.caseWhen(iabs.flagBeforeOrAfter).when("-1", "1").otherwise("0")).otherwise("0")),
                        ActionBusinessStatsSubQueryAlias.UNALIASED.countOrdersBefore),
                    QL.as(QL.sum(QL.caseWhen(iabs.flagLeadOrOrder).when("2", QL.caseWhen(iabs.flagBeforeOrAfter).when("1", "1").otherwise("0")).otherwise("0")),
                        ActionBusinessStatsSubQueryAlias.UNALIASED.countOrdersAfter))
                    .from(QL.as(subBS, iabs.ALIAS))
                    .groupBy(iabs.key),
                getActionBusinessStats().ALIAS),
                QL.eq(getAction().key, getActionBusinessStats().key));

            // The base class builds the final query from the enriched contribution, so it also
            // sees every column and join added above.
            return super.createQuery(contrib, formData, customColumns);
        }

        /**
         * Builds the column names of a derived table. With alias "at", key becomes "at.key" and
         * countTargetgroup becomes "at.countPersonTargetgroup". UNALIASED has a null alias and
         * yields the bare names used as AS names inside the subquery.
         */
        public static class ActionTargetgroupStatsSubQueryAlias {

            /**
             * Its ALIAS field is null; only the column name fields are meant for use.
             */
            public static final ActionTargetgroupStatsSubQueryAlias UNALIASED = new ActionTargetgroupStatsSubQueryAlias(null);

            public final String ALIAS;
            public final String key;
            public final String countTargetgroup;
            public final String avgDaysSinceExceution;

            public ActionTargetgroupStatsSubQueryAlias(String alias) {
                // The prefix is empty for a null alias, so a column name is either "alias.name" or
                // just "name".
                String p = alias != null ? alias + "." : "";
                this.ALIAS = alias;
                this.key = p + "key";
                this.countTargetgroup = p + "countPersonTargetgroup";
                this.avgDaysSinceExceution = p + "avgDaysSinceExceution";
            }
        }

        /**
         * Same naming scheme for the communication statistics table: with alias "ac", the before
         * column becomes "ac.countCommunicationsBefore".
         */
        public static class ActionCommunicationStatsSubQueryAlias {

            public static final ActionCommunicationStatsSubQueryAlias UNALIASED = new ActionCommunicationStatsSubQueryAlias(null);

            public final String ALIAS;
            public final String key;
            public final String countCommunicationsBefore;
            public final String countCommunicationsAfter;

            public ActionCommunicationStatsSubQueryAlias(String alias) {
                String p = alias != null ? alias + "." : "";
                this.ALIAS = alias;
                this.key = p + "key";
                this.countCommunicationsBefore = p + "countCommunicationsBefore";
                this.countCommunicationsAfter = p + "countCommunicationsAfter";
            }
        }

        /**
         * Same naming scheme for the business statistics table, with four count columns under the
         * alias "ab".
         */
        public static class ActionBusinessStatsSubQueryAlias {

            public static final ActionBusinessStatsSubQueryAlias UNALIASED = new ActionBusinessStatsSubQueryAlias(null);

            public final String ALIAS;
            public final String key;
            public final String countLeadsBefore;
            public final String countLeadsAfter;
            public final String countOrdersBefore;
            public final String countOrdersAfter;

            public ActionBusinessStatsSubQueryAlias(String alias) {
                String p = alias != null ? alias + "." : "";
                this.ALIAS = alias;
                this.key = p + "key";
                this.countLeadsBefore = p + "countLeadsBefore";
                this.countLeadsAfter = p + "countLeadsAfter";
                this.countOrdersBefore = p + "countOrdersBefore";
                this.countOrdersAfter = p + "countOrdersAfter";
            }
        }

        /**
         * Column names of the inner table subBS. Its flag columns hold the strings "1" and "2" for
         * lead or order, and "-1" and "1" for before or after.
         */
        public static class InnerActionBusinessStatsSubQueryAlias {

            public static final InnerActionBusinessStatsSubQueryAlias UNALIASED = new InnerActionBusinessStatsSubQueryAlias(null);

            public final String ALIAS;
            public final String key;
            public final String flagLeadOrOrder;
            public final String flagBeforeOrAfter;

            public InnerActionBusinessStatsSubQueryAlias(String alias) {
                String p = alias != null ? alias + "." : "";
                this.ALIAS = alias;
                this.key = p + "key";
                this.flagLeadOrOrder = p + "flagLeadOrOrder";
                this.flagBeforeOrAfter = p + "flagBeforeOrAfter";
            }
        }

        /**
         * Sets three change values on each row from its before/after pairs, after the query has
         * filled the counts.
         */
        @Override
        public void postProcessData(ControlOfSuccessTablePageData tablePageData) throws ProcessingException {
            for (ControlOfSuccessTablePageData.ControlOfSuccessTableRowData row : tablePageData.getRows()) {
                row.setCommunicationChanges(calculateDelta(row.getCommunicationBefore(), row.getCommunicationAfter()));
                row.setLeadChanges(calculateDelta(row.getLeadBefore(), row.getLeadAfter()));
                row.setOrderChanges(calculateDelta(row.getOrderBefore(), row.getOrderAfter()));
            }
        }

        /**
         * Returns the change from from to to as a percentage of from.
         */
        protected Double calculateDelta(Integer from, Integer to) {

            // A null count, for example from an action with no match in a left outer join, or a
            // zero base gives null. Dividing doubles by zero would give Infinity or NaN instead of
            // an exception.
            if (from == null || to == null || from == 0) {
                return null;
            }

            // Example: from 4 and to 6 give (6 - 4) / 4 * 100 = 50.0; from 6 and to 3 give -50.0.
            return ((double) to.intValue() - (double) from.intValue()) / (double) from.intValue() * 100.0;
        }
    }

    /**
     * Lists actions of two fixed status uids together with their campaign and a count of recipient
     * persons. postProcessData then turns three extra columns into an output type on each row.
     */
    protected static class CurrentCampaignTablePageQuery extends AbstractTablePageQuery<CurrentCampaignTablePageData> {
        //Use custom columns to save the following values in the CurrentCampaignTableRowData while post processing.
        protected static final String ALIAS_CONTROL_GROUP = "aliasControlGroup";
        /**
         * The three alias columns are selected in both union branches and taken off each row again
         * in postProcessData.
         */
        protected static final String ALIAS_OUTPUT_ITEM_KEY_DESCRIPTOR = "aliasOutputItemKeyDescriptor";
        protected static final String ALIAS_MESSAGE_CHANNEL_UID = "aliasMessageChannelUid";

        private final CurrentCampaignTablePageParam m_param;
        private final CampaignBuilderParts.ICampaignEntityPart m_entityPart;
        private final BsiAction_aliased m_action;

        /**
         * The campaign alias comes from the root entity part, and the action alias "a" is joined
         * onto it by campaign key.
         */
        public CurrentCampaignTablePageQuery(CurrentCampaignTablePageParam param) {
            m_param = param;
            m_entityPart = getBuilder().newRootEntityPart(CampaignBuilderParts.ICampaignEntityPart.class);
            m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
        }

        public CurrentCampaignTablePageParam getParam() {
            return m_param;
        }

        @Override
        public CampaignBuilderParts.ICampaignEntityPart getRootEntityPart() {
            return m_entityPart;
        }

        public BsiCampaign_aliased getCampaign() {
            return getRootEntityPart().getCampaign();
        }

        public BsiAction_aliased getAction() {
            return m_action;
        }

        /**
         * Throws a VetoException when CoreAccess.quickCheck refuses ReadActionPermission for the
         * current partition uid.
         */
        @Override
        public void checkPermissions() throws ProcessingException {
            if (!CoreAccess.quickCheck(ReadActionPermission.class, PartitionUid.get())) {
                throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
            }
        }

        @Override
        public IContribution createQueryContribution() throws ProcessingException {

            // a2 and ap appear only in the derived tables named "Q". Each union branch builds its
            // own "Q" from the same alias objects.
            BsiAction_aliased a2 = new BsiAction_aliased(getBuilder().newAlias("a2"));
            BsiActionRecipient_aliased ap = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));

            // A null user key in the parameter gives a null advisor key.
            // getWhereForOwnRelationPerson then receives null, and what it does with it is decided
            // there.
            PersonKey advisorKey = getParam().getUserKey() != null ? getParam().getUserKey().toPersonKey() : null;

            // The first branch returns actions of status 315309L whose evtReview is today or
            // later, with that date as reviewUntil. Its "Q" counts distinct recipient persons in
            // three recipient statuses who also pass the own-relation filter.
            return QL.select(
                QL.col(getAction().key, "actionKey"),
                QL.col(getCampaign().key, "campaignKey"),
                QL.col(getBinds().printf("%s:%s", getCampaign().displayName, getAction().displayName), "outline"),
                QL.col(getAction().statusUid, "status"),
                QL.col(getCampaign().displayName, "campaign"),
                QL.col(getAction().displayName, "action"),
                QL.col(getAction().evtReview, "reviewUntil"),
                QL.col(getAction().userKey, "responsible"),
                QL.col("Q.countPersons", "persons"),
                QL.col(getAction().targetGroupTypeUid, "targetGroupType"),
                QL.col(getAction().controlGroup, ALIAS_CONTROL_GROUP),
                QL.col(getAction().outputItemKeyDescriptor, ALIAS_OUTPUT_ITEM_KEY_DESCRIPTOR),
                QL.col(getAction().messageChannelUid, ALIAS_MESSAGE_CHANNEL_UID))
                .from(getCampaign().TABLE)
                .leftOuterJoin(getAction().TABLE, QL.eq(getAction().campaignKey, getCampaign().key))
                .leftOuterJoin(
                    QL.as(QL.select(
                        QL.as(a2.key, "actionKey"),
                        QL.as(QL.countDistinct(ap.personKey), "countPersons"))
                        .from(a2.TABLE)
                        .leftOuterJoin(ap.TABLE, QL.eq(ap.actionKey, a2.key))
                        .where(QL.eq(a2.statusUid, 315309L), QL.ge(a2.evtReview, QL.currentDate()),
                            QL.in(ap.statusUid, "315464, 315465, 315681"),
                            PersonBuilderParts.getWhereForOwnRelationPerson(ap.personKey, getBuilder(), advisorKey, true))
                        .groupBy(a2.key), "Q"),
                    QL.eq(getAction().key, "Q.actionKey"))
                .where(QL.eq(getAction().statusUid, 315309L), QL.ge(getAction().evtReview, QL.currentDate()))
                .unionSelect(
                    QL.col(getAction().key, "actionKey"),
                    QL.col(getCampaign().key, "campaignKey"),
                    QL.col(getBinds().printf("%s:%s", getCampaign().displayName, getAction().displayName), "outline"),
                    QL.col(getAction().statusUid, "status"),
                    QL.col(getCampaign().displayName, "campaign"),
                    QL.col(getAction().displayName, "action"),
                    QL.col(QL.NULL_DATE, "reviewUntil"),
                    QL.col(getAction().userKey, "responsible"),
                    QL.col("Q.countPersons", "persons"),
                    QL.col(getAction().targetGroupTypeUid, "targetGroupType"),
                    QL.col(getAction().controlGroup, ALIAS_CONTROL_GROUP),
                    QL.col(getAction().outputItemKeyDescriptor, ALIAS_OUTPUT_ITEM_KEY_DESCRIPTOR),
                    QL.col(getAction().messageChannelUid, ALIAS_MESSAGE_CHANNEL_UID))
                .from(getCampaign().TABLE)
                .leftOuterJoin(getAction().TABLE, QL.eq(getAction().campaignKey, getCampaign().key))
                .leftOuterJoin(
                    QL.as(QL.select(
                        QL.as(a2.key, "actionKey"),
                        QL.as(QL.countDistinct(ap.personKey), "countPersons"))
                        .from(a2.TABLE)
                        .leftOuterJoin(ap.TABLE, QL.eq(ap.actionKey, a2.key))
                        .where(QL.eq(a2.statusUid, 315310L), QL.eq(ap.statusUid, 315681L),
                            PersonBuilderParts.getWhereForOwnRelationPerson(ap.personKey, getBuilder(), advisorKey, true))
                        .groupBy(a2.key), "Q"),
                    QL.eq(getAction().key, "Q.actionKey"))
                .where(QL.eq(getAction().statusUid, 315310L))
                .orderBy("4", "5", "6")
                .toContribution();
        }

        /**
         * For each row, the three hidden values are read and removed, then cast to boolean,
         * IDomainKeyDescriptor and Uid, and passed to the action domain to build the row's output
         * type.
         */
        @Override
        public void postProcessData(CurrentCampaignTablePageData tablePageData) throws ProcessingException {
            // The domain is looked up once, before the loop, and used for every row.
            IActionDomain actionDomain = DomainRegistry.getDomain(IActionDomain.class);

            //Extract internal field and really set ouput item type on it
            for (CurrentCampaignTablePageData.CurrentCampaignTableRowData tableRow : tablePageData.getRows()) {
                tableRow.setOutputType(
                    actionDomain.createActionOutputType(
                        TypeCastUtility.castValue(tableRow.removeCustomColumnValue(ALIAS_CONTROL_GROUP), boolean.class),
                        TypeCastUtility.castValue(tableRow.removeCustomColumnValue(ALIAS_OUTPUT_ITEM_KEY_DESCRIPTOR), IDomainKeyDescriptor.class),
                        TypeCastUtility.castValue(tableRow.removeCustomColumnValue(ALIAS_MESSAGE_CHANNEL_UID), Uid.class)));
            }
        }

    }

    /**
     * Lists the keys of active top-level codes of one code type in a single column.
     */
    protected static class PromotionalItemTablePageQuery extends AbstractTablePageQuery<PromotionalItemTablePageData> {

        private final PromotionalItemTablePageParam m_param;
        private final CodeBuilderParts.ICodeEntityPart m_entityPart;

        public PromotionalItemTablePageQuery(PromotionalItemTablePageParam param) {
            m_param = param;
            m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
        }

        public PromotionalItemTablePageParam getParam() {
            return m_param;
        }

        @Override
        public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
            return m_entityPart;
        }

        public BsiUc_aliased getCode() {
            return getRootEntityPart().getCode();
        }

        @Override
        public void checkPermissions() throws ProcessingException {
            // Throws a VetoException when CoreAccess.quickCheck refuses
            // ReadPromotionalItemPermission for the current partition uid.
            if (!CoreAccess.quickCheck(ReadPromotionalItemPermission.class, PartitionUid.get())) {
                throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
            }
        }

        @Override
        public IContribution createQueryContribution() throws ProcessingException {
            // A code is kept only when its code type is 315143L, its parentUid is 0 and
            // bsiutl_.ucActive returns "1" for it in the current partition, whose uid is bound as
            // a parameter.
            return QL.select(
                QL.col(getCode().key, "commercial"))
                .from(getCode().TABLE)
                .where(QL.eq(getCode().codeType, 315143L), QL.eq(getCode().parentUid, 0L), QL.eq(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), "1"))
                .toContribution();
        }
    }

    /**
     * All four service methods follow the same pattern: they create the page's query with the
     * parameter and return the result of execute.
     */
    @Override
    public AbstractTablePageData getActionReactionTableData(ActionReactionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
        ActionReactionTablePageQuery pageQuery = new ActionReactionTablePageQuery(param);
        return pageQuery.execute(formData, customColumns);
    }

    @Override
    public AbstractTablePageData getPromotionalItemTableData(PromotionalItemTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
        PromotionalItemTablePageQuery pageQuery = new PromotionalItemTablePageQuery(param);
        return pageQuery.execute(formData, customColumns);
    }

    @Override
    public AbstractTablePageData getControlOfSuccessTableData(ControlOfSuccessTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
        ControlOfSuccessTablePageQuery pageQuery = new ControlOfSuccessTablePageQuery(param);
        return pageQuery.execute(searchFormData, customColumns);
    }

    @Override
    public AbstractTablePageData getCurrentCampaignTableData(CurrentCampaignTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
        CurrentCampaignTablePageQuery pageQuery = new CurrentCampaignTablePageQuery(param);
        return pageQuery.execute(searchFormData, customColumns);
    }

    /**
     * Adds one WHEN branch per uid to the same simple CASE, each returning result, and returns
     * that same CASE so that calls can be nested. In SQL the first matching WHEN wins, so the
     * branches added by the inner call are tested first. A non-null empty array adds no branch.
     */
    protected static QL.ISimpleCaseStatementAfterCase whenUid(QL.ISimpleCaseStatementAfterCase simpleCase, Uid[] uids, String result, CoreBinds binds) {
        if (uids != null) {
            for (Uid uid : uids) {
                // Each uid is bound as its own parameter instead of being written into the SQL
                // text.
                simpleCase.when(binds.setUid(uid), result);
            }
            return simpleCase;
        }
        // without uids, compare to a newly created business status UID
        simpleCase.when(binds.setUid(Uid.create(null, BusinessStatusCodeType.class)), result);
        // For a null array, exactly one WHEN is added, comparing against a uid made by Uid.create
        // for BusinessStatusCodeType.
        return simpleCase;
    }
}
