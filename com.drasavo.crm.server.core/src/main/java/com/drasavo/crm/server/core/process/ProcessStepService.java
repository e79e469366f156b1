/*
 * Reads process, process step and step transition rows from the database and assembles them into
 * data objects keyed by Uid, and builds lookup rows for choosing the next step of a process. The
 * public getters only delegate to the protected load methods, so subclasses can change how loading
 * works. In each load method, a null or empty uid array means all rows are read. Step loading runs
 * four queries on one CoreBinds, clearing it between them. It first groups link, function and
 * link-name rows by step uid into maps, then consults those maps while it builds each step from
 * the main step query.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;
import com.drasavo.crm.shared.core.process.IConfigurableProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessStepConfiguration;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessStepService;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessCode;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessData;
import com.drasavo.crm.shared.core.process.ProcessStepCode;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.ProcessStepStepLink;
import com.drasavo.crm.shared.core.process.ProcessStepTransitionData;
import com.drasavo.crm.shared.core.process.ProcessUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessStepService extends AbstractService implements IProcessStepService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessStepService.class);

  /**
   * Uids with no matching row are simply absent from the returned map.
   */
  public Map<Uid, IProcessData> getProcessDataMap(Uid... processUids) throws ProcessingException {
    return loadProcessDataMap(processUids);
  }

  public Map<Uid, IProcessStepData> getProcessStepDataMap(Uid... stepUids) throws ProcessingException {
    return loadProcessStepDataMap(stepUids);
  }

  public Map<Uid, ProcessStepTransitionData> getProcessStepTransitionDataMap(Uid... transitionStepUids) throws ProcessingException {
    return loadProcessStepTransitionDataMap(transitionStepUids);
  }

  @Override
  public IProcessData getProcessData(Uid processUid) throws ProcessingException {
    // The map is keyed by the same uid, so an unknown process uid yields null.
    return loadProcessDataMap(processUid).get(processUid);
  }

  @Override
  public IProcessStepData getProcessStepData(Uid stepUid) throws ProcessingException {
    return loadProcessStepDataMap(stepUid).get(stepUid);
  }

  /**
   * One query joins each process to two language rows, one for the session language and one for
   * the default application language, and adds the process name localized for the session language
   * through bsiutl_ucText.
   */
  protected Map<Uid, IProcessData> loadProcessDataMap(Uid... processUids) throws ProcessingException {
    HashMap<Uid, IProcessData> processDataMap = new HashMap<>();

    CoreBinds binds = new CoreBinds();

    BsiUcProcess_aliased processAlias = new BsiUcProcess_aliased("w");
    BsiUcProcessLanguage_aliased processLanguageAlias = new BsiUcProcessLanguage_aliased("wl");
    BsiUcProcessLanguage_aliased processDefaultLanguageAlias = new BsiUcProcessLanguage_aliased("wld");
    QL.ICondition processCondition = null;
    if (processUids != null && processUids.length > 0) {
      processCondition = QL.in(processAlias.key, binds.setList(processUids));
    }
    else {
      processCondition = QL.ne(processAlias.key, "0");
    }

    // The four select columns are read back positionally as row[0] to row[3] below, so their order
    // must not change.
    String sql = QL
        .select(processAlias.ALIAS + ".*",
            processLanguageAlias.ALIAS + ".*",
            processDefaultLanguageAlias.ALIAS + ".*",
            "bsiutl_ucText(" + processAlias.key + "," + binds.setUid(AbstractCoreServerSession.get().getLanguageUid()) + ")")
        .from(processAlias.TABLE)
        .leftOuterJoinImplicit(processAlias.joinUcProcessLanguages, processLanguageAlias.ALIAS, QL.eq(processLanguageAlias.languageUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())))
        .leftOuterJoinImplicit(processAlias.joinUcProcessLanguages, processDefaultLanguageAlias.ALIAS, QL.eq(processDefaultLanguageAlias.languageUid, binds.setUid(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class))))
        .where(processCondition).toString();
    List<Object[]> tableData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, sql)).list();

    for (Object[] row : tableData) {
      BsiUcProcess process = (BsiUcProcess) row[0];
      BsiUcProcessLanguage processLanguage = (BsiUcProcessLanguage) row[1];
      BsiUcProcessLanguage processDefaultLanguage = (BsiUcProcessLanguage) row[2];
      String processName = (String) row[3];

      Uid processUid = process.getKey();
      ProcessData processData = (ProcessData) DomainRegistry.getDomain(IProcessDomain.class).createProcessData();

      processData.setProcessUidInternal(processUid);
      processData.setProcessNameInternal(processName);
      processData.setEscalationAuthorityInternal(DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(process.getEscalationResponsibleUid(), null, process.getEscalationTeamUid(), process.getEscalationTeamRoleUid()));
      processData.setEscalationUnitUidInternal(process.getEscalationUnitUid());
      processData.setEscalationSecondsInternal(process.getEscalationSec());
      processData.setOverdueAuthorityInternal(DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(process.getOverdueResponsibleUid(), null, process.getOverdueTeamUid(), process.getOverdueTeamRoleUid()));
      processData.setOverdueUnitUidInternal(process.getOverdueUnitUid());
      processData.setOverdueSecondsInternal(process.getOverdueSec());
      processData.setPersonRequiredInternal(process.isPersonRequired());
      processData.setPrimaryProcessIdInternal(process.getPrimaryProcessId());
      processData.setAnonymmouseUnitUidInternal(process.getAnonymousUnitUid());
      processData.setAnonymousSecondsInternal(process.getAnonymousSec());

      // Keywords from the session-language row take precedence. The default-language row is only a
      // fallback, and if neither row has keywords the synonyms are left unparsed.
      if (processLanguage != null && processLanguage.getKeywords() != null) {
        processData.parseSynonymsInternal(processLanguage.getKeywords());
      }
      else if (processDefaultLanguage != null && processDefaultLanguage.getKeywords() != null) {
        processData.parseSynonymsInternal(processDefaultLanguage.getKeywords());
      }
      // The version string comes from the shortcut of the BsiUc row with the same key, which is
      // fetched separately for each process.
      processData.parseVersionStringInternal(JPA.get(BsiUc.class, process.getKey()).getShortcut());
      // Maps each attribute uid to its mandatory flag; if the same attribute uid appears twice,
      // the later row wins.
      HashMap<Uid, Boolean> visibleAttributeUid = new HashMap<Uid, Boolean>();
      for (BsiUcProcessInfo processInfo : BsiUcProcessInfo.find(processUid, null)) {
        visibleAttributeUid.put(processInfo.getAttributeUid(), processInfo.isMandatory());
      }
      processData.resetVisibleAttributeUids(visibleAttributeUid);

      processDataMap.put(processUid, processData);
    }
    return processDataMap;
  }

  /**
   * Grouping the link, function and link-name rows by step uid first lets the main step loop look
   * up each step's child rows in a map instead of querying once per step.
   */
  protected Map<Uid, IProcessStepData> loadProcessStepDataMap(Uid... stepUids) throws ProcessingException {
    Map<Uid, IProcessStepData> stepDataMap = new HashMap<>();

    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select("*").from("BsiUcStepStep").toContribution();
    // The where clause is only added for a non-empty uid list, so otherwise every row of the table
    // is read.
    if (stepUids != null && stepUids.length > 0) {
      contrib.where(QL.in("stepUid", binds.setList(stepUids)));
    }
    List<BsiUcStepStep> ssCriterias = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepStep.class, contrib.toString())).list();
    // Groups rows by owning step uid, creating each list on first use; rows keep their query order
    // within a list.
    Map<Uid, List<BsiUcStepStep>> linksMap = new HashMap<>();
    for (BsiUcStepStep stepStep : ssCriterias) {
      List<BsiUcStepStep> links = linksMap.get(stepStep.getStepUid());
      if (links == null) {
        links = new ArrayList<>();
        linksMap.put(stepStep.getStepUid(), links);
      }
      links.add(stepStep);
    }

    // The binds are reused, so they are cleared before each query; otherwise the bind values of
    // the previous query would still be applied to the next one.
    binds.clear();
    contrib = QL.select("*").from("BsiUcStepFunction").toContribution();
    if (stepUids != null && stepUids.length > 0) {
      contrib.where(QL.in("stepUid", binds.setList(stepUids)));
    }
    List<BsiUcStepFunction> sfCriterias = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepFunction.class, contrib.toString())).list();
    Map<Uid, List<BsiUcStepFunction>> functionMap = new HashMap<>();
    for (BsiUcStepFunction function : sfCriterias) {
      List<BsiUcStepFunction> functions = functionMap.get(function.getStepUid());
      if (functions == null) {
        functions = new ArrayList<>();
        functionMap.put(function.getStepUid(), functions);
      }
      functions.add(function);
    }

    binds.clear();
    contrib = QL.select("*").from("BsiUcStepStepLanguage").toContribution();
    if (stepUids != null && stepUids.length > 0) {
      contrib.where(QL.in("stepUid", binds.setList(stepUids)));
    }
    List<BsiUcStepStepLanguage> sslCriterias = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepStepLanguage.class, contrib.toString())).list();
    Map<Uid, List<BsiUcStepStepLanguage>> stepStepLanguageMap = new HashMap<>();
    for (BsiUcStepStepLanguage stepStepLanguage : sslCriterias) {
      List<BsiUcStepStepLanguage> linkNames = stepStepLanguageMap.get(stepStepLanguage.getStepUid());
      if (linkNames == null) {
        linkNames = new ArrayList<>();
        stepStepLanguageMap.put(stepStepLanguage.getStepUid(), linkNames);
      }
      linkNames.add(stepStepLanguage);
    }

    binds.clear();
    BsiUcStep_aliased stepAlias = new BsiUcStep_aliased("us");
    BsiUcStepLanguage_aliased stepLanguageAlias = new BsiUcStepLanguage_aliased("usl");
    QL.ICondition stepCondition;
    if (stepUids != null && stepUids.length > 0) {
      stepCondition = QL.in(stepAlias.key, binds.setList(stepUids));
    }
    else {
      stepCondition = QL.ne(stepAlias.key, QL.NULL_KEY);
    }

    // Columns are the step entity, its session-language row (null when absent), the localized step
    // name, and the decimal value of the step code, which row[3] turns into the step definition
    // key.
    List<Object[]> tableData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
        .select(stepAlias.ALIAS, stepLanguageAlias.ALIAS,
            bsiutl_.ucText(stepAlias.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
            CodeBuilderParts.getSelectValueDecimal(stepAlias.key))
        .from(stepAlias.TABLE)
        .leftOuterJoinImplicit(stepAlias.joinUcStepLanguages, stepLanguageAlias.ALIAS,
            QL.eq(stepLanguageAlias.languageUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())))
        .where(stepCondition))).list();
    for (Object[] row : tableData) {
      BsiUcStep step = (BsiUcStep) row[0];
      BsiUcStepLanguage stepLanguage = (BsiUcStepLanguage) row[1];
      String stepName = (String) row[2];
      ProcessStepDefinitionKey processStepDefinitionKey = ProcessStepDefinitionKey.create((Number) row[3]);

      Uid stepUid = step.getKey();
      // An unknown definition key yields null; the step is logged and skipped, so it is missing
      // from the result map rather than failing the whole load.
      AbstractProcessStepData stepData = ProcessUtility.createStepDataCopy(processStepDefinitionKey);
      if (stepData == null) {
        LOG.error("Unexpected stepDefinitionKey: [" + processStepDefinitionKey + "]. StepData cannot be created. step [" + step.getKey() + "]");
        continue;
      }

      // Without a session-language row, the instructions and the HTML content below stay unset.
      if (stepLanguage != null) {
        stepData.setInstructionsInternal(stepLanguage.getInstructions());
      }

      stepData.setStepNameInternal(stepName);
      stepData.setStepUidInternal(stepUid);
      stepData.setVisibleInternal(step.isVisibleInStepList());
      stepData.setPlannedUnitUidInternal(step.getPlannedUnitUid());
      stepData.setPlannedSecondsInternal(step.getPlannedSec());
      ProcessAuthorityDescriptor authority = DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(step.getResponsibleUid(), step.getResponsibleAdvisorUid(), step.getResponsibleTeamUid(), step.getResponsibleTeamRoleUid());
      stepData.setAuthorityInternal(authority);
      // The display text is resolved through the wizard support service once per loaded step.
      String authorityDisplayText = SERVICES.getService(IProcessWizardSupportService.class).resolveAuthorityDisplayText(authority);
      stepData.setAuthorityDisplayTextInternal(authorityDisplayText);
      stepData.setHideBackButtonInternal(step.isHideBackButton());
      stepData.setHideNextButtonInternal(step.isHideNextButton());

      // Steps without link rows never get their link array set, as opposed to receiving an empty
      // array.
      List<BsiUcStepStep> stepSteps = linksMap.get(stepUid);
      if (stepSteps != null) {
        List<ProcessStepStepLink> stepStepLinks = new ArrayList<>();
        for (BsiUcStepStep stepStep : stepSteps) {
          ProcessStepStepLink link = new ProcessStepStepLink();
          stepStepLinks.add(link);
          link.setStepUid(stepUid);
          link.setLinkedStepUid(stepStep.getLinkedStepUid());
          link.setButton(stepStep.isButton());
          link.setLink(stepStep.isHyperlink());
          link.setLinkIdentifier(stepStep.getIdentifier());
          link.setRadioButton(stepStep.isRadioButton());
          link.setRadioButtonValue(stepStep.getRadioButtonValueUid());
          link.setSortcode(stepStep.getSortcode());
          // stepStepLanguages
          List<BsiUcStepStepLanguage> stepStepLanguages = stepStepLanguageMap.get(stepUid);
          // If the step has name rows but none match this link, the link gets an empty
          // MultiLanguageText; if the step has no name rows at all, the link name stays unset.
          if (stepStepLanguages != null) {
            MultiLanguageText mlt = new MultiLanguageText();
            for (BsiUcStepStepLanguage stepStepLanguage : stepStepLanguages) {
              if (CompareUtility.equals(stepStep.getLinkedStepUid(), stepStepLanguage.getLinkedStepUid())) {
                mlt.putText(stepStepLanguage.getLanguageUid(), stepStepLanguage.getDisplayName());
              }
            }
            link.setName(mlt);
          }
        }

        // sort by sortcode
        Collections.sort(stepStepLinks, new Comparator<ProcessStepStepLink>() {
          @Override
          public int compare(ProcessStepStepLink o1, ProcessStepStepLink o2) {
            return CompareUtility.compareTo(NumberUtility.nvl(o1.getSortcode(), 0), NumberUtility.nvl(o2.getSortcode(), 0));
          }
        });

        stepData.setProcessStepStepLinksInternal(stepStepLinks.toArray(new ProcessStepStepLink[stepStepLinks.size()]));
      }

      if (stepLanguage != null && stepLanguage.getContentHtml() != null) {
        // The stored HTML content is handed over as a RemoteFile named "document.zip".
        RemoteFile contentHtml = CoreFileUtility.createRemoteFile("document.zip", 0L, stepLanguage.getContentHtml());
        stepData.setContentHtmlInternal(contentHtml);
      }

      if (ProcessUtility.isConfigurableStep(stepData)) {
        // Any Throwable from loading the configuration is caught and logged, so the step is still
        // added to the map, only without its configuration.
        try {
          @SuppressWarnings("unchecked")
          IConfigurableProcessStepData<IProcessStepConfiguration> configurableStepData = (IConfigurableProcessStepData<IProcessStepConfiguration>) stepData;
          configurableStepData.getConfigurationManager().ensureStepConfigurationLoaded(stepUid, true);
        }
        catch (Throwable t) {
          LOG.warn("Error while loading configuration of step " + stepData.getClass().getName() + " (stepUid=" + stepUid + "). Configuration will not be available.", t);
        }
      }

      // Function uids are kept in query order and set only when the step has function rows.
      List<BsiUcStepFunction> functions = functionMap.get(stepUid);
      if (functions != null) {
        List<Uid> functionList = new ArrayList<>();
        for (BsiUcStepFunction fun : functions) {
          functionList.add(fun.getFunctionUid());
        }
        stepData.setConfiguredMenuKeysInternal(functionList);
      }

      stepDataMap.put(stepUid, stepData);
    }
    return stepDataMap;
  }

  /**
   * Builds transition data from BsiUcStepTransition rows, copying the uid, transition value and
   * default flag. A null uid array or an empty one loads all transitions.
   */
  protected Map<Uid, ProcessStepTransitionData> loadProcessStepTransitionDataMap(Uid... transitionUids) throws ProcessingException {
    HashMap<Uid, ProcessStepTransitionData> transitionDataMap = new HashMap<>();

    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select("*").from("BsiUcStepTransition").toContribution();
    if (transitionUids != null && transitionUids.length > 0) {
      contrib.where(QL.in("key", binds.setList(transitionUids)));
    }
    List<BsiUcStepTransition> criterias = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepTransition.class, contrib.toString())).list();

    for (BsiUcStepTransition stepTransition : criterias) {
      // Null entries in the query result are skipped instead of failing.
      if (stepTransition == null) {
        continue;
      }

      ProcessStepTransitionData transitionData = new ProcessStepTransitionData();

      transitionData.setTransitionUidInternal(stepTransition.getKey());
      transitionData.setTransitionValueInternal(stepTransition.getTransitionValue());
      transitionData.setDefaultInternal(stepTransition.isDefaultTransition());

      transitionDataMap.put(stepTransition.getKey(), transitionData);
    }
    return transitionDataMap;
  }

  /**
   * Builds lookup rows for the descendants of a process code in sibling order, ending with an
   * "End" row. A null process uid returns an empty list, without even the end row.
   */
  public List<LookupRow> getProcessNextStepLookupRows(Uid processUid, List<Uid> excludedUids) throws ProcessingException {
    List<LookupRow> result = new ArrayList<>();
    if (processUid == null) {
      return result;
    }

    ProcessCodeType processCodeType = CODES.getCodeType(ProcessCodeType.class);
    List<Uid> allChildren = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(ProcessCodeType.class, processUid, false);

    for (Uid ucUid : allChildren) {
      ICoreCode code = processCodeType.getCode(ucUid);
      // Nested process codes are skipped, so only the codes below them reach the lookup.
      if (code instanceof ProcessCode) {
        continue;
      }
      LookupRow lookupRow = new LookupRow(ucUid, code.getText());
      if (code.getParentCode() != null) {
        lookupRow.setParentKey(code.getParentCode().getId());
      }

      String iconId = null;
      boolean enabled = true;

      // Excluded uids are still listed, but disabled.
      if (excludedUids != null && excludedUids.contains(ucUid)) {
        enabled = false;
      }
      // Codes whose value is 2 are read as step transitions. Their icon depends on the
      // default-transition flag, their text is wrapped in parentheses, and they are always
      // disabled, even when not excluded.
      if (code.getValue() != null && code.getValue().longValue() == 2L) {
        BsiUcStepTransition stepTransition = JPA.get(BsiUcStepTransition.class, ucUid);
        boolean isDefaultTransition = false;
        if (stepTransition != null) {
          isDefaultTransition = stepTransition.isDefaultTransition();
        }
        iconId = isDefaultTransition ? "process_step_transition_default" : "process_step_transition";
        enabled = false;
        lookupRow.setText(StringUtility.box("(", code.getText(), ")"));
      }
      else {
        // Every other code is cast to ProcessStepCode, and its icon is taken from its step
        // definition key.
        iconId = ProcessUtility.getIconIdByStepDefinitionKey(((ProcessStepCode) code).getStepDefinitionKey());
      }
      lookupRow.setIconId(iconId);
      lookupRow.setEnabled(enabled);
      result.add(lookupRow);
    }

    // The end row is parented directly to the process uid and always appended last.
    LookupRow endLookupRow = new LookupRow(ProcessCodeType.END_PROCESS_STEP_UID, "(" + TEXTS.get("End") + ")");
    endLookupRow.setParentKey(processUid);
    endLookupRow.setIconId("process_step_disabled");
    result.add(endLookupRow);

    return result;
  }
}
