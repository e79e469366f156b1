/*
 * Serves the process-definition screens: two table-page queries list process groups and process
 * versions, and a recursive walk turns a process's code tree into a definition bean. The group
 * query runs in two passes. The inherited execute first loads the subgroup rows. The override then
 * adds one row per primary process id, built from all version entries under the same parent group.
 * The version query lists every version of one primary process id, with open and closed case
 * counts and a readable escalation target and delay. Both queries check the same read permission
 * before running.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.GoToStepData;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessPageService;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessStepService;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessDecisionStepData;
import com.drasavo.crm.shared.core.process.ProcessDefinitionBean;
import com.drasavo.crm.shared.core.process.ProcessGroupDefinitionTablePageData;
import com.drasavo.crm.shared.core.process.ProcessGroupDefinitionTablePageParam;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionBean;
import com.drasavo.crm.shared.core.process.ProcessStepTransitionDefinitionBean;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.ProcessVersion;
import com.drasavo.crm.shared.core.process.ProcessVersionDefinitionTablePageData;
import com.drasavo.crm.shared.core.process.ProcessVersionDefinitionTablePageParam;
import com.drasavo.crm.shared.core.process.ReadProcessDefinitionPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessPageService extends AbstractService implements IProcessPageService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessPageService.class);

  /**
   * Builds a new query for each call, so the parameter is held only for that one execution.
   */
  @Override
  public ProcessGroupDefinitionTablePageData getProcessGroupDefinitionTableData(ProcessGroupDefinitionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ProcessGroupDefinitionTablePageQuery query = new ProcessGroupDefinitionTablePageQuery(param);
    return query.execute(formData, customColumns);
  }

  @Override
  public ProcessVersionDefinitionTablePageData getProcessVersionDefinitionTableData(ProcessVersionDefinitionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {
    ProcessVersionDefinitionTablePageQuery query = new ProcessVersionDefinitionTablePageQuery(param);
    return query.execute(formData, customColumns);
  }

  /**
   * Returns null when the step service knows no process for the uid. Returns an inactive bean with
   * no steps when the uid is missing from the process code type. Otherwise the top-level child
   * codes of the process code are walked in order. Each one is expanded through addStepRec, with a
   * null parent transition because these steps hang directly off the process.
   */
  @Override
  public ProcessDefinitionBean getProcessDefinitionBean(Uid processUid) throws ProcessingException {
    IProcessData processData = SERVICES.getService(IProcessStepService.class).getProcessData(processUid);
    if (processData == null) {
      LOG.warn("ProcessData could not be resolved for '" + processUid + "'");
      return null;
    }

    ProcessDefinitionBean process = new ProcessDefinitionBean();
    process.setProcessUid(processUid);
    process.setPrimaryProcessId(processData.getPrimaryProcessId());
    process.setProcessName(processData.getName());
    process.setVersion(processData.getVersionString());
    ICoreCode processCode = CODES.getCodeType(ProcessCodeType.class).getCode(processUid);
    if (processCode == null) {
      LOG.error("Process is not present in the code type: " + processUid);
      process.setActive(false);
      return process;
    }
    process.setActive(processCode.isActive());
    List<ProcessStepDefinitionBean> list = new ArrayList<ProcessStepDefinitionBean>();
    for (ICode<Uid> stepCode : processCode.getChildCodes(false)) {
      Uid stepUid = stepCode.getId();
      addStepRec(processUid, null, list, stepUid);
    }
    process.setSteps(list);
    return process;
  }

  /**
   * Appends one step bean to the list, then returns. If no step data exists, the step is skipped
   * with only a warning. For decision steps, each child code of the step code is a transition. The
   * transition's value and default flag come from the BsiUcStepTransition entity with the same
   * uid. The child codes of each transition are expanded recursively into that transition's own
   * step list, with the transition uid as parent. Nested steps therefore never land in the
   * caller's flat list.
   */
  protected void addStepRec(Uid processUid, Uid parentTransitionUid, List<ProcessStepDefinitionBean> list, Uid stepUid) throws ProcessingException {
    IProcessStepData stepData = SERVICES.getService(IProcessStepService.class).getProcessStepData(stepUid);
    if (stepData == null) {
      LOG.warn("StepData could not be resolved for '" + stepUid + "'");
      return;
    }

    ProcessStepDefinitionBean step = new ProcessStepDefinitionBean(processUid, parentTransitionUid);
    step.setStepDefinitionKey(stepData.getStepDefinitionKey());
    step.setStepUid(stepUid);
    step.setStepName(stepData.getStepName());
    step.setAuthorityDisplayText(stepData.getAuthorityDisplayText());
    step.setVisibleInStepList(stepData.isVisible());
    // The same backend check feeds both executeAutomatically here and backendStep below, but
    // backendStep is set only for decision steps.
    step.setExecuteAutomatically(ProcessUtility.isBackendStep(stepData));
    step.setDecision(ProcessUtility.isDecisionStep(stepData));
    if (ProcessUtility.isDecisionStep(stepData)) {
      step.setDecisionTypeKey(((ProcessDecisionStepData) stepData).getDecisionTypeKey());
    }
    if (ProcessUtility.isGoToStep(stepData)) {
      step.setNextStepUid(((GoToStepData) stepData).getNextStepKey());
    }
    step.setHideNextButton(stepData.isHideNextButton());

    if (ProcessUtility.isDecisionStep(stepData)) {
      List<ProcessStepTransitionDefinitionBean> transitionList = new ArrayList<ProcessStepTransitionDefinitionBean>();
      for (ICode<Uid> code : CODES.getCodeType(ProcessCodeType.class).getCode(stepUid).getChildCodes(false)) {
        // The transition uid is used both as the code id and as the entity key, so both must exist
        // for every transition code.
        BsiUcStepTransition transition = JPA.get(BsiUcStepTransition.class, code.getId());
        ProcessStepTransitionDefinitionBean trans = new ProcessStepTransitionDefinitionBean(processUid, stepUid);
        trans.setTransitionUid(code.getId());
        trans.setTransitionName(code.getText());
        trans.setTransitionValue(transition.getTransitionValue());
        trans.setDefault(transition.isDefaultTransition());
        List<ProcessStepDefinitionBean> subList = new ArrayList<ProcessStepDefinitionBean>();
        for (ICode<?> childCode : code.getChildCodes(false)) {
          addStepRec(processUid, code.getId(), subList, (Uid) childCode.getId());
        }
        trans.setSteps(subList);
        transitionList.add(trans);
      }

      step.setTransitions(transitionList);
      step.setBackendStep(ProcessUtility.isBackendStep(stepData));
    }
    list.add(step);
  }

  /**
   * Lists the children of one parent process group, where group entries and process entries share
   * one code table. The valueDecimal column tells them apart: null or 0 marks a group, 1 marks a
   * process version.
   */
  protected static class ProcessGroupDefinitionTablePageQuery extends AbstractTablePageQuery<ProcessGroupDefinitionTablePageData> {

    private final ProcessGroupDefinitionTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;

    public ProcessGroupDefinitionTablePageQuery(ProcessGroupDefinitionTablePageParam param) {
      m_param = param;
      // The root entity part supplies the code alias used by every query built in this class and
      // by JPAOutline in execute.
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
    }

    public ProcessGroupDefinitionTablePageParam getParam() {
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
      if (!CoreAccess.quickCheck(ReadProcessDefinitionPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Selects only group entries, those whose valueDecimal is null or 0. The type column is
      // therefore always 0 for these rows.
      return QL
          .select(
              QL.col(getCode().key, "id"),
              QL.col(QL.castLong(QL.coalesce(getCode().valueDecimal, "0")), "type"),
              QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
              QL.col(bsiutl_.ucActive(getCode().key, getCode().partitionUid), "active"),
              QL.col(getCode().sortcode, "sortcode"))
          .from(getCode().TABLE)
          .where(
              QL.eq(getCode().codeType, getBinds().setLong(45831L)),
              QL.eq(getCode().parentUid, getBinds().setUid(getParam().getParentProcessGroupUid())),
              QL.eq(QL.coalesce(getCode().valueDecimal, "0"), getBinds().setLong(0L)))
          .toContribution();
    }

    /**
     * The super call fills pageData with the group rows from createQueryContribution. The method
     * then loads all process-version entries (valueDecimal 1) under the same parent. It groups
     * them by primary process id and appends one summary row per group. Because the map is a
     * HashMap, those summary rows follow no defined order among themselves, and they always come
     * after the group rows.
     */
    @Override
    public ProcessGroupDefinitionTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      ProcessGroupDefinitionTablePageData pageData = super.execute(formData, customColumns);

      BsiUcProcess_aliased process = new BsiUcProcess_aliased(getBuilder().newAlias("w"));
      Map<String, List<P_ProcessVersionRow>> map = new HashMap<String, List<P_ProcessVersionRow>>();

      IContribution contribution =
          QL.select(
              getCode().key,
              bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())),
              bsiutl_.ucActive(getCode().key, getCode().partitionUid),
              getCode().sortcode,
              getCode().shortcut,
              process.primaryProcessId)
              .from(getCode().TABLE)
              .join(process.TABLE, QL.eq(process.key, getCode().key))
              .where(
                  QL.eq(getCode().codeType, getBinds().setLong(45831L)),
                  QL.eq(getCode().parentUid, getBinds().setUid(getParam().getParentProcessGroupUid())),
                  QL.eq(QL.coalesce(getCode().valueDecimal, "0"), getBinds().setLong(1L)))
              .toContribution();

      // The columns arrive in select order: 0 key, 1 name, 2 active, 3 sortcode, 4 shortcut, 5
      // primary process id. The constructor takes them in a different order, so the indexes below
      // are deliberately not sequential.
      for (Object[] row : JPAOutline.createQuery(getRootEntityPart(), contribution, formData, customColumns).list()) {

        P_ProcessVersionRow processVersionRow = new P_ProcessVersionRow(
            (Uid) row[0],
            TypeCastUtility.castValue(row[1], String.class),
            TypeCastUtility.castValue(row[5], String.class),
            TypeCastUtility.castValue(row[2], boolean.class).booleanValue(),
            new ProcessVersion(TypeCastUtility.castValue(row[4], String.class), false),
            TypeCastUtility.castValue(row[3], Integer.class));

        String primaryProcessId = processVersionRow.getPrimaryProcessId();
        List<P_ProcessVersionRow> list = map.get(primaryProcessId);
        // A list is created only together with its first row, so every list in the map has at
        // least one element and list.get(0) below cannot fail.
        if (list == null) {
          list = new ArrayList<P_ProcessVersionRow>();
          map.put(primaryProcessId, list);
        }
        list.add(processVersionRow);
      }

      for (Map.Entry<String, List<P_ProcessVersionRow>> entry : map.entrySet()) {
        List<P_ProcessVersionRow> list = entry.getValue();
        // highest version first
        Collections.sort(list, Collections.reverseOrder(new ProcessPageServiceProcessGroupDefinitionTablePageQueryClosure(this)));
        // Because the list is in descending order, the first active entry found is the highest
        // active version. For example, with 2.0 inactive and 1.0 active, activeRow is 1.0 and
        // highestVersionRow is 2.0. The row then shows the name of 1.0, active true, activeVersion
        // "1.0" and highestVersion "2.0".
        P_ProcessVersionRow activeRow = null;
        for (P_ProcessVersionRow e : list) {
          if (e.isActive()) {
            activeRow = e;
            break;
          }
        }
        P_ProcessVersionRow highestVersionRow = list.get(0);

        // Uses separate binds, not the page query's, because this is a standalone SQL query run
        // once per primary process id.
        CoreBinds binds = new CoreBinds();
        Boolean topProcess = binds.applyQueryParameters(
            JPA.createSQL92Query(Boolean.class,
                QL
                    .select(QL.TRUE)
                    .from("BsiUcProcessFavorite")
                    .where(
                        QL.eq("primaryProcessId", binds.setString(entry.getKey())))))
            .uniqueResult();

        // The row id is the primary process id, not a code key, so one row stands for all versions
        // of that process. Type 1 matches the valueDecimal filter used above.
        ProcessGroupDefinitionTablePageData.ProcessGroupDefinitionTableRowData row = pageData.addRow();
        row.setId(entry.getKey());
        row.setName((activeRow != null) ? activeRow.getName() : highestVersionRow.getName());
        row.setType(1L);
        row.setPrimaryProcessId(entry.getKey());
        row.setActive(activeRow != null);
        row.setActiveVersion((activeRow != null) ? activeRow.getVersion().toString() : null);
        row.setHighestVersion(highestVersionRow.getVersion().toString());
        // Name and sortcode follow the active version when there is one, otherwise the highest
        // version. The Integer sortcode is cast to the Long the row expects.
        row.setSortcode(TypeCastUtility.castValue((activeRow != null) ? activeRow.getSortcode() : highestVersionRow.getSortcode(), Long.class));
        row.setTopProcess(topProcess);
      }
      return pageData;
    }
  }

  /**
   * Lists every version that shares one primary process id. It adds case counts from an
   * aggregating subquery and escalation data that postProcessData turns into two display strings.
   */
  protected static class ProcessVersionDefinitionTablePageQuery extends AbstractTablePageQuery<ProcessVersionDefinitionTablePageData> {

    /**
     * These aliases name columns with no matching field in the row data, so they come back as
     * custom column values keyed by these strings. postProcessData reads them by the same keys.
     */
    protected static final String ALIAS_ESCALATION_RESPONSIBLE = "aliasEscalationResponsibleUid";
    protected static final String ALIAS_ESCALATION_TEAM = "aliasEscalationTeamUid";
    protected static final String ALIAS_ESCALATION_TEAM_ROLE = "aliasEscalationTeamRoleUid";
    protected static final String ALIAS_ESCALATION_SEC = "aliasEscalationSec";
    protected static final String ALIAS_ESCALATION_UNIT_UID = "aliasEscalationUnitUid";

    private final ProcessVersionDefinitionTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;
    private final CaseCountSubQueryAlias m_caseCount;
    private final BsiUcProcess_aliased m_process;

    /**
     * Aliases are registered on the builder at construction: "p" for the process table and "cc"
     * for the case-count subquery. createQueryContribution adds "ic" for the case table inside
     * that subquery.
     */
    public ProcessVersionDefinitionTablePageQuery(ProcessVersionDefinitionTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
      m_process = new BsiUcProcess_aliased(getBuilder().newAlias("p"));
      m_caseCount = new CaseCountSubQueryAlias(getBuilder().newAlias("cc"));
    }

    public ProcessVersionDefinitionTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public CaseCountSubQueryAlias getCaseCount() {
      return m_caseCount;
    }

    public BsiUcProcess_aliased getProcess() {
      return m_process;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.quickCheck(ReadProcessDefinitionPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The subquery sums, per process uid, cases without an end event as open and cases with one
      // as closed. It is left-joined, so a version with no cases still appears, and its counts are
      // coalesced to 0.
      BsiCase_aliased cChildAlias = new BsiCase_aliased(getBuilder().newAlias("ic"));
      return QL
          .select(
              QL.col(getProcess().key, "processUid"),
              QL.col(bsiutl_.ucText(getProcess().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
              QL.col(getCode().shortcut, "version"),
              QL.col(bsiutl_.ucActive(getProcess().key, getBinds().setUid(PartitionUid.get())), "active"),
              QL.col(getCode().sortcode, "sortcode"),
              QL.col(getProcess().primaryProcessId, "primaryProcessId"),
              QL.col(QL.coalesce(getCaseCount().countOpen, "0"), "openCases"),
              QL.col(QL.coalesce(getCaseCount().countClosed, "0"), "closedCases"),
              QL.col(bsiutl_.ucText(getProcess().escalationResponsibleUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), ALIAS_ESCALATION_RESPONSIBLE),
              QL.col(bsiutl_.ucText(getProcess().escalationTeamUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), ALIAS_ESCALATION_TEAM),
              QL.col(bsiutl_.ucText(getProcess().escalationTeamRoleUid, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), ALIAS_ESCALATION_TEAM_ROLE),
              QL.col(getProcess().escalationSec, ALIAS_ESCALATION_SEC),
              QL.col(getProcess().escalationUnitUid, ALIAS_ESCALATION_UNIT_UID)
              )
          .from(getCode().TABLE)
          .join(getProcess().TABLE, QL.eq(getProcess().key, getCode().key))
          .leftOuterJoin(
              QL.as(
                  QL.select(
                      QL.col(cChildAlias.processUid, CaseCountSubQueryAlias.UNALIASED.key),
                      QL.col(QL.sum(
                          QL.caseWhen()
                              .when(QL.isNull(cChildAlias.evtEnd), "1")
                              .otherwise("0")),
                          CaseCountSubQueryAlias.UNALIASED.countOpen, AggregationType.AGGREGATED),
                      QL.col(QL.sum(
                          QL.caseWhen()
                              .when(QL.isNull(cChildAlias.evtEnd), "0")
                              .otherwise("1")),
                          CaseCountSubQueryAlias.UNALIASED.countClosed, AggregationType.AGGREGATED))
                      .from(cChildAlias.TABLE),
                  getCaseCount().ALIAS),
              QL.eq(getCaseCount().key, getProcess().key))
          .where(QL.eq(getProcess().primaryProcessId, getBinds().setString(getParam().getPrimaryProcessId())))
          .toContribution();
    }

    /**
     * Removes the five helper values from each row so they do not remain as custom columns. It
     * combines them into escalationTo and escalationIn.
     */
    @Override
    public void postProcessData(ProcessVersionDefinitionTablePageData tablePageData) throws ProcessingException {
      for (ProcessVersionDefinitionTablePageData.ProcessVersionDefinitionTableRowData row : tablePageData.getRows()) {
        String escalateTo = (String) row.removeCustomColumnValue(ALIAS_ESCALATION_RESPONSIBLE);
        String team = (String) row.removeCustomColumnValue(ALIAS_ESCALATION_TEAM);
        String teamRole = (String) row.removeCustomColumnValue(ALIAS_ESCALATION_TEAM_ROLE);
        // With a team present, Scout's box yields an empty string for an empty value, and join
        // skips it. So responsible "R", team "T" and role "L" give "R: T (L)", and team "T" alone
        // gives "T". Without a team text, the responsible text is used unchanged, even if it is
        // null.
        if (StringUtility.hasText(team)) {
          escalateTo = StringUtility.join(" ",
              StringUtility.box("", escalateTo, ":"),
              team,
              StringUtility.box("(", teamRole, ")"));
        }
        row.setEscalationTo(escalateTo);

        Integer sec = (Integer) row.removeCustomColumnValue(ALIAS_ESCALATION_SEC);
        Uid unitUid = (Uid) row.removeCustomColumnValue(ALIAS_ESCALATION_UNIT_UID);
        // The raw seconds and unit uid are formatted together into one display string.
        row.setEscalationIn(ProcessUtility.formatProcessTime(sec, unitUid));
      }
    }

    /**
     * Builds the column names of the case-count subquery for a given alias. For "cc" it yields
     * "cc.key", "cc.countOpen" and "cc.countClosed". With a null alias it yields the bare names
     * and a null ALIAS.
     */
    public static class CaseCountSubQueryAlias {

      public static final CaseCountSubQueryAlias UNALIASED = new CaseCountSubQueryAlias(null);

      public final String ALIAS;
      public final String key;
      public final String countOpen;
      public final String countClosed;

      public CaseCountSubQueryAlias(String alias) {
        String attributePrefix = alias != null ? alias + "." : "";
        ALIAS = alias;
        key = attributePrefix + "key";
        countOpen = attributePrefix + "countOpen";
        countClosed = attributePrefix + "countClosed";
      }
    }
  }

  /**
   * Mutable holder for one process-version entry read in
   * ProcessGroupDefinitionTablePageQuery.execute. The entries are grouped by primary process id,
   * then sorted, scanned for the active one and reduced to a single table row.
   */
  protected static class P_ProcessVersionRow {

    private Uid m_uid;
    private String m_name;
    private String m_primaryProcessId;
    private boolean m_active;
    private ProcessVersion m_version;
    /**
     * Kept as Integer here and cast to Long only when copied into the table row.
     */
    private Integer m_sortcode;

    public P_ProcessVersionRow() {
    }

    public P_ProcessVersionRow(Uid uid, String name, String primaryProcessId, boolean active, ProcessVersion version, Integer sortcode) {
      m_uid = uid;
      m_name = name;
      m_primaryProcessId = primaryProcessId;
      m_active = active;
      m_version = version;
      m_sortcode = sortcode;
    }

    public Uid getUid() {
      return m_uid;
    }

    public void setUid(Uid uid) {
      m_uid = uid;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public String getPrimaryProcessId() {
      return m_primaryProcessId;
    }

    public void setPrimaryProcessId(String primaryProcessId) {
      m_primaryProcessId = primaryProcessId;
    }

    public boolean isActive() {
      return m_active;
    }

    public void setActive(boolean active) {
      m_active = active;
    }

    public ProcessVersion getVersion() {
      return m_version;
    }

    public void setVersion(ProcessVersion version) {
      m_version = version;
    }

    public Integer getSortcode() {
      return m_sortcode;
    }

    public void setSortcode(Integer sortcode) {
      m_sortcode = sortcode;
    }
  }
}
