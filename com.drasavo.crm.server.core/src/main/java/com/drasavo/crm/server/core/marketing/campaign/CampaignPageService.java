/*
 * Serves the campaign outline's table pages: the campaign list and chooser, the recipients of a
 * campaign, and four per-campaign channel analyses (communications, businesses, cases, tasks).
 * Each public service method builds a page query and calls execute with the search form data and
 * custom columns. The campaign list and chooser share one base query. The four analyses share a
 * base query and an abstract wrapper. Each analysis left-joins a per-campaign count subquery,
 * keeps only campaigns with at least one matching action, then appends a summary row built from
 * the fetched rows. The recipient page runs a second query and merges action and reaction texts
 * into its rows.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.FormDataConstraintHandler;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.ActionAnalysisBuilderParts.IActionAnalysisEntityPart;
import com.drasavo.crm.server.core.marketing.action.BsiActionReaction_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.campaign.CampaignBuilderParts.ICampaignEntityPart;
import com.drasavo.crm.server.core.marketing.campaign.CampaignRecipientBuilderParts.ICampaignRecipientEntityPart;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.ReadAnalysesPermission;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ReadReviewStatusPermission;
import com.drasavo.crm.shared.core.marketing.campaign.AbstractCampaignChannelAnalysisTablePageData;
import com.drasavo.crm.shared.core.marketing.campaign.AbstractCampaignChannelAnalysisTablePageData.AbstractCampaignChannelAnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.campaign.AbstractCampaignChannelAnalysisTablePageParam;
import com.drasavo.crm.shared.core.marketing.campaign.AbstractCampaignTablePageData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignBusinessAnalysisTablePageData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignBusinessAnalysisTablePageData.CampaignBusinessAnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignBusinessAnalysisTablePageParam;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignCaseAnalysisTablePageData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignCaseAnalysisTablePageData.CampaignCaseAnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignCaseAnalysisTablePageParam;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignChooseTablePageData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignChooseTablePageParam;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignCommunicationAnalysisTablePageData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignCommunicationAnalysisTablePageData.CampaignCommunicationAnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignCommunicationAnalysisTablePageParam;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignRecipientTablePageData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignRecipientTablePageParam;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignTablePageData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignTablePageParam;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignTaskAnalysisTablePageData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignTaskAnalysisTablePageData.CampaignTaskAnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignTaskAnalysisTablePageParam;
import com.drasavo.crm.shared.core.marketing.campaign.ICampaignPageService;
import com.drasavo.crm.shared.core.marketing.campaign.ReadCampaignPermission;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

/**
 * Implements ICampaignPageService. Every public method creates a fresh query object per call, so
 * no query state is shared between calls.
 */
@SuppressWarnings("unused")
public class CampaignPageService extends AbstractService implements ICampaignPageService {

  //INTERNAL

  protected static abstract class AbstractCampaignChannelAnalysisPageQuery<PAGE_PARAM extends AbstractCampaignChannelAnalysisTablePageParam, PAGE_DATA extends AbstractCampaignChannelAnalysisTablePageData> extends AbstractTablePageQueryWrapper<PAGE_DATA, CampaignChannelAnalysisTablePageBaseQuery> {
    /**
     * Parameter page of the analysis. Subclasses read it, for example for the message channel. The
     * wrapper itself supplies the campaign columns through the shared channel-analysis base query,
     * and adds the summary row after the data rows are fetched.
     */
    private final PAGE_PARAM m_param;

    /**
     * The base query is handed to the superclass first, so builder and binds lookups made after
     * this constructor work on it.
     */
    public AbstractCampaignChannelAnalysisPageQuery(PAGE_PARAM param, CampaignChannelAnalysisTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PAGE_PARAM getParam() {
      return m_param;
    }

    /**
     * Builds the where parts used inside the analysis subqueries. The form's search constraints
     * are applied to the given action-analysis entity part. A root contribution is created from
     * that part. An equality on the action's output item key descriptor is then added, bound to
     * keyDesc. Its where parts come back as an array, ready for a subquery's where or for QL.and.
     */
    protected QL.ICondition[] defaultInnerWhereConditions(IActionAnalysisEntityPart actionAnalysisEntity, AbstractFormData formData, IDomainKeyDescriptor keyDesc) {
      // Constraints must be added to the entity part before createRoot, or the search form's
      // filters would not appear in the returned where parts.
      new FormDataConstraintHandler(getBuilder()).addConstraints(actionAnalysisEntity, formData);
      IContribution conditionContrib = actionAnalysisEntity.createRoot(null);
      // Restricts the subquery to actions whose output item matches the given domain key
      // descriptor, such as businesses, cases or tasks. The descriptor is passed as a bind value,
      // not as literal text.
      conditionContrib.where(QL.eq(actionAnalysisEntity.getAction().outputItemKeyDescriptor, getBinds().setDomainKeyDescriptor(keyDesc)));
      return conditionContrib.getWhereParts().toArray(new QL.ICondition[0]);
    }

    /**
     * Appends one summary row named "All" to a non-empty result. Its executed count is the total
     * of all rows that have one, and each such row is passed to postProcessRowData so the subclass
     * can add to its running totals. postProcessSummaryRowData then turns those totals into the
     * summary row's own columns.
     */
    @Override
    public void postProcessData(PAGE_DATA tablePageData) throws ProcessingException {
      // An empty result gets no summary row, so an empty page stays empty rather than showing a
      // lone "All" line.
      if (tablePageData.getRowCount() == 0) {
        return;
      }

      // The summary row is added to the page before the loop, so the loop sees it among the rows.
      // Sort 1 sets it apart from the data rows, which the base query selects with sort 0.
      AbstractCampaignChannelAnalysisTableRowData summaryRow = tablePageData.addRow();
      summaryRow.setSort(1);
      summaryRow.setName(TEXTS.get("All"));
      for (AbstractCampaignChannelAnalysisTableRowData row : tablePageData.getRows()) {
        // Skips the summary row itself so it is not added into its own totals.
        if (row == summaryRow) {
          continue;
        }

        // Rows with a null executed count take no part in any sum, not even the subclass's per-row
        // totals. For example, rows with 10, null and 5 give the summary row an executed count of
        // 15.
        if (row.getExecuted() != null) {
          summaryRow.setExecuted(intValue(summaryRow.getExecuted()) + row.getExecuted().intValue());

          postProcessRowData(row, summaryRow);
        }
      }

      // Runs once, after all rows have been folded in, so the subclass sees complete totals.
      postProcessSummaryRowData(summaryRow);
    }

    /**
     * Called once per data row with a non-null executed count. Implementations add the row's
     * figures into custom column values of the summary row and may also fill in derived columns of
     * the row.
     */
    protected abstract void postProcessRowData(AbstractCampaignChannelAnalysisTableRowData rowData, AbstractCampaignChannelAnalysisTableRowData summaryRowData);

    /**
     * Called once after all rows have been summed. Implementations move the running totals from
     * the custom columns into the summary row's typed columns.
     */
    protected abstract void postProcessSummaryRowData(AbstractCampaignChannelAnalysisTableRowData summaryRowData);

    /**
     * Adds rowValue to the summary row's custom column named by key, counting a missing stored
     * value or a null rowValue as 0. For example, a stored 5 plus a row value of 3 stores 8, and a
     * stored null plus null stores 0.
     */
    protected void sumCustomColumnValue(AbstractCampaignChannelAnalysisTableRowData summaryRow, Integer rowValue, String key) {
      int total = intValue((Integer) summaryRow.getCustomColumnValue(key));
      summaryRow.setCustomColumnValue(key, total + intValue(rowValue));
    }

    /**
     * Null-tolerant unboxing used throughout the analyses, mapping null to 0.
     */
    protected int intValue(Integer i) {
      if (i == null) {
        return 0;
      }
      return i.intValue();
    }

  }

  /**
   * Base query for the four channel analyses. It selects one row per campaign with the campaign
   * key, a constant sort of 0, name, status, responsible user and start and closing dates. The
   * analysis wrappers add their count columns, a joined subquery and an exists filter to this
   * contribution.
   */
  protected static class CampaignChannelAnalysisTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractCampaignChannelAnalysisTablePageData> {

    private final ICampaignEntityPart m_userEntity;

    public CampaignChannelAnalysisTablePageBaseQuery() {
      // Creates the campaign root entity part once. getCampaign and every wrapper's join condition
      // refer back to this same part.
      m_userEntity = getBuilder().newRootEntityPart(ICampaignEntityPart.class);
    }

    @Override
    public ICampaignEntityPart getRootEntityPart() {
      return m_userEntity;
    }

    public BsiCampaign_aliased getCampaign() {
      return getRootEntityPart().getCampaign();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Reading any channel analysis requires the analyses read permission in the current
      // partition. Without it a VetoException with the "NotAllowedToSeeThisData" text is thrown.
      if (!CoreAccess.quickCheck(ReadAnalysesPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // The column aliases must match the property names of the analysis row data. The where
      // clause drops the campaign whose key equals QL.NULL_KEY.
      return QL.select(
          QL.col(getCampaign().key, "campaign")
          , QL.col("0", "sort")
          , QL.col(getCampaign().displayName, "name")
          , QL.col(getCampaign().statusUid, "status")
          , QL.col(getCampaign().userKey, "responsible")
          , QL.col(getCampaign().evtStart, "startDate")
          , QL.col(getCampaign().evtEnd, "closingDate")
          )
          .from(getCampaign().TABLE)
          .where(QL.ne(getCampaign().key, QL.NULL_KEY))
          .toContribution();
    }

  }

  // Campaign recipient

  public AbstractTablePageData getCampaignRecipientTableData(CampaignRecipientTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query object per call, because it keeps the form data of this call in a field.
    CampaignRecipientTablePageQuery pageQuery = new CampaignRecipientTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists the distinct person, company and role combinations that appear as action recipients of
   * any action in the campaign given by the page parameter. postProcessData then fills each row's
   * recipient keys, action texts and reaction texts from a second query.
   */
  protected static class CampaignRecipientTablePageQuery extends AbstractTablePageQuery<CampaignRecipientTablePageData> {

    private final CampaignRecipientTablePageParam m_param;
    private final ICampaignRecipientEntityPart m_entityPart;
    /**
     * Set by execute and read later by postProcessData. It is not final because it is only known
     * once execute is called.
     */
    private AbstractFormData m_formData;

    public CampaignRecipientTablePageQuery(CampaignRecipientTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ICampaignRecipientEntityPart.class);
    }

    public CampaignRecipientTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ICampaignRecipientEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiActionRecipient_aliased getActionRecipient() {
      return getRootEntityPart().getActionRecipient();
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiCompany_aliased getCompany() {
      return getRootEntityPart().getCompany();
    }

    public BsiAction_aliased getAction() {
      return getRootEntityPart().getAction();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Recipient lists need the review status read permission in the current partition. Otherwise
      // a VetoException is thrown.
      if (!CoreAccess.quickCheck(ReadReviewStatusPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The group by covers every selected column. Each person, company and role combination
      // therefore appears once, however many actions of the campaign it received. The outline
      // column shows the person name, or the company name when the person name is null.
      return QL.select(
          QL.col(getActionRecipient().roleUid, "roleUid")
          , QL.col(getActionRecipient().personKey, "personKey")
          , QL.col(getPerson().displayName, "person")
          , QL.col(getActionRecipient().companyKey, "companyKey")
          , QL.col(getCompany().displayName, "company")
          , QL.col(QL.coalesce(getPerson().displayName, getCompany().displayName), "outline")
          , QL.col(getPerson().functionTypeUid, "function")
          , QL.col(getPerson().functionLevelUid, "level")
          , QL.col(getPerson().languageUid, "language")
          , QL.col(getPerson().salutationUid, "salutation")
          )
          .from(getActionRecipient().TABLE)
          .where(QL.eq(getAction().campaignKey, getBinds().setCampaignKey(getParam().getCampaignKey())))
          .groupBy(getActionRecipient().personKey, getActionRecipient().companyKey, getActionRecipient().roleUid, getPerson().displayName, getCompany().displayName, getPerson().functionTypeUid, getPerson().functionLevelUid, getPerson().languageUid, getPerson().salutationUid)
          .toContribution();
    }

    @Override
    public CampaignRecipientTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Stored before delegating, so that postProcessData, which reads it through getFormData,
      // uses the form data of this same call.
      m_formData = formData;
      return super.execute(formData, customColumns);
    }

    protected AbstractFormData getFormData() {
      return m_formData;
    }

    @Override
    public void postProcessData(CampaignRecipientTablePageData tablePageData) throws ProcessingException {
      // The second query is built through an overridable factory method, so subclasses can replace
      // the post-processing query while the merge call stays the same.
      CampaignRecipientTablePagePostProcessingQuery postProcessingQuery = createPostProcessingQuery();
      postProcessingQuery.enrichResultData(tablePageData, getFormData());
    }

    protected CampaignRecipientTablePagePostProcessingQuery createPostProcessingQuery() {
      return new CampaignRecipientTablePagePostProcessingQuery(getParam());
    }

  }

  /**
   * Second query for the recipient page. It fetches one row per action recipient, action name,
   * review status and reaction attribute for the campaign. It then groups those rows by person,
   * company and role and writes the joined texts into the matching page rows. It uses its own
   * query builder and binds, separate from the page query.
   */
  protected static class CampaignRecipientTablePagePostProcessingQuery {

    private final IQueryBuilder m_builder;
    private final CampaignRecipientTablePageParam m_param;
    private final ICampaignRecipientEntityPart m_entityPart;

    public CampaignRecipientTablePagePostProcessingQuery(CampaignRecipientTablePageParam param) {
      // A new builder from the domain registry, so the aliases and binds of this query do not mix
      // with those of the page query.
      m_builder = ServerDomainRegistry.newQueryBuilder();
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(ICampaignRecipientEntityPart.class);
    }

    public IQueryBuilder getBuilder() {
      return m_builder;
    }

    public CoreBinds getBinds() {
      return getBuilder().getBinds();
    }

    public CampaignRecipientTablePageParam getParam() {
      return m_param;
    }

    public ICampaignRecipientEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiActionRecipient_aliased getActionRecipient() {
      return getRootEntityPart().getActionRecipient();
    }

    public BsiPerson_aliased getPerson() {
      return getRootEntityPart().getPerson();
    }

    public BsiCompany_aliased getCompany() {
      return getRootEntityPart().getCompany();
    }

    public BsiAction_aliased getAction() {
      return getRootEntityPart().getAction();
    }

    /**
     * Selects recipient key, person, company, role, action name, review status and reaction
     * attribute. The reaction table is joined on the recipient's item key. The left outer join
     * keeps recipients without a reaction, with a null attribute. Row positions 0 to 6 here must
     * match the indices read in enrichResultData.
     */
    protected IContribution createQueryContribution() throws ProcessingException {
      BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("cr"));

      // Grouping by all seven columns collapses exact duplicates. A recipient with several
      // different reaction attributes still yields one row per attribute. Ordering by the first
      // column, the recipient key, fixes the order in which texts are later appended.
      return QL.select(
          getActionRecipient().key
          , getActionRecipient().personKey
          , getActionRecipient().companyKey
          , getActionRecipient().roleUid
          , getAction().displayName
          , getActionRecipient().statusUid
          , communicationReaction.reactionAttributeUid
          )
          .from(getActionRecipient().TABLE)
          .leftOuterJoin(communicationReaction.TABLE, QL.eq(communicationReaction.communicationKey, getActionRecipient().itemKey))
          .where(QL.eq(getAction().campaignKey, getBinds().setCampaignKey(getParam().getCampaignKey())))
          .groupBy(getActionRecipient().key, getActionRecipient().personKey, getActionRecipient().companyKey, getActionRecipient().roleUid, getAction().displayName, getActionRecipient().statusUid, communicationReaction.reactionAttributeUid)
          .orderBy("1")
          .toContribution();
    }

    /**
     * Runs the contribution through JPAOutline with the page's form data. The binds are applied to
     * the query before the row limit and arrayResult.
     */
    protected Object[][] fetchRawData(AbstractFormData formData) throws ProcessingException {
      HQuery<Object[]> query = JPAOutline.createQuery(getRootEntityPart(), createQueryContribution(), formData, null);

      // Bind parameters must be applied before the query runs, or the campaign key bind set in
      // createQueryContribution would be missing.
      return JPAOutline.applyMaxRowCount(getBinds().applyQueryParameters(query)).arrayResult();
    }

    /**
     * Makes one pass over the raw rows to build three maps keyed by person, company and role:
     * recipient keys, action texts and reaction texts. A second pass over the page rows then looks
     * up each row's key and sets the three values. Page rows with no match get null in all three.
     */
    public void enrichResultData(CampaignRecipientTablePageData tablePageData, AbstractFormData formData) throws ProcessingException {
      // Runs with the same form data the page query used, via getFormData.
      Object[][] additionalData = fetchRawData(formData);

      ActionReviewStatusCodeType actionReviewStatusCodeType = CODES.getCodeType(ActionReviewStatusCodeType.class);
      CommunicationReactionAttributeCodeType reactionCodeType = CODES.getCodeType(CommunicationReactionAttributeCodeType.class);
      // A HashMap is enough because PersonCompanyRole defines value equality over its three
      // fields, including null fields.
      Map<PersonCompanyRole, List<ActionRecipientKey>> personCompanyRole2actionRecipientKey = new HashMap<>();
      Map<PersonCompanyRole, StringBuilder> personCompanyRole2action = new HashMap<>();
      Map<PersonCompanyRole, StringBuilder> personCompanyRole2reaction = new HashMap<>();

      for (Object[] row : additionalData) {
        ActionRecipientKey actionRecipientKey = (ActionRecipientKey) row[0];
        // Casts rely on the select order in createQueryContribution: 0 recipient key, 1 person, 2
        // company, 3 role, 4 action name, 5 review status, 6 reaction attribute.
        PersonCompanyRole mapKey = new PersonCompanyRole((PersonKey) row[1], (CompanyKey) row[2], (Uid) row[3]);

        // Every raw row adds its recipient key, even when the action name or reaction is empty. A
        // recipient returned on several rows, one per reaction attribute, is therefore added once
        // per row.
        List<ActionRecipientKey> actionRecipientKeyList = personCompanyRole2actionRecipientKey.get(mapKey);
        if (actionRecipientKeyList == null) {
          actionRecipientKeyList = new ArrayList<>();
          personCompanyRole2actionRecipientKey.put(mapKey, actionRecipientKeyList);
        }
        actionRecipientKeyList.add(actionRecipientKey);

        // The action name is cast to String through TypeCastUtility.
        String actionDisplayName = TypeCastUtility.castValue(row[4], String.class);
        Uid actionRecipientStatusUid = (Uid) row[5];
        // Rows whose action name is null or blank add nothing to the action text.
        if (StringUtility.hasText(actionDisplayName)) {
          StringBuilder actionSb = personCompanyRole2action.get(mapKey);
          if (actionSb == null) {
            actionSb = new StringBuilder();
            personCompanyRole2action.put(mapKey, actionSb);
          }
          else {
            // A newline goes before every entry but the first, so texts are newline-separated
            // without a leading or trailing break. For example, action "A" with a status whose
            // text is "S", then action "B" with no status, gives "A (S)\nB".
            actionSb.append("\n");
          }
          actionSb.append(actionDisplayName);
          // The status text in parentheses is only added when the recipient has a review status.
          if (actionRecipientStatusUid != null) {
            actionSb.append(" (");
            actionSb.append(actionReviewStatusCodeType.getCode(actionRecipientStatusUid).getText());
            actionSb.append(")");

          }
        }

        // Reaction texts are built the same way from the reaction attribute code's text. Rows
        // without a reaction add nothing.
        Uid reactionUid = (Uid) row[6];
        if (reactionUid != null) {
          StringBuilder reactionSb = personCompanyRole2reaction.get(mapKey);
          if (reactionSb == null) {
            reactionSb = new StringBuilder();
            personCompanyRole2reaction.put(mapKey, reactionSb);
          }
          else {
            reactionSb.append("\n");
          }
          reactionSb.append(reactionCodeType.getCode(reactionUid).getText());
        }
      }

      // Page rows are matched by the same three fields that grouped the raw rows, so a row's
      // values come only from recipients with the identical person, company and role.
      for (CampaignRecipientTablePageData.CampaignRecipientTableRowData row : tablePageData.getRows()) {

        PersonCompanyRole key = new PersonCompanyRole(row.getPersonKey(), row.getCompanyKey(), row.getRoleUid());
        List<ActionRecipientKey> actionRecipientKeyList = personCompanyRole2actionRecipientKey.get(key);
        // A matched list is copied into an array sized from the list. Unmatched rows get null
        // rather than an empty array.
        row.setActionRecipientKeys(actionRecipientKeyList != null ? actionRecipientKeyList.toArray(new ActionRecipientKey[actionRecipientKeyList.size()]) : null);
        StringBuilder actionSb = personCompanyRole2action.get(key);
        row.setAction(actionSb != null ? actionSb.toString() : null);
        StringBuilder reactionSb = personCompanyRole2reaction.get(key);
        row.setReaction(reactionSb != null ? reactionSb.toString() : null);
      }
    }

    /**
     * Map key made of person key, company key and role uid. Any of the three may be null, and two
     * keys with the same nulls are equal.
     */
    protected static class PersonCompanyRole {

      private final PersonKey m_personKey;
      private final CompanyKey m_companyKey;
      private final Uid m_roleUid;

      public PersonCompanyRole(PersonKey personKey, CompanyKey companyKey, Uid roleUid) {
        m_personKey = personKey;
        m_companyKey = companyKey;
        m_roleUid = roleUid;
      }

      /**
       * Combines the three field hashes with the factor 31, using 0 for a null field. This stays
       * consistent with equals, which treats two null fields as equal.
       */
      @Override
      public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((m_companyKey == null) ? 0 : m_companyKey.hashCode());
        result = prime * result + ((m_personKey == null) ? 0 : m_personKey.hashCode());
        result = prime * result + ((m_roleUid == null) ? 0 : m_roleUid.hashCode());
        return result;
      }

      @Override
      public boolean equals(Object obj) {
        if (this == obj) {
          return true;
        }
        if (obj == null) {
          return false;
        }
        if (getClass() != obj.getClass()) {
          return false;
        }
        PersonCompanyRole other = (PersonCompanyRole) obj;
        if (m_companyKey == null) {
          if (other.m_companyKey != null) {
            return false;
          }
        }
        else if (!m_companyKey.equals(other.m_companyKey)) {
          return false;
        }
        if (m_personKey == null) {
          if (other.m_personKey != null) {
            return false;
          }
        }
        else if (!m_personKey.equals(other.m_personKey)) {
          return false;
        }
        if (m_roleUid == null) {
          if (other.m_roleUid != null) {
            return false;
          }
        }
        else if (!m_roleUid.equals(other.m_roleUid)) {
          return false;
        }
        return true;
      }

    }

  }

  // Campaign

  protected CampaignTablePageBaseQuery execCreateCampaignBaseQuery() {
    // Factory for the base query shared by the campaign list and the campaign chooser. Subclasses
    // can override it to return a different base query.
    return new CampaignTablePageBaseQuery();
  }

  /**
   * Base query for the campaign list and chooser. It selects one row per campaign with its
   * attributes and three correlated subquery figures: an executed count, a budget and a cost
   * total, with both money figures converted through the session currency's exchange rate.
   */
  protected static class CampaignTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractCampaignTablePageData> {

    private final ICampaignEntityPart m_campaignEntity;

    public CampaignTablePageBaseQuery() {
      m_campaignEntity = getBuilder().newRootEntityPart(ICampaignEntityPart.class);
    }

    @Override
    public ICampaignEntityPart getRootEntityPart() {
      return m_campaignEntity;
    }

    public BsiCampaign_aliased getCampaign() {
      return getRootEntityPart().getCampaign();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Needs the campaign read permission in the current partition. Otherwise a VetoException is
      // thrown.
      if (!CoreAccess.quickCheck(ReadCampaignPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // Each table used in the subqueries gets its own alias from the builder, so the correlated
      // subqueries can refer to the outer campaign without name clashes.
      BsiUcCurrency_aliased currency = new BsiUcCurrency_aliased(getBuilder().newAlias("c"));
      BsiActionReaction_aliased actionReaction = new BsiActionReaction_aliased(getBuilder().newAlias("ar"));
      BsiAction_aliased action = new BsiAction_aliased(getBuilder().newAlias("a"));
      BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
      BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("cm"));
      BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("cr"));

      // Budget sums, over the campaign's actions, the action budget divided by the exchange rate
      // of the session currency on the action's currency date. Costs sums (fixed cost +
      // per-participant cost × communication quantity + matching reaction costs) / exchange rate
      // per action. A null fixed cost, a null product or null reaction costs counts as 0, and a
      // null communication quantity counts as 1. Example: fixed 100, participant cost 2,
      // quantities 5 and null make 2 × 6 = 12, reaction costs 8, sum 120, rate 2, giving 60.
      return QL.select(
          QL.col(getCampaign().key, "campaignKey")
          , QL.col(getCampaign().displayName, "campaign")
          , QL.col(getCampaign().statusUid, "status")
          , QL.col(getCampaign().userKey, "responsible")
          , QL.col(getCampaign().evtStart, "startDate")
          , QL.col(getCampaign().evtEnd, "closingDate")
          // recipients counted by their review status uid
          , QL.col(QL.select(QL.count("1"))
              .from(action.TABLE)
              .leftOuterJoinImplicit(action.joinActionRecipients, actionRecipient.ALIAS)
              .where(QL.eq(actionRecipient.statusUid, 315681L), QL.eq(action.campaignKey, getCampaign().key)),
              "executed")
          , QL.col(QL.select(QL.sum(QL.divideDec(action.budget, currency.exchangeRate)))
              .from(action.TABLE)
              .leftOuterJoin(currency.TABLE, QL.eq(action.currencyDate, currency.currencyDate))
              .where(
                  QL.eq(action.campaignKey, getCampaign().key),
                  QL.eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid()))),
              "budget")
          , QL.col(QL.select(QL.sum(
              QL.divideDec(
                  QL.plusDec(
                      QL.plusDec(
                          QL.coalesce(action.costFixed, "0"),
                          QL.coalesce(QL.multiplyDec(
                              action.costParticipant,
                              "(" + QL.select(QL.sum(QL.coalesce(communication.quantity, "1")))
                                  .from(communication.TABLE)
                                  .where(QL.eq(communication.actionKey, action.key))
                                  + ")"),
                              "0")),
                      QL.coalesce(QL.select(QL.sum(actionReaction.costs))
                          .from(communication.TABLE)
                          .leftOuterJoinImplicit(communication.joinCommunicationReactions, communicationReaction.ALIAS)
                          .leftOuterJoin(actionReaction.TABLE, QL.eq(communication.actionKey, actionReaction.actionKey))
                          .where(QL.eq(communication.actionKey, action.key), QL.eq(actionReaction.reactionAttributeUid, communicationReaction.reactionAttributeUid)), "0")),
                  currency.exchangeRate)))
                      .from(action.TABLE)
                      .leftOuterJoin(currency.TABLE, QL.eq(action.currencyDate, currency.currencyDate))
                      .where(
                          QL.eq(action.campaignKey, getCampaign().key),
                          QL.eq(currency.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
                      , "costs")

          )
          .from(getCampaign().TABLE)
          .where(QL.ne(getCampaign().key, QL.NULL_KEY))
          .toContribution();
    }

  }

  /**
   * Campaign list page: wraps the shared campaign base query and keeps its parameter. The query
   * itself comes entirely from the base query.
   */
  protected static class CampaignTablePageQuery extends AbstractTablePageQueryWrapper<CampaignTablePageData, CampaignTablePageBaseQuery> {

    private final CampaignTablePageParam m_param;

    /**
     * The base query comes from execCreateCampaignBaseQuery, so an override there changes this
     * page and the chooser together.
     */
    public CampaignTablePageQuery(CampaignTablePageParam param, CampaignTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CampaignTablePageParam getParam() {
      return m_param;
    }

  }

  public AbstractTablePageData getCampaignTableData(CampaignTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A fresh base query per call, so the aliases and binds of earlier calls are not reused.
    CampaignTablePageQuery pageQuery = new CampaignTablePageQuery(param, execCreateCampaignBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Chooser page: the same base query as the campaign list, wrapped with the chooser's own
   * parameter type.
   */
  protected static class CampaignChooseTablePageQuery extends AbstractTablePageQueryWrapper<CampaignChooseTablePageData, CampaignTablePageBaseQuery> {

    private final CampaignChooseTablePageParam m_param;

    public CampaignChooseTablePageQuery(CampaignChooseTablePageParam param, CampaignTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CampaignChooseTablePageParam getParam() {
      return m_param;
    }

  }

  public AbstractTablePageData getCampaignChooseTableData(CampaignChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Same flow as getCampaignTableData, with the chooser's page data and parameter.
    CampaignChooseTablePageQuery pageQuery = new CampaignChooseTablePageQuery(param, execCreateCampaignBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getCampaignCommunicationAnalysisTableData(CampaignCommunicationAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The communication analysis is filtered by the parameter's message channel. The other three
    // analyses are filtered by output item type.
    CampaignCommunicationAnalysisPageQuery pageQuery = new CampaignCommunicationAnalysisPageQuery(param, execCreateCampaignChannelAnalysisBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getCampaignBusinessAnalysisTableData(CampaignBusinessAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Business analysis: counts businesses created by campaign actions, split into status color
    // groups.
    CampaignBusinessAnalysisPageQuery pageQuery = new CampaignBusinessAnalysisPageQuery(param, execCreateCampaignChannelAnalysisBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getCampaignTaskAnalysisTableData(CampaignTaskAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Task analysis: counts tasks created by campaign actions, split into open and done.
    CampaignTaskAnalysisPageQuery pageQuery = new CampaignTaskAnalysisPageQuery(param, execCreateCampaignChannelAnalysisBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getCampaignCaseAnalysisTableData(CampaignCaseAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // Case analysis: counts cases created by campaign actions, split into open, escalated and
    // done.
    CampaignCaseAnalysisPageQuery pageQuery = new CampaignCaseAnalysisPageQuery(param, execCreateCampaignChannelAnalysisBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Factory for the base query of all four channel analyses, overridable like
   * execCreateCampaignBaseQuery.
   */
  protected CampaignChannelAnalysisTablePageBaseQuery execCreateCampaignChannelAnalysisBaseQuery() {
    return new CampaignChannelAnalysisTablePageBaseQuery();
  }

  /**
   * Communication analysis per campaign. It counts communications sent by the campaign's actions
   * on the chosen message channel and the reactions to them. From those counts it works out the
   * response quota and the share of responses in each of three emotion groups and in none of them.
   */
  protected static class CampaignCommunicationAnalysisPageQuery extends AbstractCampaignChannelAnalysisPageQuery<CampaignCommunicationAnalysisTablePageParam, CampaignCommunicationAnalysisTablePageData> {

    public static class ActionResponsesCountSubQueryAlias {
      /**
       * Column names without a table prefix. They name the columns inside the subquery, while an
       * aliased instance refers to the same columns from the outer query.
       */
      public static final ActionResponsesCountSubQueryAlias UNALIASED = new ActionResponsesCountSubQueryAlias(null);

      public final String ALIAS;
      public final String key;
      public final String countExecuted;
      public final String countResponses;
      public final String countHigh;
      public final String countMedium;
      public final String countLow;

      public ActionResponsesCountSubQueryAlias(String alias) {
        // With an alias, every name gets "alias." as a prefix; with null, the plain names are
        // used. For example, alias "x" gives key "x.key" and countHigh "x.countHigh".
        String attributePrefix = alias != null ? alias + "." : "";
        this.ALIAS = alias;
        this.key = attributePrefix + "key";
        this.countExecuted = attributePrefix + "countExecuted";
        this.countResponses = attributePrefix + "countResponses";
        this.countHigh = attributePrefix + "countHigh";
        this.countMedium = attributePrefix + "countMedium";
        this.countLow = attributePrefix + "countLow";
      }
    }

    /**
     * A field initializer, so it runs after super(param, baseQuery) has returned and the builder
     * can hand out a new alias.
     */
    private final ActionResponsesCountSubQueryAlias m_actionResponsesCount = new ActionResponsesCountSubQueryAlias(getBuilder().newAlias("ar"));

    /**
     * Keys of custom column values. The ALIAS_COUNT names carry fetched counts on each row. The
     * ALIAS_SUM names carry running totals on the summary row until postProcessSummaryRowData
     * moves them into typed columns.
     */
    protected static final String ALIAS_COUNT_RESPONSES = "aliasCountResponses";
    protected static final String ALIAS_COUNT_HIGH = "aliasCountHigh";
    protected static final String ALIAS_COUNT_MEDIUM = "aliasCountMedium";
    protected static final String ALIAS_COUNT_LOW = "aliasCountLow";
    protected static final String ALIAS_SUM_RESPONSES = "aliasSumResponses";
    protected static final String ALIAS_SUM_HIGH = "aliasSumHigh";
    protected static final String ALIAS_SUM_MEDIUM = "aliasSumMedium";
    protected static final String ALIAS_SUM_LOW = "aliasSumLow";
    protected static final String ALIAS_SUM_NONE = "aliasSumNone";

    public CampaignCommunicationAnalysisPageQuery(CampaignCommunicationAnalysisTablePageParam param, CampaignChannelAnalysisTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    public ActionResponsesCountSubQueryAlias getActionResponsesCount() {
      return m_actionResponsesCount;
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Adds the subquery's counts to the outer select. Executed maps to the typed column. The
      // response and emotion counts land in custom columns under the ALIAS_COUNT names, which
      // postProcessRowData removes again.
      contrib.select(QL.col(getActionResponsesCount().countExecuted, "executed"));
      contrib.select(QL.col(getActionResponsesCount().countResponses, ALIAS_COUNT_RESPONSES));
      contrib.select(QL.col(getActionResponsesCount().countHigh, ALIAS_COUNT_HIGH));
      contrib.select(QL.col(getActionResponsesCount().countMedium, ALIAS_COUNT_MEDIUM));
      contrib.select(QL.col(getActionResponsesCount().countLow, ALIAS_COUNT_LOW));
      // A separate entity part for the joined subquery. The exists filter below uses another one,
      // so their constraints and binds are built independently.
      IActionAnalysisEntityPart actionAnalysisEntityForJoin = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("m"));
      BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("cr"));
      // emotion uids counted as high, medium and low reactions
      contrib.leftOuterJoin(

          QL.as(QL.select(
              QL.as(actionAnalysisEntityForJoin.getCampaign().key, ActionResponsesCountSubQueryAlias.UNALIASED.key),
              QL.as(QL.countDistinct(communication.key), ActionResponsesCountSubQueryAlias.UNALIASED.countExecuted),
              QL.as(QL.count(communicationReaction.communicationKey), ActionResponsesCountSubQueryAlias.UNALIASED.countResponses),
              QL.as(QL.sum(QL.caseWhen(communication.emotionUid).when(101668L, "1").otherwise("0")), ActionResponsesCountSubQueryAlias.UNALIASED.countHigh),
              QL.as(QL.sum(QL.caseWhen(communication.emotionUid).when(101667L, "1").otherwise("0")), ActionResponsesCountSubQueryAlias.UNALIASED.countMedium),
              QL.as(QL.sum(QL.caseWhen(communication.emotionUid).when(101669L, "1").otherwise("0")), ActionResponsesCountSubQueryAlias.UNALIASED.countLow)
              )
              .from(actionAnalysisEntityForJoin.getAction().TABLE)
              .join(actionAnalysisEntityForJoin.getCampaign().TABLE, QL.eq(actionAnalysisEntityForJoin.getCampaign().key, actionAnalysisEntityForJoin.getAction().campaignKey))
              .join(communication.TABLE, QL.eq(communication.actionKey, actionAnalysisEntityForJoin.getAction().key))
              .leftOuterJoin(communicationReaction.TABLE, QL.eq(communicationReaction.communicationKey, communication.key))

              .where(defaultInnerWhereConditions(actionAnalysisEntityForJoin, formData))
              .groupBy(actionAnalysisEntityForJoin.getCampaign().key), getActionResponsesCount().ALIAS),
          QL.eq(getTablePageBaseQuery().getCampaign().key, getActionResponsesCount().key)

      );
      // Keeps only campaigns that have at least one action on the chosen channel and matching the
      // form constraints. Without it, campaigns with no such action would appear with null counts.
      IActionAnalysisEntityPart actionAnalysisEntityForExists = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      contrib.where(
          QL.existsInTable(actionAnalysisEntityForExists.getCampaign().TABLE)
              .join(actionAnalysisEntityForExists.getAction().TABLE, QL.eq(actionAnalysisEntityForExists.getAction().campaignKey, actionAnalysisEntityForExists.getCampaign().key))
              .where(
                  QL.eq(getTablePageBaseQuery().getCampaign().key, actionAnalysisEntityForExists.getCampaign().key),
                  QL.and(defaultInnerWhereConditions(actionAnalysisEntityForExists, formData))
                  )
          );
      // The form data has already been folded into the subqueries, so null form data and custom
      // columns are passed on to the superclass.
      return super.createQuery(contrib, null, null);
    }

    protected QL.ICondition[] defaultInnerWhereConditions(IActionAnalysisEntityPart actionAnalysisEntity, AbstractFormData formData) {
      // Uses the three-argument overload with a null key descriptor, then overwrites the final
      // element of the returned array with an equality on the action's message channel, bound to
      // the parameter's channel uid. The array keeps its length.
      QL.ICondition[] whereConditions = defaultInnerWhereConditions(actionAnalysisEntity, formData, null);
      whereConditions[whereConditions.length - 1] = QL.eq(actionAnalysisEntity.getAction().messageChannelUid, getBinds().setUid(getParam().getMessageChannelUid()));

      return whereConditions;
    }

    @Override
    protected void postProcessRowData(AbstractCampaignChannelAnalysisTableRowData rowData, AbstractCampaignChannelAnalysisTableRowData summaryRowData) {
      // Reads the fetched response count as a Long and removes it from the custom columns. A null
      // or zero count leaves the row without responses, quota or percentages and adds nothing to
      // the response totals. The row's executed count has already been summed by the caller.
      CampaignCommunicationAnalysisTableRowData row = (CampaignCommunicationAnalysisTableRowData) rowData;
      Long responses = (Long) row.removeCustomColumnValue(ALIAS_COUNT_RESPONSES);
      if (responses == null) {
        return;
      }
      int resp = responses.intValue();

      // A zero count returns here, which also keeps the percentages below from dividing by zero.
      if (resp == 0) {
        return;
      }

      row.setResponses(resp);

      // The quota is only computed when the row has sent communications. For example, 10 responses
      // out of 40 sent gives 25.0.
      int sent = intValue(row.getExecuted());
      if (sent > 0) {
        row.setQuota(resp / (double) sent * 100.);
      }

      // reaction quotas
      int high = ((Long) row.removeCustomColumnValue(ALIAS_COUNT_HIGH)).intValue();
      // Responses outside the three emotion groups count as none. For example, 10 responses with
      // high 3, medium 4 and low 1 leave none 2, giving 30, 40, 10 and 20 percent.
      int med = ((Long) row.removeCustomColumnValue(ALIAS_COUNT_MEDIUM)).intValue();
      int low = ((Long) row.removeCustomColumnValue(ALIAS_COUNT_LOW)).intValue();
      int none = resp - high - med - low;

      row.setHighPercent(high / (double) resp * 100.);
      row.setMediumPercent(med / (double) resp * 100.);
      row.setLowPercent(low / (double) resp * 100.);
      row.setNonePercent(none / (double) resp * 100.);

      // Sum
      sumCustomColumnValue(summaryRowData, resp, ALIAS_SUM_RESPONSES);
      // Totals are kept as raw counts, not percentages, so the summary percentages are weighted by
      // responses rather than averaged over rows.
      sumCustomColumnValue(summaryRowData, high, ALIAS_SUM_HIGH);
      sumCustomColumnValue(summaryRowData, med, ALIAS_SUM_MEDIUM);
      sumCustomColumnValue(summaryRowData, low, ALIAS_SUM_LOW);
      sumCustomColumnValue(summaryRowData, none, ALIAS_SUM_NONE);
    }

    @Override
    protected void postProcessSummaryRowData(AbstractCampaignChannelAnalysisTableRowData summaryRowData) {
      // When the summary's executed total is null or 0, the summary row keeps only its name, sort
      // and executed.
      if (summaryRowData.getExecuted() == null || summaryRowData.getExecuted().intValue() == 0) {
        return;
      }
      CampaignCommunicationAnalysisTableRowData summaryRow = (CampaignCommunicationAnalysisTableRowData) summaryRowData;

      // Quota
      int sentTotal = intValue(summaryRow.getExecuted());
      // The response total is null when no row had responses, and then counts as 0. For example,
      // 10 and 5 responses out of 40 and 60 sent give 15 of 100, a quota of 15.0.
      int respTotal = intValue((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_RESPONSES));
      summaryRow.setResponses(respTotal);
      if (sentTotal > 0) {
        summaryRow.setQuota(respTotal / (double) sentTotal * 100.);
      }

      // Reaction Quotas
      if (respTotal > 0) {
        // Each percentage divides a group total by the response total. For example, high totals of
        // 3 and 2 over 15 responses give 33.3 percent.
        summaryRow.setHighPercent(((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_HIGH)).intValue() / (double) respTotal * 100.);
        summaryRow.setMediumPercent(((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_MEDIUM)).intValue() / (double) respTotal * 100.);
        summaryRow.setLowPercent(((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_LOW)).intValue() / (double) respTotal * 100.);
        summaryRow.setNonePercent(((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_NONE)).intValue() / (double) respTotal * 100.);
      }

    }
  }

  /**
   * Business analysis per campaign. It counts businesses linked to the campaign's actions, split
   * into yellow, green and blue status groups and the remainder. The summary row sums the four
   * groups over all rows.
   */
  protected static class CampaignBusinessAnalysisPageQuery extends AbstractCampaignChannelAnalysisPageQuery<CampaignBusinessAnalysisTablePageParam, CampaignBusinessAnalysisTablePageData> {

    /**
     * Same naming scheme as the communication analysis: unprefixed names inside the subquery,
     * prefixed ones in the outer query.
     */
    public static class ActionCountsSubQueryAlias {
      public static final ActionCountsSubQueryAlias UNALIASED = new ActionCountsSubQueryAlias(null);

      public final String ALIAS;
      public final String key;
      public final String countExecuted;
      public final String countYellow;
      public final String countGreen;
      public final String countBlue;

      public ActionCountsSubQueryAlias(String alias) {
        String attributePrefix = alias != null ? alias + "." : "";
        this.ALIAS = alias;
        this.key = attributePrefix + "key";
        this.countExecuted = attributePrefix + "countExecuted";
        this.countYellow = attributePrefix + "countYellow";
        this.countGreen = attributePrefix + "countGreen";
        this.countBlue = attributePrefix + "countBlue";
      }
    }

    /**
     * Initialized after the superclass constructor, when the builder can hand out an alias.
     */
    private final ActionCountsSubQueryAlias m_actionResponsesCount = new ActionCountsSubQueryAlias(getBuilder().newAlias("ar"));

    /**
     * Custom column keys for the summary row's running totals of the four status groups.
     */
    protected static final String ALIAS_SUM_YELLOW = "aliasSumYellow";
    protected static final String ALIAS_SUM_GREEN = "aliasSumGreen";
    protected static final String ALIAS_SUM_BLUE = "aliasSumBlue";
    protected static final String ALIAS_SUM_OTHER = "aliasSumOther";

    public CampaignBusinessAnalysisPageQuery(CampaignBusinessAnalysisTablePageParam param, CampaignChannelAnalysisTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    public ActionCountsSubQueryAlias getActionResponsesCount() {
      return m_actionResponsesCount;
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Executed, yellow, green and blue come straight from the subquery. Other is worked out in
      // SQL as executed minus the three groups, for example 20 − 5 − 8 − 3 = 4.
      contrib.select(QL.col(getActionResponsesCount().countExecuted, "executed"));
      contrib.select(QL.col(getActionResponsesCount().countYellow, "yellow"));
      contrib.select(QL.col(getActionResponsesCount().countGreen, "green"));
      contrib.select(QL.col(getActionResponsesCount().countBlue, "blue"));
      contrib.select(QL.col(QL.minusDec(QL.minusDec(QL.minusDec(getActionResponsesCount().countExecuted, getActionResponsesCount().countYellow), getActionResponsesCount().countGreen), getActionResponsesCount().countBlue), "other"));
      // The subquery counts joined business rows per campaign. Only businesses whose output item
      // key descriptor matches BusinessKeyDescriptor are counted, under the form's constraints.
      IActionAnalysisEntityPart actionAnalysisEntity = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      BsiBusiness_aliased business = new BsiBusiness_aliased(getBuilder().newAlias("m"));
      contrib.leftOuterJoin(

          QL.as(QL.select(
              QL.as(actionAnalysisEntity.getCampaign().key, ActionCountsSubQueryAlias.UNALIASED.key),
              QL.as(QL.count("1"), ActionCountsSubQueryAlias.UNALIASED.countExecuted),
              QL.as(QL.sum(whenUid(QL.caseWhen(business.statusUid), BusinessStatusReportColorCodeType.getStatusUidsForYellow(), "1", getBinds()).otherwise("0")), ActionCountsSubQueryAlias.UNALIASED.countYellow),
              QL.as(QL.sum(whenUid(QL.caseWhen(business.statusUid), BusinessStatusReportColorCodeType.getStatusUidsForGreen(), "1", getBinds()).otherwise("0")), ActionCountsSubQueryAlias.UNALIASED.countGreen),
              QL.as(QL.sum(whenUid(QL.caseWhen(business.statusUid), BusinessStatusReportColorCodeType.getStatusUidsForBlue(), "1", getBinds()).otherwise("0")), ActionCountsSubQueryAlias.UNALIASED.countBlue)
              )
              .from(actionAnalysisEntity.getAction().TABLE)
              .join(actionAnalysisEntity.getCampaign().TABLE, QL.eq(actionAnalysisEntity.getCampaign().key, actionAnalysisEntity.getAction().campaignKey))
              .join(business.TABLE, QL.eq(business.actionKey, actionAnalysisEntity.getAction().key))

              .where(defaultInnerWhereConditions(actionAnalysisEntity, formData, BusinessKeyDescriptor.INSTANCE))
              .groupBy(actionAnalysisEntity.getCampaign().key), getActionResponsesCount().ALIAS),
          QL.eq(getTablePageBaseQuery().getCampaign().key, getActionResponsesCount().key)

      );
      // Keeps only campaigns that have a matching action under the same conditions as the
      // subquery.
      IActionAnalysisEntityPart actionAnalysisEntity3 = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      contrib.where(
          QL.existsInTable(actionAnalysisEntity3.getCampaign().TABLE)
              .join(actionAnalysisEntity3.getAction().TABLE, QL.eq(actionAnalysisEntity3.getAction().campaignKey, actionAnalysisEntity3.getCampaign().key))
              .where(
                  QL.eq(getTablePageBaseQuery().getCampaign().key, actionAnalysisEntity3.getCampaign().key),
                  QL.and(defaultInnerWhereConditions(actionAnalysisEntity3, formData, BusinessKeyDescriptor.INSTANCE))
                  )
          );
      // The superclass gets null form data and custom columns, because the filters are already
      // inside the contribution.
      return super.createQuery(contrib, null, null);
    }

    /**
     * Adds one when branch per uid to the case expression, each returning result, with every uid
     * passed as a bind.
     */
    protected static QL.ISimpleCaseStatementAfterCase whenUid(QL.ISimpleCaseStatementAfterCase simpleCase, Uid[] uids, String result, CoreBinds binds) {
      if (uids != null) {
        for (Uid uid : uids) {
          simpleCase.when(binds.setUid(uid), result);
        }
        return simpleCase;
      }

      // With a null uid array, a single branch is added for a uid built from a null value and the
      // status code type. The sum then needs at least one when clause.
      simpleCase.when(binds.setUid(Uid.create(null, BusinessStatusCodeType.class)), result);
      return simpleCase;
    }

    @Override
    protected void postProcessRowData(AbstractCampaignChannelAnalysisTableRowData rowData, AbstractCampaignChannelAnalysisTableRowData summaryRowData) {
      // Only adds the row's four group counts to the summary totals. The row's own values come
      // straight from SQL and are left unchanged.
      CampaignBusinessAnalysisTableRowData row = (CampaignBusinessAnalysisTableRowData) rowData;

      // Sum
      sumCustomColumnValue(summaryRowData, row.getYellow(), ALIAS_SUM_YELLOW);
      sumCustomColumnValue(summaryRowData, row.getGreen(), ALIAS_SUM_GREEN);
      sumCustomColumnValue(summaryRowData, row.getBlue(), ALIAS_SUM_BLUE);
      sumCustomColumnValue(summaryRowData, row.getOther(), ALIAS_SUM_OTHER);
    }

    @Override
    protected void postProcessSummaryRowData(AbstractCampaignChannelAnalysisTableRowData summaryRowData) {
      // When the executed total is null or 0, the summary's group columns stay unset.
      if (summaryRowData.getExecuted() == null || summaryRowData.getExecuted().intValue() == 0) {
        return;
      }
      CampaignBusinessAnalysisTableRowData summaryRow = (CampaignBusinessAnalysisTableRowData) summaryRowData;
      // The group totals move from the custom columns into the typed columns, and the remove calls
      // clear those working values from the summary row.
      summaryRow.setYellow((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_YELLOW));
      summaryRow.setGreen((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_GREEN));
      summaryRow.setBlue((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_BLUE));
      summaryRow.setOther((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_OTHER));
    }
  }

  /**
   * Case analysis per campaign. It counts cases linked to the campaign's actions, with done and
   * escalated counts taken from two fixed case status uids. Open is the remainder.
   */
  protected static class CampaignCaseAnalysisPageQuery extends AbstractCampaignChannelAnalysisPageQuery<CampaignCaseAnalysisTablePageParam, CampaignCaseAnalysisTablePageData> {

    public static class ActionCountsSubQueryAlias {
      public static final ActionCountsSubQueryAlias UNALIASED = new ActionCountsSubQueryAlias(null);

      public final String ALIAS;
      public final String key;
      public final String countExecuted;
      public final String countDone;
      public final String countEscalated;

      public ActionCountsSubQueryAlias(String alias) {
        String attributePrefix = alias != null ? alias + "." : "";
        this.ALIAS = alias;
        this.key = attributePrefix + "key";
        this.countExecuted = attributePrefix + "countExecuted";
        this.countDone = attributePrefix + "countDone";
        this.countEscalated = attributePrefix + "countEscalated";
      }
    }

    /**
     * Initialized after the superclass constructor, when the builder can hand out an alias.
     */
    private final ActionCountsSubQueryAlias m_actionResponsesCount = new ActionCountsSubQueryAlias(getBuilder().newAlias("ar"));

    /**
     * Custom column keys for the summary row's running totals.
     */
    protected static final String ALIAS_SUM_OPEN = "aliasOpen";
    protected static final String ALIAS_SUM_ESCALATED = "aliasEscalated";
    protected static final String ALIAS_SUM_DONE = "aliasDone";

    public CampaignCaseAnalysisPageQuery(CampaignCaseAnalysisTablePageParam param, CampaignChannelAnalysisTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    public ActionCountsSubQueryAlias getActionResponsesCount() {
      return m_actionResponsesCount;
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Open is worked out in SQL as executed minus escalated minus done. For example, 12 cases
      // with 2 escalated and 7 done leave 3 open.
      contrib.select(QL.col(getActionResponsesCount().countExecuted, "executed"));
      contrib.select(QL.col(getActionResponsesCount().countEscalated, "escalated"));
      contrib.select(QL.col(getActionResponsesCount().countDone, "done"));
      contrib.select(QL.col(QL.minusDec(QL.minusDec(getActionResponsesCount().countExecuted, getActionResponsesCount().countEscalated), getActionResponsesCount().countDone), "open"));
      IActionAnalysisEntityPart actionAnalysisEntity = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      // The subquery counts cases per campaign whose output item matches CaseKeyDescriptor and
      // which satisfy the form constraints.
      BsiCase_aliased caseC = new BsiCase_aliased(getBuilder().newAlias("m"));
      // case status uids counted as done and escalated
      contrib.leftOuterJoin(

          QL.as(QL.select(
              QL.as(actionAnalysisEntity.getCampaign().key, ActionCountsSubQueryAlias.UNALIASED.key),
              QL.as(QL.count("1"), ActionCountsSubQueryAlias.UNALIASED.countExecuted),
              QL.as(QL.sum(QL.caseWhen(caseC.statusUid).when(75959L, "1").otherwise("0")), ActionCountsSubQueryAlias.UNALIASED.countDone),
              QL.as(QL.sum(QL.caseWhen(caseC.statusUid).when(75961L, "1").otherwise("0")), ActionCountsSubQueryAlias.UNALIASED.countEscalated)
              )
              .from(actionAnalysisEntity.getAction().TABLE)
              .join(actionAnalysisEntity.getCampaign().TABLE, QL.eq(actionAnalysisEntity.getCampaign().key, actionAnalysisEntity.getAction().campaignKey))
              .join(caseC.TABLE, QL.eq(caseC.actionKey, actionAnalysisEntity.getAction().key))

              .where(defaultInnerWhereConditions(actionAnalysisEntity, formData, CaseKeyDescriptor.INSTANCE))
              .groupBy(actionAnalysisEntity.getCampaign().key), getActionResponsesCount().ALIAS),
          QL.eq(getTablePageBaseQuery().getCampaign().key, getActionResponsesCount().key)

      );
      // Keeps only campaigns with a matching action, using the same where parts as the subquery.
      IActionAnalysisEntityPart actionAnalysisEntity3 = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      contrib.where(
          QL.existsInTable(actionAnalysisEntity3.getCampaign().TABLE)
              .join(actionAnalysisEntity3.getAction().TABLE, QL.eq(actionAnalysisEntity3.getAction().campaignKey, actionAnalysisEntity3.getCampaign().key))
              .where(
                  QL.eq(getTablePageBaseQuery().getCampaign().key, actionAnalysisEntity3.getCampaign().key),
                  QL.and(defaultInnerWhereConditions(actionAnalysisEntity3, formData, CaseKeyDescriptor.INSTANCE))
                  )
          );
      // Filters are already in the contribution, so null form data and custom columns are passed
      // on.
      return super.createQuery(contrib, null, null);
    }

    @Override
    protected void postProcessRowData(AbstractCampaignChannelAnalysisTableRowData rowData, AbstractCampaignChannelAnalysisTableRowData summaryRowData) {
      // Adds the row's open, escalated and done counts to the summary totals. A null count adds 0.
      CampaignCaseAnalysisTableRowData row = (CampaignCaseAnalysisTableRowData) rowData;

      // Sum
      sumCustomColumnValue(summaryRowData, row.getOpen(), ALIAS_SUM_OPEN);
      sumCustomColumnValue(summaryRowData, row.getEscalated(), ALIAS_SUM_ESCALATED);
      sumCustomColumnValue(summaryRowData, row.getDone(), ALIAS_SUM_DONE);
    }

    @Override
    protected void postProcessSummaryRowData(AbstractCampaignChannelAnalysisTableRowData summaryRowData) {
      // A summary with no executed cases keeps its open, escalated and done columns unset.
      if (summaryRowData.getExecuted() == null || summaryRowData.getExecuted().intValue() == 0) {
        return;
      }
      CampaignCaseAnalysisTableRowData summaryRow = (CampaignCaseAnalysisTableRowData) summaryRowData;
      // Moves each total into its typed column, removing the working custom value from the summary
      // row.
      summaryRow.setOpen((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_OPEN));
      summaryRow.setEscalated((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_ESCALATED));
      summaryRow.setDone((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_DONE));
    }
  }

  /**
   * Task analysis per campaign. It counts tasks linked to the campaign's actions and treats those
   * with no end date as open. Done is the rest.
   */
  protected static class CampaignTaskAnalysisPageQuery extends AbstractCampaignChannelAnalysisPageQuery<CampaignTaskAnalysisTablePageParam, CampaignTaskAnalysisTablePageData> {

    public static class ActionCountsSubQueryAlias {
      public static final ActionCountsSubQueryAlias UNALIASED = new ActionCountsSubQueryAlias(null);

      public final String ALIAS;
      public final String key;
      public final String countExecuted;
      public final String countOpen;

      public ActionCountsSubQueryAlias(String alias) {
        String attributePrefix = alias != null ? alias + "." : "";
        this.ALIAS = alias;
        this.key = attributePrefix + "key";
        this.countExecuted = attributePrefix + "countExecuted";
        this.countOpen = attributePrefix + "countOpen";
      }
    }

    /**
     * Initialized after the superclass constructor, when the builder can hand out an alias.
     */
    private final ActionCountsSubQueryAlias m_actionResponsesCount = new ActionCountsSubQueryAlias(getBuilder().newAlias("ar"));

    /**
     * Custom column keys for the summary's open and done totals. They are separate constants from
     * the case analysis's keys with the same value.
     */
    protected static final String ALIAS_SUM_OPEN = "aliasOpen";
    protected static final String ALIAS_SUM_DONE = "aliasDone";

    public CampaignTaskAnalysisPageQuery(CampaignTaskAnalysisTablePageParam param, CampaignChannelAnalysisTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
    }

    public ActionCountsSubQueryAlias getActionResponsesCount() {
      return m_actionResponsesCount;
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Done is worked out in SQL as executed minus open. For example, 9 tasks with 4 lacking an
      // end date give 5 done.
      contrib.select(QL.col(getActionResponsesCount().countExecuted, "executed"));
      contrib.select(QL.col(getActionResponsesCount().countOpen, "open"));
      contrib.select(QL.col(QL.minusDec(getActionResponsesCount().countExecuted, getActionResponsesCount().countOpen), "done"));
      IActionAnalysisEntityPart actionAnalysisEntity = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      BsiTask_aliased task = new BsiTask_aliased(getBuilder().newAlias("m"));
      // The subquery counts tasks per campaign whose output item matches TaskKeyDescriptor. Each
      // task with a null end date adds 1 to the open count.
      contrib.leftOuterJoin(

          QL.as(QL.select(
              QL.as(actionAnalysisEntity.getCampaign().key, ActionCountsSubQueryAlias.UNALIASED.key),
              QL.as(QL.count("1"), ActionCountsSubQueryAlias.UNALIASED.countExecuted),
              QL.as(QL.sum(QL.caseWhen().when(QL.isNull(task.evtEnd), "1").otherwise("0")), ActionCountsSubQueryAlias.UNALIASED.countOpen)
              )
              .from(actionAnalysisEntity.getAction().TABLE)
              .join(actionAnalysisEntity.getCampaign().TABLE, QL.eq(actionAnalysisEntity.getCampaign().key, actionAnalysisEntity.getAction().campaignKey))
              .join(task.TABLE, QL.eq(task.actionKey, actionAnalysisEntity.getAction().key))

              .where(defaultInnerWhereConditions(actionAnalysisEntity, formData, TaskKeyDescriptor.INSTANCE))
              .groupBy(actionAnalysisEntity.getCampaign().key), getActionResponsesCount().ALIAS),
          QL.eq(getTablePageBaseQuery().getCampaign().key, getActionResponsesCount().key)

      );
      // Keeps only campaigns with a matching action, using the same where parts as the subquery.
      IActionAnalysisEntityPart actionAnalysisEntity3 = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      contrib.where(
          QL.existsInTable(actionAnalysisEntity3.getCampaign().TABLE)
              .join(actionAnalysisEntity3.getAction().TABLE, QL.eq(actionAnalysisEntity3.getAction().campaignKey, actionAnalysisEntity3.getCampaign().key))
              .where(
                  QL.eq(getTablePageBaseQuery().getCampaign().key, actionAnalysisEntity3.getCampaign().key),
                  QL.and(defaultInnerWhereConditions(actionAnalysisEntity3, formData, TaskKeyDescriptor.INSTANCE))
                  )
          );
      // Filters are already in the contribution, so null form data and custom columns are passed
      // on.
      return super.createQuery(contrib, null, null);
    }

    @Override
    protected void postProcessRowData(AbstractCampaignChannelAnalysisTableRowData rowData, AbstractCampaignChannelAnalysisTableRowData summaryRowData) {
      // Adds the row's open and done counts to the summary totals. A null count adds 0.
      CampaignTaskAnalysisTableRowData row = (CampaignTaskAnalysisTableRowData) rowData;

      // Sum
      sumCustomColumnValue(summaryRowData, row.getOpen(), ALIAS_SUM_OPEN);
      sumCustomColumnValue(summaryRowData, row.getDone(), ALIAS_SUM_DONE);
    }

    @Override
    protected void postProcessSummaryRowData(AbstractCampaignChannelAnalysisTableRowData summaryRowData) {
      // A summary with no executed tasks keeps its open and done columns unset.
      if (summaryRowData.getExecuted() == null || summaryRowData.getExecuted().intValue() == 0) {
        return;
      }
      CampaignTaskAnalysisTableRowData summaryRow = (CampaignTaskAnalysisTableRowData) summaryRowData;
      // Moves the totals into the typed columns and removes the working custom values.
      summaryRow.setOpen((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_OPEN));
      summaryRow.setDone((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_DONE));
    }
  }

}
