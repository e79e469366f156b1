/*
 * Builds the server-side table data for the marketing action pages. It also answers whether an
 * action's job is running. Each public page method pairs a base query with a wrapper query:
 * `ActionTablePageBaseQuery` for the action lists, `ActionChannelAnalysisTablePageBaseQuery` for
 * the analyses. The wrapper adds columns, joins and conditions to the base contribution and then
 * runs it through `execute`. The four analysis wrappers each left-join one grouped subquery of
 * per-action counts, filtered by the same form-data conditions as the outer query. After loading,
 * `postProcessData` appends an "All" summary row and turns helper custom columns into its final
 * totals and percentages.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.common.monitoring.BsiJob_aliased;
import com.drasavo.crm.server.core.common.qb.FormDataConstraintHandler;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.marketing.ActionAnalysisBuilderParts.IActionAnalysisEntityPart;
import com.drasavo.crm.server.core.marketing.action.ActionBuilderParts.IActionRecipientEntityPart;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.task.BsiTask_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusReportColorCodeType;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.marketing.ReadAnalysesPermission;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionChannelAnalysisTablePageData;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionChannelAnalysisTablePageData.AbstractActionChannelAnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionChannelAnalysisTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionTablePageData;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionTablePageData.AbstractActionTableRowData;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.ActionBusinessAnalysisTablePageData;
import com.drasavo.crm.shared.core.marketing.action.ActionBusinessAnalysisTablePageData.ActionBusinessAnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.action.ActionBusinessAnalysisTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.ActionCaseAnalysisTablePageData;
import com.drasavo.crm.shared.core.marketing.action.ActionCaseAnalysisTablePageData.ActionCaseAnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.action.ActionCaseAnalysisTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.ActionChooseTablePageData;
import com.drasavo.crm.shared.core.marketing.action.ActionChooseTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.ActionCommunicationAnalysisTablePageData;
import com.drasavo.crm.shared.core.marketing.action.ActionCommunicationAnalysisTablePageData.ActionCommunicationAnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.action.ActionCommunicationAnalysisTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType.ConfirmedCode;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType.ExecutedCode;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType.PreselectedCode;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType.RejectedCode;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchMigrationTablePageData;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchMigrationTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.ActionTaskAnalysisTablePageData;
import com.drasavo.crm.shared.core.marketing.action.ActionTaskAnalysisTablePageData.ActionTaskAnalysisTableRowData;
import com.drasavo.crm.shared.core.marketing.action.ActionTaskAnalysisTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.CampaignActionTablePageData;
import com.drasavo.crm.shared.core.marketing.action.CampaignActionTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.CommercialActionTablePageData;
import com.drasavo.crm.shared.core.marketing.action.CommercialActionTablePageParam;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.marketing.action.IActionPageService;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.scheduler.JobStatusCodeType;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;

import java.util.List;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.ISimpleCaseStatementAfterCase;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

/**
 * Service behind `IActionPageService`; each page method is stateless and builds fresh query
 * objects per call, so no state is kept between requests.
 */
public class ActionPageService extends AbstractService implements IActionPageService {

  /**
   * Looks up the single job row whose type is the action job code and whose item key is the given
   * action. It maps a running status to `RUNNING_EXECUTION`; any other status, or no row at all (a
   * null uid), yields `NOT_RUNNING`.
   */
  @Override
  public ActionRunningState getActionRunningState(ActionKey actionKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiJob_aliased job = new BsiJob_aliased("j");
    // Both the job type uid and the action key go through `binds`, and `applyQueryParameters`
    // attaches those bind values to the SQL92 query before `uniqueResult` reads the status column.
    Uid jobStatus = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(job.jobStatusUid).from(job.TABLE).where(QL.eq(job.jobTypeUid,
        binds.setUid(JobTypeCodeType.ActionJobCode.UID)), QL.eq(job.itemKey, binds.setActionKey(actionKey))))).uniqueResult();
    if (jobStatus == JobStatusCodeType.RunningCode.UID) {
      return ActionRunningState.RUNNING_EXECUTION;
    }
    return ActionRunningState.NOT_RUNNING;
  }

  /**
   * Lists the actions of one campaign. The shared action columns come from the base query, and
   * `CampaignActionTablePageQuery` narrows them to `param.getCampaignKey()`.
   */
  @Override
  public AbstractTablePageData getCampaignActionTableData(final CampaignActionTablePageParam param, final AbstractFormData formData, final List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    // `execCreateActionBaseQuery` is a protected factory, so a subclass can substitute its own
    // `ActionTablePageBaseQuery` for all three action list pages at once.
    CampaignActionTablePageQuery pageQuery = new CampaignActionTablePageQuery(param, execCreateActionBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getActionChooseTableData(final ActionChooseTablePageParam param, final AbstractFormData formData, final List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    ActionChooseTablePageQuery pageQuery = new ActionChooseTablePageQuery(param, execCreateActionBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCommercialActionTableData(final CommercialActionTablePageParam param, final AbstractFormData formData, final List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    CommercialActionTablePageQuery pageQuery = new CommercialActionTablePageQuery(param, execCreateActionBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Unlike the other list pages, the migration page builds its query alone, with no base query to
   * wrap, because `ActionSearchMigrationTablePageQuery` defines its whole select itself.
   */
  @Override
  public AbstractTablePageData getActionSearchMigrationTableData(ActionSearchMigrationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    ActionSearchMigrationTablePageQuery pageQuery = new ActionSearchMigrationTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Query over action searches joined to their action. It reports whether each search has
   * condition XML and condition form data, plus its migration message.
   */
  protected static class ActionSearchMigrationTablePageQuery extends AbstractTablePageQuery<ActionSearchMigrationTablePageData> {
    private final ActionSearchMigrationTablePageParam m_param;
    private final BsiActionSearch_aliased m_actionSearch;
    private final BsiAction_aliased m_action;

    public ActionSearchMigrationTablePageQuery(ActionSearchMigrationTablePageParam param) {
      m_param = param;
      m_actionSearch = new BsiActionSearch_aliased("as");
      m_action = new BsiAction_aliased("a");
    }

    public ActionSearchMigrationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      // Returns no root entity part, so this page has no entity-part based constraints to attach
      // form data to.
      return null;
    }

    public BsiActionSearch_aliased getActionSearch() {
      return m_actionSearch;
    }

    public BsiAction_aliased getAction() {
      return m_action;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Each `caseWhen` maps a NULL column to "0" and anything else to "1", cast to boolean. A
      // search with condition XML but no form data therefore yields `conditionXml` true and
      // `conditionFormdata` false. The join is implicit, through the search's `joinAction` under
      // the action alias `a` fixed in the constructor.
      return QL.select(
          QL.col(getActionSearch().key, "searchKey"),
          QL.col(getAction().displayName, "name"),
          QL.col(QL.castBoolean(QL.caseWhen().when(QL.isNull(getActionSearch().conditionXml), "0").otherwise("1")), "conditionXml"),
          QL.col(QL.castBoolean(QL.caseWhen().when(QL.isNull(getActionSearch().conditionFormData), "0").otherwise("1")), "conditionFormdata"),
          QL.col(getActionSearch().migrationMessage, "migrationMessage")
          )
          .from(getActionSearch().TABLE)
          .joinImplicit(getActionSearch().joinAction, getAction().ALIAS)
          .toContribution();
    }
  }

  /**
   * Creates a new base query for every request, with the page parameter passed through so the base
   * query can expose it to wrappers.
   */
  protected ActionTablePageBaseQuery execCreateActionBaseQuery(AbstractActionTablePageParam param) {
    return new ActionTablePageBaseQuery(param);
  }

  /**
   * Wraps the shared action base query and restricts it to the actions of one campaign.
   */
  protected static class CampaignActionTablePageQuery extends AbstractTablePageQueryWrapper<CampaignActionTablePageData, ActionTablePageBaseQuery> {
    private final CampaignActionTablePageParam m_param;

    public CampaignActionTablePageQuery(CampaignActionTablePageParam param, ActionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CampaignActionTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The `outline` column is just the action display name here. The commercial page instead
      // prefixes it with the campaign name.
      contrib.select(QL.col(getTablePageBaseQuery().getAction().displayName, "outline"));
      contrib.where(QL.eq(getTablePageBaseQuery().getAction().campaignKey, getBinds().setCampaignKey(getParam().getCampaignKey())));
    }

  }

  /**
   * Same adaptation as the campaign page, an outline column and a campaign key filter, applied to
   * the choose-table data type.
   */
  protected static class ActionChooseTablePageQuery extends AbstractTablePageQueryWrapper<ActionChooseTablePageData, ActionTablePageBaseQuery> {
    private final ActionChooseTablePageParam m_param;

    public ActionChooseTablePageQuery(ActionChooseTablePageParam param, ActionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public ActionChooseTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      contrib.select(QL.col(getTablePageBaseQuery().getAction().displayName, "outline"));
      contrib.where(QL.eq(getTablePageBaseQuery().getAction().campaignKey, getBinds().setCampaignKey(getParam().getCampaignKey())));
    }

  }

  /**
   * Lists actions that use a given promotional item, across campaigns, with the campaign name in
   * its own column and in the outline.
   */
  protected static class CommercialActionTablePageQuery extends AbstractTablePageQueryWrapper<CommercialActionTablePageData, ActionTablePageBaseQuery> {
    private final CommercialActionTablePageParam m_param;

    public CommercialActionTablePageQuery(CommercialActionTablePageParam param, ActionTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public CommercialActionTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) throws ProcessingException {
      // The campaign alias comes from the builder's `newAlias`, so it cannot clash with the
      // aliases the base query already took for action and currency.
      BsiCampaign_aliased campaign = new BsiCampaign_aliased(getBuilder().newAlias("c"));
      BsiAction_aliased action = getTablePageBaseQuery().getAction();
      // The outline is formatted as "campaign:action". For campaign "Spring" and action "Mailing"
      // it reads "Spring:Mailing". Both source columns are passed with `NOT_AGGREGATED` as the
      // expressions the column depends on. The campaign is left-outer-joined, so an action with no
      // matching campaign still appears.
      contrib.select(QL.col(getBinds().printf("%s:%s", campaign.displayName, action.displayName), "outline", AggregationType.NOT_AGGREGATED, campaign.displayName, action.displayName))
          .select(QL.col(campaign.displayName, "campaign"))
          .leftOuterJoin(campaign.TABLE, QL.eq(campaign.key, getTablePageBaseQuery().getAction().campaignKey));
      // The commercial uid is bound as a parameter and compared with the action's
      // `promotionalItemUid`. This is the only filter the wrapper adds.
      contrib.where(QL.eq(getTablePageBaseQuery().getAction().promotionalItemUid, getBinds().setUid(getParam().getCommercialUid())));
    }
  }

  /**
   * The four analysis pages share one shape: a fresh channel-analysis base query, a typed wrapper
   * that adds its own count subquery, then `execute`.
   */
  @Override
  public AbstractTablePageData getActionCommunicationAnalysisTableData(ActionCommunicationAnalysisTablePageParam param, AbstractFormData formData,
      List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ActionCommunicationAnalysisPageQuery pageQuery = new ActionCommunicationAnalysisPageQuery(param, execCreateActionChannelAnalysisBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getActionBusinessAnalysisTableData(ActionBusinessAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    ActionBusinessAnalysisPageQuery pageQuery = new ActionBusinessAnalysisPageQuery(param, execCreateActionChannelAnalysisBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getActionCaseAnalysisTableData(ActionCaseAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    ActionCaseAnalysisPageQuery pageQuery = new ActionCaseAnalysisPageQuery(param, execCreateActionChannelAnalysisBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getActionTaskAnalysisTableData(ActionTaskAnalysisTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    ActionTaskAnalysisPageQuery pageQuery = new ActionTaskAnalysisPageQuery(param, execCreateActionChannelAnalysisBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Protected factory for the analysis base query, used by all four analysis pages, so overriding
   * it changes them together.
   */
  protected ActionChannelAnalysisTablePageBaseQuery execCreateActionChannelAnalysisBaseQuery() {
    return new ActionChannelAnalysisTablePageBaseQuery();
  }

  /**
   * Base query for the analysis pages. It selects one row per action, with name, status,
   * responsible user and dates, and keeps an `IActionAnalysisEntityPart` as its root so form-data
   * constraints can be attached to it.
   */
  protected static class ActionChannelAnalysisTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractActionChannelAnalysisTablePageData> {
    private final IActionAnalysisEntityPart m_entityPart;

    public ActionChannelAnalysisTablePageBaseQuery() {
      // The root entity part is created once per query object and then reused by `getCampaign` and
      // `getAction`, so every column refers to the same action and campaign aliases.
      m_entityPart = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
    }

    @Override
    public IActionAnalysisEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCampaign_aliased getCampaign() {
      return getRootEntityPart().getCampaign();
    }

    public BsiAction_aliased getAction() {
      return getRootEntityPart().getAction();
    }

    /**
     * Rejects the whole request with a `VetoException` unless the user holds
     * `ReadAnalysesPermission` in the current partition. No data is loaded in that case.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadAnalysesPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // Every data row gets the constant sort value 0, while the summary row added in
      // `postProcessData` gets 1, which lets the sort column place "All" after the actions. The
      // where clause drops the row whose key equals `QL.NULL_KEY`.
      return QL.select(QL.col(getAction().key, "action"),
          QL.col("0", "sort"),
          QL.col(getAction().displayName, "name"),
          QL.col(getAction().statusUid, "status"),
          QL.col(getAction().userKey, "responsible"),
          QL.col(getAction().evtStart, "startDate"),
          QL.col(getAction().evtEnd, "closingDate"))
          .from(getAction().TABLE)
          .where(QL.ne(getAction().key, QL.NULL_KEY))
          .toContribution();
    }
  }

  /**
   * Common base of the four analysis wrappers. It holds the typed page parameter, builds the
   * shared filter conditions, and adds the "All" summary row after loading. Subclasses decide
   * which counts are summed into it.
   */
  protected static abstract class AbstractActionChannelAnalysisPageQuery<PAGE_PARAM extends AbstractActionChannelAnalysisTablePageParam, PAGE_DATA extends AbstractActionChannelAnalysisTablePageData>
      extends AbstractTablePageQueryWrapper<PAGE_DATA, ActionChannelAnalysisTablePageBaseQuery> {

    private final PAGE_PARAM m_param;

    public AbstractActionChannelAnalysisPageQuery(PAGE_PARAM param, ActionChannelAnalysisTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public PAGE_PARAM getParam() {
      return m_param;
    }

    /**
     * Applies the form data to the given entity part and appends an equality on the action's
     * `outputItemKeyDescriptor`. It returns every where part as an array. Callers use it twice:
     * for the subquery's own entity part and for the outer root, so both sides filter alike.
     */
    protected ICondition[] defaultInnerWhereConditions(IActionAnalysisEntityPart actionAnalysisEntity, AbstractFormData formData, IDomainKeyDescriptor keyDesc) {
      // Form-data constraints must be added before `createRoot`, since the root contribution is
      // what carries them into the returned where parts.
      new FormDataConstraintHandler(getBuilder()).addConstraints(actionAnalysisEntity, formData);
      IContribution conditionContrib = actionAnalysisEntity.createRoot(null);
      // The key descriptor is bound as a parameter. A null descriptor is still bound, and the
      // communication subclass replaces this condition afterwards.
      conditionContrib.where(QL.eq(actionAnalysisEntity.getAction().outputItemKeyDescriptor, getBinds().setDomainKeyDescriptor(keyDesc)));
      return conditionContrib.getWhereParts().toArray(new ICondition[0]);
    }

    /**
     * With no rows, nothing is added, so an empty result never shows a lone "All" row. Otherwise
     * it appends the summary row, sums `executed` over the data rows, hands each counted row to
     * `postProcessRowData`, and finally calls `postProcessSummaryRowData` once.
     */
    @Override
    public void postProcessData(PAGE_DATA tablePageData) throws ProcessingException {
      if (tablePageData.getRowCount() == 0) {
        return;
      }
      // `addRow` appends to the same row list that the loop below walks, which is why the loop
      // must skip the summary row itself.
      AbstractActionChannelAnalysisTableRowData summaryRow = tablePageData.addRow();
      summaryRow.setSort(1);
      summaryRow.setName(TEXTS.get("All"));

      for (AbstractActionChannelAnalysisTableRowData row : tablePageData.getRows()) {
        // Rows with a null `executed` value had no match in the left-joined count subquery. They
        // are left out of the summary and never reach `postProcessRowData`.
        if (row != summaryRow && row.getExecuted() != null) {
          // The summary starts with a null `executed`, and `intValue` turns it into 0. With rows
          // of 5, null and 7 executed, the sum is 12.
          summaryRow.setExecuted(intValue(summaryRow.getExecuted()) + row.getExecuted());
          postProcessRowData(row, summaryRow);
        }
      }
      postProcessSummaryRowData(summaryRow);
    }

    /**
     * called for all rows that are added to the summary row.
     */
    protected abstract void postProcessRowData(AbstractActionChannelAnalysisTableRowData rowData, AbstractActionChannelAnalysisTableRowData summaryRowData);

    /**
     * after all rows have been summed up, this method is called once to derive the final values of the summary row from
     * the sum alias columns.
     */
    protected abstract void postProcessSummaryRowData(AbstractActionChannelAnalysisTableRowData summaryRowData);

    /**
     * Keeps a running total in a custom column of the summary row, with nulls read as 0. A stored
     * 4 plus a row value of 3 becomes 7, stored back as an `Integer` under the same key.
     */
    protected void sumCustomColumnValue(AbstractActionChannelAnalysisTableRowData summaryRow, Integer rowValue, String key) {
      int total = intValue((Integer) summaryRow.getCustomColumnValue(key));
      summaryRow.setCustomColumnValue(key, total + intValue(rowValue));
    }

    /**
     * Null-safe unboxing used by the summing code: null becomes 0 and any other value is returned
     * unchanged.
     */
    protected int intValue(Integer i) {
      if (i == null) {
        return 0;
      }
      return i;
    }
  }

  /**
   * Communication analysis for one message channel. For each action it counts distinct
   * communications as executed, plus reactions and three emotion groups, and derives a response
   * quota and emotion percentages per row and for the summary.
   */
  protected static class ActionCommunicationAnalysisPageQuery
      extends AbstractActionChannelAnalysisPageQuery<ActionCommunicationAnalysisTablePageParam, ActionCommunicationAnalysisTablePageData> {

    /**
     * Alias holder for the left-joined count subquery, named through the builder so its prefix is
     * unique within this query.
     */
    private final ActionResponsesCountSubQueryAlias m_actionResponsesCount;

    /**
     * Helper custom columns read per row from the query. `postProcessRowData` removes them, so the
     * row data does not keep them as extra columns.
     */
    protected static final String ALIAS_COUNT_RESPONSES = "aliasCountResponses";
    protected static final String ALIAS_COUNT_HIGH = "aliasCountHigh";
    protected static final String ALIAS_COUNT_MEDIUM = "aliasCountMedium";
    protected static final String ALIAS_COUNT_LOW = "aliasCountLow";

    /**
     * Running totals stored on the summary row only, and removed again in
     * `postProcessSummaryRowData`.
     */
    protected static final String ALIAS_SUM_RESPONSES = "aliasSumResponses";
    protected static final String ALIAS_SUM_HIGH = "aliasSumHigh";
    protected static final String ALIAS_SUM_MEDIUM = "aliasSumMedium";
    protected static final String ALIAS_SUM_LOW = "aliasSumLow";
    protected static final String ALIAS_SUM_NONE = "aliasSumNone";

    public ActionCommunicationAnalysisPageQuery(ActionCommunicationAnalysisTablePageParam param, ActionChannelAnalysisTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_actionResponsesCount = new ActionResponsesCountSubQueryAlias(getBuilder().newAlias("ar"));
    }

    public ActionResponsesCountSubQueryAlias getActionResponsesCount() {
      return m_actionResponsesCount;
    }

    /**
     * Adds the executed and helper count columns, left-joins the grouped subquery on the action
     * key, applies the same filters to the outer query, and then defers to the superclass.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // `executed` is a real row column. The other four go into custom columns under the alias
      // constants, so post-processing can read and remove them.
      contrib.select(QL.col(getActionResponsesCount().countExecuted, "executed"));
      contrib.select(QL.col(getActionResponsesCount().countResponses, ALIAS_COUNT_RESPONSES));
      contrib.select(QL.col(getActionResponsesCount().countHigh, ALIAS_COUNT_HIGH));
      contrib.select(QL.col(getActionResponsesCount().countMedium, ALIAS_COUNT_MEDIUM));
      contrib.select(QL.col(getActionResponsesCount().countLow, ALIAS_COUNT_LOW));

      // The subquery gets its own root entity part and new aliases for communication and reaction,
      // so its tables are named apart from the outer query's.
      IActionAnalysisEntityPart actionAnalysisEntity = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      BsiCommunication_aliased communication = new BsiCommunication_aliased(getBuilder().newAlias("m"));
      BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased(getBuilder().newAlias("cr"));
      // Per action: distinct communications, the count of reaction rows with a non-null
      // communication key, and sums of 1/0 per emotion uid literal. The communication join is
      // inner, so an action without communications has no subquery row and gets null counts from
      // the outer left join.
      contrib.leftOuterJoin(
          QL.as(QL.select(
              QL.as(actionAnalysisEntity.getAction().key, ActionResponsesCountSubQueryAlias.UNALIASED.key),
              QL.as(QL.countDistinct(communication.key), ActionResponsesCountSubQueryAlias.UNALIASED.countExecuted),
              QL.as(QL.count(communicationReaction.communicationKey), ActionResponsesCountSubQueryAlias.UNALIASED.countResponses),
              QL.as(QL.sum(QL.caseWhen(communication.emotionUid).when(101668L, "1").otherwise("0")), ActionResponsesCountSubQueryAlias.UNALIASED.countHigh),
              QL.as(QL.sum(QL.caseWhen(communication.emotionUid).when(101667L, "1").otherwise("0")), ActionResponsesCountSubQueryAlias.UNALIASED.countMedium),
              QL.as(QL.sum(QL.caseWhen(communication.emotionUid).when(101669L, "1").otherwise("0")), ActionResponsesCountSubQueryAlias.UNALIASED.countLow))
              .from(actionAnalysisEntity.getAction().TABLE)
              .join(actionAnalysisEntity.getCampaign().TABLE, QL.eq(actionAnalysisEntity.getCampaign().key, actionAnalysisEntity.getAction().campaignKey))
              .join(communication.TABLE, QL.eq(communication.actionKey, actionAnalysisEntity.getAction().key))
              .leftOuterJoin(communicationReaction.TABLE, QL.eq(communicationReaction.communicationKey, communication.key))
              .where(defaultInnerWhereConditions(actionAnalysisEntity, formData))
              .groupBy(actionAnalysisEntity.getAction().key),
              getActionResponsesCount().ALIAS),
          QL.eq(getTablePageBaseQuery().getAction().key, getActionResponsesCount().key));

      // The outer rows are filtered with the outer root entity part and the same form data, so the
      // listed actions match the actions the subquery counted.
      contrib.where(QL.and(defaultInnerWhereConditions(getTablePageBaseQuery().getRootEntityPart(), formData)));

      // The form data has already been turned into where conditions above, and the superclass
      // receives null for both form data and custom columns.
      return super.createQuery(contrib, null, null);
    }

    /**
     * Takes the shared conditions, built with a null key descriptor, and replaces their last
     * element with a channel filter on `messageChannelUid` from the page parameter. The last
     * element is the key-descriptor equality, which the three-argument overload appends after
     * `createRoot`.
     */
    protected ICondition[] defaultInnerWhereConditions(IActionAnalysisEntityPart actionAnalysisEntity, AbstractFormData formData) {
      ICondition[] whereConditions = defaultInnerWhereConditions(actionAnalysisEntity, formData, null);
      whereConditions[whereConditions.length - 1] = QL.eq(actionAnalysisEntity.getAction().messageChannelUid, getBinds().setUid(getParam().getMessageChannelUid()));
      return whereConditions;
    }

    /**
     * Names for the subquery's output columns. With an alias such as "ar1" each name is prefixed,
     * giving "ar1.countHigh". `UNALIASED` gives the bare names that the subquery's own `as`
     * clauses need.
     */
    public static class ActionResponsesCountSubQueryAlias {
      /**
       * Built with a null alias, so `ALIAS` is null and every attribute is just its bare column
       * name.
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
        // The prefix is empty for a null alias, so the same class serves both the inner `as` names
        // and the outer qualified references.
        String attributePrefix = alias != null ? alias + "." : "";
        ALIAS = alias;

        key = attributePrefix + "key";
        countExecuted = attributePrefix + "countExecuted";
        countResponses = attributePrefix + "countResponses";
        countHigh = attributePrefix + "countHigh";
        countMedium = attributePrefix + "countMedium";
        countLow = attributePrefix + "countLow";
      }
    }

    /**
     * Derives the row's response figures and adds them to the summary totals. A missing or zero
     * response count returns early, so the row gets no quota or percentages and adds only its
     * `executed` value to the summary.
     */
    @Override
    protected void postProcessRowData(AbstractActionChannelAnalysisTableRowData rowData, AbstractActionChannelAnalysisTableRowData summaryRowData) {
      ActionCommunicationAnalysisTableRowData row = (ActionCommunicationAnalysisTableRowData) rowData;
      // The count arrives as a `Long` from the query. `removeCustomColumnValue` both reads it and
      // takes it off the row.
      Long responses = (Long) row.removeCustomColumnValue(ALIAS_COUNT_RESPONSES);
      if (responses == null) {
        return;
      }
      int resp = responses.intValue();
      if (resp == 0) {
        return;
      }
      row.setResponses(resp);
      int sent = intValue(row.getExecuted());
      if (sent > 0) {
        // Quota is responses per executed communication in percent: 12 responses out of 48 sent
        // gives 12 / 48.0 × 100 = 25.0. The guard leaves the quota unset when nothing counts as
        // executed.
        row.setQuota(resp / (double) sent * 100.0);
      }
      int high = ((Long) row.removeCustomColumnValue(ALIAS_COUNT_HIGH)).intValue();
      int med = ((Long) row.removeCustomColumnValue(ALIAS_COUNT_MEDIUM)).intValue();
      int low = ((Long) row.removeCustomColumnValue(ALIAS_COUNT_LOW)).intValue();
      // Responses outside the three counted emotion groups become "none": with 12 responses, 3
      // high, 4 medium and 2 low, none is 3. Each share divides by the response count, so 3 of 12
      // gives 25.0.
      int none = resp - high - med - low;
      row.setHighPercent(high / (double) resp * 100.0);
      row.setMediumPercent(med / (double) resp * 100.0);
      row.setLowPercent(low / (double) resp * 100.0);
      row.setNonePercent(none / (double) resp * 100.0);

      // Raw counts, not percentages, are summed, so the summary percentages can be recomputed from
      // totals instead of averaging row percentages.
      sumCustomColumnValue(summaryRowData, resp, ALIAS_SUM_RESPONSES);
      sumCustomColumnValue(summaryRowData, high, ALIAS_SUM_HIGH);
      sumCustomColumnValue(summaryRowData, med, ALIAS_SUM_MEDIUM);
      sumCustomColumnValue(summaryRowData, low, ALIAS_SUM_LOW);
      sumCustomColumnValue(summaryRowData, none, ALIAS_SUM_NONE);
    }

    /**
     * Turns the summed totals into the summary row's responses, quota and emotion percentages.
     * When nothing was executed overall, the method returns at once and the sum columns stay on
     * the summary row.
     */
    @Override
    protected void postProcessSummaryRowData(AbstractActionChannelAnalysisTableRowData summaryRowData) {
      if (summaryRowData.getExecuted() == null || summaryRowData.getExecuted() == 0) {
        return;
      }

      ActionCommunicationAnalysisTableRowData summaryRow = (ActionCommunicationAnalysisTableRowData) summaryRowData;
      int sentTotal = intValue(summaryRow.getExecuted());
      // Rows that returned early never touched `ALIAS_SUM_RESPONSES`, so this value may be
      // missing; `intValue` then reads it as 0 responses.
      int respTotal = intValue((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_RESPONSES));
      summaryRow.setResponses(respTotal);
      if (sentTotal > 0) {
        summaryRow.setQuota(respTotal / (double) sentTotal * 100.0);
      }
      // The percentages are set only when there is at least one response, so no division by zero
      // occurs. For example, totals of 20 responses with 5 high give a high share of 25.0.
      if (respTotal > 0) {
        summaryRow.setHighPercent(((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_HIGH)).intValue() / (double) respTotal * 100.0);
        summaryRow.setMediumPercent(((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_MEDIUM)).intValue() / (double) respTotal * 100.0);
        summaryRow.setLowPercent(((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_LOW)).intValue() / (double) respTotal * 100.0);
        summaryRow.setNonePercent(((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_NONE)).intValue() / (double) respTotal * 100.0);
      }
    }
  }

  /**
   * Business analysis: per action it counts linked businesses as executed and sorts their status
   * uids into yellow, green and blue groups. The remainder is reported as "other".
   */
  protected static class ActionBusinessAnalysisPageQuery
      extends AbstractActionChannelAnalysisPageQuery<ActionBusinessAnalysisTablePageParam, ActionBusinessAnalysisTablePageData> {

    private final ActionCountsSubQueryAlias m_actionResponsesCount;

    protected static final String ALIAS_SUM_YELLOW = "aliasSumYellow";
    protected static final String ALIAS_SUM_GREEN = "aliasSumGreen";
    protected static final String ALIAS_SUM_BLUE = "aliasSumBlue";
    protected static final String ALIAS_SUM_OTHER = "aliasSumOther";

    public ActionBusinessAnalysisPageQuery(ActionBusinessAnalysisTablePageParam param, ActionChannelAnalysisTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_actionResponsesCount = new ActionCountsSubQueryAlias(getBuilder().newAlias("ar"));
    }

    public ActionCountsSubQueryAlias getActionResponsesCount() {
      return m_actionResponsesCount;
    }

    /**
     * All the derived arithmetic is done in SQL here, so post-processing only has to sum the
     * columns the query already filled.
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      contrib.select(QL.col(getActionResponsesCount().countExecuted, "executed"));
      contrib.select(QL.col(getActionResponsesCount().countYellow, "yellow"));
      contrib.select(QL.col(getActionResponsesCount().countGreen, "green"));
      contrib.select(QL.col(getActionResponsesCount().countBlue, "blue"));
      // Other is executed minus yellow, green and blue. With 10 businesses, 2 yellow, 3 green and
      // 1 blue, other is 4. A status uid listed in more than one group would be subtracted once
      // per group.
      contrib.select(QL.col(QL.minusDec(
          QL.minusDec(
              QL.minusDec(
                  getActionResponsesCount().countExecuted,
                  getActionResponsesCount().countYellow),
              getActionResponsesCount().countGreen),
          getActionResponsesCount().countBlue),
          "other"));

      IActionAnalysisEntityPart actionAnalysisEntity = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      BsiBusiness_aliased business = new BsiBusiness_aliased(getBuilder().newAlias("m"));
      // `count("1")` counts every business joined to the action. Each color sum adds 1 for a
      // status among that color's uids. Filters use `BusinessKeyDescriptor`, so only actions whose
      // output item descriptor is the business descriptor are counted.
      contrib.leftOuterJoin(
          QL.as(QL.select(
              QL.as(actionAnalysisEntity.getAction().key, ActionCountsSubQueryAlias.UNALIASED.key),
              QL.as(QL.count("1"), ActionCountsSubQueryAlias.UNALIASED.countExecuted),
              QL.as(QL.sum(whenUid(QL.caseWhen(business.statusUid),
                  BusinessStatusReportColorCodeType.getStatusUidsForYellow(), "1", getBinds()).otherwise("0")),
                  ActionCountsSubQueryAlias.UNALIASED.countYellow),
              QL.as(QL.sum(whenUid(QL.caseWhen(business.statusUid),
                  BusinessStatusReportColorCodeType.getStatusUidsForGreen(), "1", getBinds()).otherwise("0")),
                  ActionCountsSubQueryAlias.UNALIASED.countGreen),
              QL.as(QL.sum(whenUid(QL.caseWhen(business.statusUid),
                  BusinessStatusReportColorCodeType.getStatusUidsForBlue(), "1", getBinds()).otherwise("0")),
                  ActionCountsSubQueryAlias.UNALIASED.countBlue))
              .from(actionAnalysisEntity.getAction().TABLE)
              .join(actionAnalysisEntity.getCampaign().TABLE, QL.eq(actionAnalysisEntity.getCampaign().key, actionAnalysisEntity.getAction().campaignKey))
              .join(business.TABLE, QL.eq(business.actionKey, actionAnalysisEntity.getAction().key))
              .where(defaultInnerWhereConditions(actionAnalysisEntity, formData, BusinessKeyDescriptor.INSTANCE))
              .groupBy(actionAnalysisEntity.getAction().key),
              getActionResponsesCount().ALIAS),
          QL.eq(getTablePageBaseQuery().getAction().key, getActionResponsesCount().key));

      // The outer query uses the business key descriptor as well, keeping the listed actions
      // consistent with those the subquery counted.
      contrib.where(QL.and(defaultInnerWhereConditions(getTablePageBaseQuery().getRootEntityPart(), formData, BusinessKeyDescriptor.INSTANCE)));

      return super.createQuery(contrib, null, null);
    }

    /**
     * Adds one `when` branch per uid, each bound as a parameter, all mapping to `result`. Three
     * yellow uids give three branches that each yield "1".
     */
    protected static ISimpleCaseStatementAfterCase whenUid(ISimpleCaseStatementAfterCase simpleCase, Uid[] uids, String result, CoreBinds binds) {
      if (uids != null) {
        for (Uid uid : uids) {
          simpleCase.when(binds.setUid(uid), result);
        }
        return simpleCase;
      }
      // With a null uid array, a single branch bound to `Uid.create(null,
      // BusinessStatusCodeType.class)` is added instead, so the case statement always has at least
      // one `when`.
      simpleCase.when(binds.setUid(Uid.create(null, BusinessStatusCodeType.class)), result);
      return simpleCase;
    }

    /**
     * Column names for the business count subquery. This holds the same prefixing rule as the
     * other alias holders, with color counts in place of response counts.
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
        ALIAS = alias;

        key = attributePrefix + "key";
        countExecuted = attributePrefix + "countExecuted";
        countYellow = attributePrefix + "countYellow";
        countGreen = attributePrefix + "countGreen";
        countBlue = attributePrefix + "countBlue";
      }
    }

    /**
     * Sums the row's four color counts into the summary custom columns. Null counts are read as 0
     * by `sumCustomColumnValue`.
     */
    @Override
    protected void postProcessRowData(AbstractActionChannelAnalysisTableRowData rowData, AbstractActionChannelAnalysisTableRowData summaryRowData) {
      ActionBusinessAnalysisTableRowData row = (ActionBusinessAnalysisTableRowData) rowData;

      sumCustomColumnValue(summaryRowData, row.getYellow(), ALIAS_SUM_YELLOW);
      sumCustomColumnValue(summaryRowData, row.getGreen(), ALIAS_SUM_GREEN);
      sumCustomColumnValue(summaryRowData, row.getBlue(), ALIAS_SUM_BLUE);
      sumCustomColumnValue(summaryRowData, row.getOther(), ALIAS_SUM_OTHER);
    }

    /**
     * Copies the summed color totals into the summary row's real columns. It returns without doing
     * so when the executed total is null or zero.
     */
    @Override
    protected void postProcessSummaryRowData(AbstractActionChannelAnalysisTableRowData summaryRowData) {
      if (summaryRowData.getExecuted() == null || summaryRowData.getExecuted() == 0) {
        return;
      }

      ActionBusinessAnalysisTableRowData summaryRow = (ActionBusinessAnalysisTableRowData) summaryRowData;
      // The values were stored by `sumCustomColumnValue` as `Integer`, which is what this cast
      // expects.
      summaryRow.setYellow((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_YELLOW));
      summaryRow.setGreen((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_GREEN));
      summaryRow.setBlue((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_BLUE));
      summaryRow.setOther((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_OTHER));
    }
  }

  /**
   * Case analysis: per action it counts linked cases as executed and sums two fixed status uid
   * literals as done and escalated. The rest is reported as open.
   */
  protected static class ActionCaseAnalysisPageQuery
      extends AbstractActionChannelAnalysisPageQuery<ActionCaseAnalysisTablePageParam, ActionCaseAnalysisTablePageData> {

    private final ActionCountsSubQueryAlias m_actionResponsesCount;

    protected static final String ALIAS_SUM_OPEN = "aliasOpen";
    protected static final String ALIAS_SUM_ESCALATED = "aliasEscalated";
    protected static final String ALIAS_SUM_DONE = "aliasDone";

    public ActionCaseAnalysisPageQuery(ActionCaseAnalysisTablePageParam param, ActionChannelAnalysisTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_actionResponsesCount = new ActionCountsSubQueryAlias(getBuilder().newAlias("ar"));
    }

    public ActionCountsSubQueryAlias getActionResponsesCount() {
      return m_actionResponsesCount;
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      contrib.select(QL.col(getActionResponsesCount().countExecuted, "executed"));
      contrib.select(QL.col(getActionResponsesCount().countEscalated, "escalated"));
      contrib.select(QL.col(getActionResponsesCount().countDone, "done"));
      // Open is executed minus escalated minus done: 9 cases with 2 escalated and 4 done give 3
      // open.
      contrib.select(QL.col(QL.minusDec(
          QL.minusDec(
              getActionResponsesCount().countExecuted,
              getActionResponsesCount().countEscalated),
          getActionResponsesCount().countDone),
          "open"));

      IActionAnalysisEntityPart actionAnalysisEntity = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      BsiCase_aliased caseC = new BsiCase_aliased(getBuilder().newAlias("m"));
      // Cases are inner-joined on their action key and filtered with `CaseKeyDescriptor`. Actions
      // without cases have no subquery row and show null counts.
      contrib.leftOuterJoin(
          QL.as(QL.select(
              QL.as(actionAnalysisEntity.getAction().key, ActionCountsSubQueryAlias.UNALIASED.key),
              QL.as(QL.count("1"), ActionCountsSubQueryAlias.UNALIASED.countExecuted),
              QL.as(QL.sum(QL.caseWhen(caseC.statusUid).when(75959L, "1").otherwise("0")),
                  ActionCountsSubQueryAlias.UNALIASED.countDone),
              QL.as(QL.sum(QL.caseWhen(caseC.statusUid).when(75961L, "1").otherwise("0")),
                  ActionCountsSubQueryAlias.UNALIASED.countEscalated))
              .from(actionAnalysisEntity.getAction().TABLE)
              .join(actionAnalysisEntity.getCampaign().TABLE, QL.eq(actionAnalysisEntity.getCampaign().key, actionAnalysisEntity.getAction().campaignKey))
              .join(caseC.TABLE, QL.eq(caseC.actionKey, actionAnalysisEntity.getAction().key))
              .where(defaultInnerWhereConditions(actionAnalysisEntity, formData, CaseKeyDescriptor.INSTANCE))
              .groupBy(actionAnalysisEntity.getAction().key),
              getActionResponsesCount().ALIAS),
          QL.eq(getTablePageBaseQuery().getAction().key, getActionResponsesCount().key));

      contrib.where(QL.and(defaultInnerWhereConditions(getTablePageBaseQuery().getRootEntityPart(), formData, CaseKeyDescriptor.INSTANCE)));

      return super.createQuery(contrib, null, null);
    }

    public static class ActionCountsSubQueryAlias {
      public static final ActionCountsSubQueryAlias UNALIASED = new ActionCountsSubQueryAlias(null);

      public final String ALIAS;

      public final String key;
      public final String countExecuted;
      public final String countDone;
      public final String countEscalated;

      public ActionCountsSubQueryAlias(String alias) {
        String attributePrefix = alias != null ? alias + "." : "";
        ALIAS = alias;

        key = attributePrefix + "key";
        countExecuted = attributePrefix + "countExecuted";
        countDone = attributePrefix + "countDone";
        countEscalated = attributePrefix + "countEscalated";
      }
    }

    @Override
    protected void postProcessRowData(AbstractActionChannelAnalysisTableRowData rowData, AbstractActionChannelAnalysisTableRowData summaryRowData) {
      ActionCaseAnalysisTableRowData row = (ActionCaseAnalysisTableRowData) rowData;

      sumCustomColumnValue(summaryRowData, row.getOpen(), ALIAS_SUM_OPEN);
      sumCustomColumnValue(summaryRowData, row.getEscalated(), ALIAS_SUM_ESCALATED);
      sumCustomColumnValue(summaryRowData, row.getDone(), ALIAS_SUM_DONE);
    }

    @Override
    protected void postProcessSummaryRowData(AbstractActionChannelAnalysisTableRowData summaryRowData) {
      if (summaryRowData.getExecuted() == null || summaryRowData.getExecuted() == 0) {
        return;
      }

      ActionCaseAnalysisTableRowData summaryRow = (ActionCaseAnalysisTableRowData) summaryRowData;
      summaryRow.setOpen((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_OPEN));
      summaryRow.setEscalated((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_ESCALATED));
      summaryRow.setDone((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_DONE));
    }
  }

  /**
   * Task analysis: per action it counts linked tasks as executed and tasks without an end date as
   * open. Done is the difference.
   */
  protected static class ActionTaskAnalysisPageQuery
      extends AbstractActionChannelAnalysisPageQuery<ActionTaskAnalysisTablePageParam, ActionTaskAnalysisTablePageData> {

    private final ActionCountsSubQueryAlias m_actionResponsesCount;

    protected static final String ALIAS_SUM_OPEN = "aliasOpen";
    protected static final String ALIAS_SUM_DONE = "aliasDone";

    public ActionTaskAnalysisPageQuery(ActionTaskAnalysisTablePageParam param, ActionChannelAnalysisTablePageBaseQuery baseQuery) {
      super(param, baseQuery);
      m_actionResponsesCount = new ActionCountsSubQueryAlias(getBuilder().newAlias("ar"));
    }

    public ActionCountsSubQueryAlias getActionResponsesCount() {
      return m_actionResponsesCount;
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      contrib.select(QL.col(getActionResponsesCount().countExecuted, "executed"));
      contrib.select(QL.col(getActionResponsesCount().countOpen, "open"));
      // Done is computed in SQL as executed minus open, so 8 tasks with 3 lacking `evtEnd` give 5
      // done.
      contrib.select(QL.col(QL.minusDec(getActionResponsesCount().countExecuted, getActionResponsesCount().countOpen), "done"));

      IActionAnalysisEntityPart actionAnalysisEntity = getBuilder().newRootEntityPart(IActionAnalysisEntityPart.class);
      BsiTask_aliased task = new BsiTask_aliased(getBuilder().newAlias("m"));
      // A task counts as open when its `evtEnd` is NULL. Tasks are inner-joined and filtered with
      // `TaskKeyDescriptor`, on the same pattern as the other analyses.
      contrib.leftOuterJoin(
          QL.as(QL.select(
              QL.as(actionAnalysisEntity.getAction().key, ActionCountsSubQueryAlias.UNALIASED.key),
              QL.as(QL.count("1"), ActionCountsSubQueryAlias.UNALIASED.countExecuted),
              QL.as(QL.sum(QL.caseWhen().when(QL.isNull(task.evtEnd), "1").otherwise("0")),
                  ActionCountsSubQueryAlias.UNALIASED.countOpen))
              .from(actionAnalysisEntity.getAction().TABLE)
              .join(actionAnalysisEntity.getCampaign().TABLE, QL.eq(actionAnalysisEntity.getCampaign().key, actionAnalysisEntity.getAction().campaignKey))
              .join(task.TABLE, QL.eq(task.actionKey, actionAnalysisEntity.getAction().key))
              .where(defaultInnerWhereConditions(actionAnalysisEntity, formData, TaskKeyDescriptor.INSTANCE))
              .groupBy(actionAnalysisEntity.getAction().key),
              getActionResponsesCount().ALIAS),
          QL.eq(getTablePageBaseQuery().getAction().key, getActionResponsesCount().key));

      contrib.where(QL.and(defaultInnerWhereConditions(getTablePageBaseQuery().getRootEntityPart(), formData, TaskKeyDescriptor.INSTANCE)));

      return super.createQuery(contrib, null, null);
    }

    public static class ActionCountsSubQueryAlias {
      public static final ActionCountsSubQueryAlias UNALIASED = new ActionCountsSubQueryAlias(null);

      public final String ALIAS;

      public final String key;
      public final String countExecuted;
      public final String countOpen;

      public ActionCountsSubQueryAlias(String alias) {
        String attributePrefix = alias != null ? alias + "." : "";
        ALIAS = alias;

        key = attributePrefix + "key";
        countExecuted = attributePrefix + "countExecuted";
        countOpen = attributePrefix + "countOpen";
      }
    }

    @Override
    protected void postProcessRowData(AbstractActionChannelAnalysisTableRowData rowData, AbstractActionChannelAnalysisTableRowData summaryRowData) {
      ActionTaskAnalysisTableRowData row = (ActionTaskAnalysisTableRowData) rowData;

      sumCustomColumnValue(summaryRowData, row.getOpen(), ALIAS_SUM_OPEN);
      sumCustomColumnValue(summaryRowData, row.getDone(), ALIAS_SUM_DONE);
    }

    @Override
    protected void postProcessSummaryRowData(AbstractActionChannelAnalysisTableRowData summaryRowData) {
      if (summaryRowData.getExecuted() == null || summaryRowData.getExecuted() == 0) {
        return;
      }

      ActionTaskAnalysisTableRowData summaryRow = (ActionTaskAnalysisTableRowData) summaryRowData;
      summaryRow.setOpen((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_OPEN));
      summaryRow.setDone((Integer) summaryRow.removeCustomColumnValue(ALIAS_SUM_DONE));
    }
  }

  /**
   * Base query for the action lists. It selects action columns, budget and costs converted with
   * the session currency's exchange rate, and four recipient counts by review status. Afterwards
   * it builds each row's output type from three helper columns.
   */
  protected static class ActionTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractActionTablePageData> {
    /**
     * Helper custom column names. `postProcessData` removes them from each row once it has
     * combined them into the output type.
     */
    protected static final String ALIAS_CONTROL_GROUP = "aliasControlGroup";
    protected static final String ALIAS_OUTPUT_ITEM_KEY_DESCRIPTOR = "aliasOutputItemKeyDescriptor";
    protected static final String ALIAS_MESSAGE_CHANNEL_UID = "aliasMessageChannelUid";
    private final AbstractActionTablePageParam m_param;
    private final BsiUcCurrency_aliased m_currency;
    private final BsiAction_aliased m_action;

    public ActionTablePageBaseQuery(AbstractActionTablePageParam param) {
      m_param = param;
      // The currency and action aliases come from the builder, so wrappers that add aliases of
      // their own through the same builder do not collide with them.
      m_currency = new BsiUcCurrency_aliased(getBuilder().newAlias("z"));
      m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
    }

    public AbstractActionTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IActionRecipientEntityPart getRootEntityPart() {
      // No root entity part is provided, so this base query itself exposes no entity part for
      // form-data constraints.
      return null;
    }

    public BsiAction_aliased getAction() {
      return m_action;
    }

    public BsiUcCurrency_aliased getCurrency() {
      return m_currency;
    }

    /**
     * Builds the main select over the action table. The currency table is left-outer-joined on the
     * same currency date and the session's currency uid, so an action with no matching rate is
     * still listed.
     */
    @Override
    public IContribution createQueryContribution() {
      // Each correlated subquery in the cost column gets new aliases, so it can refer back to the
      // outer action without clashing names.
      BsiAction_aliased innerActionCosts = new BsiAction_aliased(getBuilder().newAlias("x"));
      BsiUcCurrency_aliased innerCurrencyCosts = new BsiUcCurrency_aliased(getBuilder().newAlias("zz"));
      BsiCommunication_aliased innerCommunicationCosts = new BsiCommunication_aliased(getBuilder().newAlias("m"));
      BsiActionReaction_aliased innerActionReactionCosts = new BsiActionReaction_aliased(getBuilder().newAlias("ar"));
      BsiCommunicationReaction_aliased innerCommunicationReactionCosts = new BsiCommunicationReaction_aliased(getBuilder().newAlias("mr"));

      // Budget is divided by the exchange rate: 500 at a rate of 1.25 becomes 400. Costs are fixed
      // cost, plus cost per participant times the summed communication quantity (a null quantity
      // counts as 1), plus summed reaction costs, each coalesced to 0. The total is then divided
      // by the rate. For example, 100 + 2 × (1 + 3) + 12 = 120, and at rate 2 this gives 60.
      IContribution contrib = QL.select(
          QL.col(getAction().key, "actionKey"),
          QL.col(getAction().displayName, "action"),
          QL.col(getAction().statusUid, "status"),
          QL.col(getAction().userKey, "responsible"),

          QL.col(getAction().controlGroup, ALIAS_CONTROL_GROUP),
          QL.col(getAction().outputItemKeyDescriptor, ALIAS_OUTPUT_ITEM_KEY_DESCRIPTOR),
          QL.col(getAction().messageChannelUid, ALIAS_MESSAGE_CHANNEL_UID),

          QL.col(getAction().targetGroupTypeUid, "targetGroupType"),
          QL.col(getAction().targetGroupCompanyTypeUid, "targetGroupCompanyType"),
          QL.col(getAction().evtStart, "startDate"),
          QL.col(getAction().evtEnd, "closingDate"),
          QL.col(QL.divideDec(getAction().budget, getCurrency().exchangeRate), "budget"),
          QL.col(QL.select(
              QL.divideDec(
                  QL.plusDec(
                      QL.coalesce(innerActionCosts.costFixed, "0"),
                      QL.plusDec(
                          QL.coalesce(QL.multiplyDec(innerActionCosts.costParticipant, "(" + QL.select(QL.sum(QL.coalesce(innerCommunicationCosts.quantity, "1"))).from(innerCommunicationCosts.TABLE)
                              .where(QL.eq(innerCommunicationCosts.actionKey, innerActionCosts.key)) + ")"), "0"),
                          QL.coalesce(QL.select(
                              QL.as(QL.sum(innerActionReactionCosts.costs), "COSTS"))
                              .from(innerCommunicationReactionCosts.TABLE)
                              .leftOuterJoin(innerCommunicationCosts.TABLE, QL.eq(innerCommunicationCosts.key, innerCommunicationReactionCosts.communicationKey))
                              .leftOuterJoin(innerActionReactionCosts.TABLE, QL.eq(innerActionReactionCosts.reactionAttributeUid, innerCommunicationReactionCosts.reactionAttributeUid))
                              .where(QL.eq(innerCommunicationCosts.actionKey, innerActionCosts.key), QL.eq(innerActionReactionCosts.actionKey, innerActionCosts.key)), "0"))),
                  innerCurrencyCosts.exchangeRate))
              .from(innerActionCosts.TABLE)
              .leftOuterJoin(innerCurrencyCosts.TABLE, QL.eq(innerCurrencyCosts.currencyDate, innerActionCosts.currencyDate))
              .where(QL.eq(innerActionCosts.key, getAction().key), QL.eq(innerCurrencyCosts.currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid()))),
              "costs",
              AggregationType.NOT_AGGREGATED,
              getAction().key))
          .from(getAction().TABLE)
          .leftOuterJoin(getCurrency().TABLE, QL.eq(getCurrency().currencyDate, getAction().currencyDate), QL.eq(getCurrency().currencyUid, getBinds().setUid(AbstractCoreServerSession.get().getCurrencyUid())))
          .toContribution();

      // Adds four correlated counts, one per review status, so each row shows how many recipients
      // are preselected, confirmed, rejected and executed.
      selectActionRecipientCount(contrib, PreselectedCode.UID, "preselected");
      selectActionRecipientCount(contrib, ConfirmedCode.UID, "confirmed");
      selectActionRecipientCount(contrib, RejectedCode.UID, "rejected");
      selectActionRecipientCount(contrib, ExecutedCode.UID, "executed");
      return contrib;
    }

    /**
     * For every row, removes the control group, output item key descriptor and message channel
     * helper values, casts them to boolean, `IDomainKeyDescriptor` and `Uid`, and lets the
     * registered `IActionDomain` combine them into the row's output type.
     */
    @Override
    public void postProcessData(AbstractActionTablePageData tablePageData) throws ProcessingException {
      IActionDomain actionDomain = DomainRegistry.getDomain(IActionDomain.class);
      for (AbstractActionTableRowData tableRow : tablePageData.getRows()) {
        tableRow.setOutputType(
            actionDomain.createActionOutputType(
                TypeCastUtility.castValue(tableRow.removeCustomColumnValue(ALIAS_CONTROL_GROUP), boolean.class),
                TypeCastUtility.castValue(tableRow.removeCustomColumnValue(ALIAS_OUTPUT_ITEM_KEY_DESCRIPTOR), IDomainKeyDescriptor.class),
                TypeCastUtility.castValue(tableRow.removeCustomColumnValue(ALIAS_MESSAGE_CHANNEL_UID), Uid.class)));
      }
    }

    /**
     * Adds a column holding, for the current action, the number of recipients whose status equals
     * `reviewStatusUid`. Each matching recipient adds 1 and the others add 0, so 3 of 7 recipients
     * confirmed gives 3. The column is marked `NOT_AGGREGATED` and depends on the action key.
     */
    protected void selectActionRecipientCount(IContribution contrib, Uid reviewStatusUid, String alias) {
      // A new builder alias is taken on every call, so the four recipient subqueries built by the
      // consecutive calls each use a distinct alias.
      BsiActionRecipient_aliased innerActionRecipient = new BsiActionRecipient_aliased(getBuilder().newAlias("ap"));
      contrib.select(
          QL.col(QL.select(QL.sum(QL.caseWhen(innerActionRecipient.statusUid).when(getBinds().setUid(reviewStatusUid), "1").otherwise("0")))
              .from(innerActionRecipient.TABLE)
              .where(QL.eq(innerActionRecipient.actionKey, getAction().key)),
              alias,
              AggregationType.NOT_AGGREGATED,
              getAction().key));
    }
  }
}
