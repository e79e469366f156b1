/*
 * Backs a process step definition form on the server. prepareCreate and load fill a
 * ProcessStepDefinitionFormData from the step's code entry, its BsiUcStep row, its language rows,
 * bindings, links and functions. create and store write those same parts back, and both go through
 * storeInternal. Steps are BsiUc code rows whose parent chain leads up to a process, and moveStep,
 * moveSteps and create reorder them by rewriting sortcode and parentUid. Each child table is
 * synchronised the same way: collect the existing keys, persistOrOverwrite every row taken from
 * the form and drop its key from the set, then delete the keys that remain. Writes end with
 * validateProcessSteps and a reload of the process code type, so that later code lookups in this
 * service see the new structure.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcText;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.AbstractProcessStepInputParameter;
import com.drasavo.crm.shared.core.process.AbstractProcessStepOutputParameter;
import com.drasavo.crm.shared.core.process.IConfigurableProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessStepConfiguration;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.ProcessStepCode;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData.BindingsTable;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData.BindingsTable.BindingsTableRowData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData.LinksTable;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData.LinksTable.LinksTableRowData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData.TextsTable.TextsTableRowData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionLanguageEntryBean;
import com.drasavo.crm.shared.core.process.ProcessStepInsertionPointBean;
import com.drasavo.crm.shared.core.process.ProcessStepParameterSource;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.UcStepBindingKey;
import com.drasavo.crm.shared.core.process.UcStepFunctionKey;
import com.drasavo.crm.shared.core.process.UcStepLanguageKey;
import com.drasavo.crm.shared.core.process.UcStepStepKey;
import com.drasavo.crm.shared.core.process.UcStepStepLanguageKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@SuppressWarnings("deprecation")
public class ProcessStepDefinitionBaseService extends AbstractService implements IProcessStepDefinitionBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessStepDefinitionBaseService.class);

  /**
   * Prepares the form for a new step. It copies the process uid and insertion point from the param
   * and loads the process flags. It refuses with a VetoException when the process has open cases.
   * It then seeds one texts row per process language from a copy of the selected step definition,
   * and loads parameter sources, bindings and links for the still unsaved step.
   */
  @Override
  public void prepareCreate(ProcessStepDefinitionFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    ProcessStepDefinitionFormData formData = (ProcessStepDefinitionFormData) inputFormData;
    formData.setProcessUid(param.getProcessUid());
    formData.setInsertionPoint(param.getProcessStepInsertionPointBean());
    loadDataFromProcess(formData);
    // The check has to come after loadDataFromProcess, because that call is what sets the
    // open-cases flag on the form.
    if (formData.isProcessHasOpenCases()) {
      throw new VetoException(TEXTS.get("ProcessIsLocked"));
    }
    IProcessStepData stepData = ProcessUtility.getProcessStepData(param.getStepDefinitionKey());
    if (stepData == null) {
      throw new IllegalArgumentException("Unknown stepDefinitionUid: " + param.getStepDefinitionKey());
    }
    // The form keeps the result of createCopy rather than the instance returned by
    // getProcessStepData; load does the same.
    stepData = stepData.createCopy();
    formData.setStepData(stepData);
    // For each language, a translatable name or instruction is translated into that language.
    // Without one, the plain text goes only to the session's current language and the other
    // languages stay empty.
    for (Uid languageUid : ProcessUtility.getProcessLanguageUids()) {
      ProcessStepDefinitionLanguageEntryBean bean = new ProcessStepDefinitionLanguageEntryBean(languageUid);

      if (stepData.getTranslatableStepName() != null) {
        bean.setStepName(stepData.getTranslatableStepName().translate(languageUid));
      }
      else if (CompareUtility.equals(languageUid, AbstractCoreServerSession.get().getLanguageUid())) {
        bean.setStepName(stepData.getStepName());
      }

      if (stepData.getTranslatableInstructions() != null) {
        bean.setInstructions(stepData.getTranslatableInstructions().translate(languageUid));
      }
      else if (CompareUtility.equals(languageUid, AbstractCoreServerSession.get().getLanguageUid())) {
        bean.setInstructions(stepData.getInstructions());
      }

      // Each language gets exactly one row; storeLanguageEntries later turns every row into one
      // text row and one language row.
      TextsTableRowData row = formData.getTextsTable().addRow();
      row.setLanguageEntryBean(bean);
    }
    loadPossibleParameterSources(formData);
    loadBindingsTable(formData);
    loadStepLinks(formData);
    // Defaults for a new step: visibility comes from the definition and the responsible type is
    // Editor.
    formData.getVisibleInStepList().setValue(stepData.isVisible());
    formData.getResponsibleType().setValue(ProcessResponsibleCodeType.Editor.UID);
  }

  /**
   * Persists a new step in this order: the BsiUc code row under the process, an optional move to
   * the insertion point, the optional step configuration, the BsiUcStep row sharing the same key,
   * and finally the child tables through storeInternal. Returns the step uid.
   */
  @Override
  public Uid create(AbstractFormData inputFormData) throws ProcessingException {
    ProcessStepDefinitionFormData formData = (ProcessStepDefinitionFormData) inputFormData;

    // Every new step row is owned by the master partition and gets a freshly created global key.
    final Uid ownerPartitionUid = PartitionCodeType.MasterPartitionCode.UID;
    final String globalKey = SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey();

    BsiUc uc = ServerDomainRegistry.newJPAEntity(BsiUc.class);
    // A step uid already present on the form is kept; otherwise a new one is drawn from the
    // sequence.
    if (formData.getStepUid() == null) {
      formData.setStepUid(Uid.create(JPA.generateSequenceNextValue("BSI_SEQ"), ProcessCodeType.class));
    }
    uc.setKey(formData.getStepUid());
    // The sortcode query below filters on this same literal code type, so the two values have to
    // change together.
    uc.setCodeType(45831L);
    uc.setActive(true);
    uc.setParentUid(formData.getProcessUid());
    // The step definition key is stored as the code row's decimal value; without a key the value
    // stays unset.
    if (formData.getStepDefinitionKey() != null) {
      uc.setValueDecimal(DECIMAL.create(Long.valueOf(formData.getStepDefinitionKey().unwrap())));
    }
    uc.setPartitionUid(ownerPartitionUid);
    uc.setGlobalKey(globalKey);
    {
      CoreBinds binds = new CoreBinds();
      // The sortcode is one past the maximum over every row of this code type, not only this
      // process's steps. If there are no rows, nvl turns null into 0 and the first step gets 1. If
      // the maximum is 7, the new step gets 8.
      Integer maxSortCode = binds.applyQueryParameters(JPA.createSQL92Query(Integer.class,
          QL.select(QL.castInt(QL.max("sortcode")))
              .from("BsiUc")
              .where(QL.eq("codeType", binds.setLong(Long.valueOf(45831L))))))
          .uniqueResult();
      uc.setSortcode(NumberUtility.nvl(maxSortCode, 0) + 1);
    }
    // persistOrOverwrite returns the instance to keep using, so the key is read back from it onto
    // the form.
    uc = JPA.persistOrOverwrite(uc);
    formData.setStepUid(uc.getKey());

    ProcessStepInsertionPointBean insertionPoint = formData.getInsertionPoint();
    // The step is moved only when the insertion point names a step to insert before or a
    // transition. Otherwise it stays directly under the process with the sortcode computed above.
    if (insertionPoint != null && (insertionPoint.getInsertBeforeStepUid() != null || insertionPoint.getTransitionUid() != null)) {
      moveStepInternal(formData.getProcessUid(), formData.getStepUid(), insertionPoint);
    }

    // The configuration is created only after the step uid is final, because it is keyed by that
    // uid.
    if (ProcessUtility.isConfigurableStep(formData.getStepData())) {
      IConfigurableProcessStepData<IProcessStepConfiguration> configurableStepData = (IConfigurableProcessStepData<IProcessStepConfiguration>) formData.getStepData();
      configurableStepData.getConfigurationManager().createStepConfiguration(formData.getStepUid(), formData.getStepConfiguration());
    }

    // BsiUcStep uses the same key as the BsiUc code row persisted above.
    BsiUcStep step = ServerDomainRegistry.newJPAEntity(BsiUcStep.class);
    step.setKey(formData.getStepUid());
    formDataToBean(formData, step);
    step = JPA.persistOrOverwrite(step);

    // storeInternal also runs validation and reloads the code type, so this is the last write
    // step.
    storeInternal(formData);
    return formData.getStepUid();
  }

  /**
   * Loads an existing step. Responsibility, planned unit and visibility come straight from
   * BsiUcStep. The definition key comes from the cached code, the process uid from walking up the
   * code tree, and every dependent table is loaded after that.
   */
  @Override
  public void load(ProcessStepDefinitionFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    ProcessStepDefinitionFormData formData = (ProcessStepDefinitionFormData) inputFormData;
    Uid stepUid = param.getKey();
    formData.setStepUid(stepUid);
    BsiUcStep step = JPA.get(BsiUcStep.class, stepUid);
    formData.getResponsibleType().setValue(step.getResponsibleUid());
    formData.getResponsibleAdvisor().setValue(step.getResponsibleAdvisorUid());
    formData.getResponsibleTeam().setValue(step.getResponsibleTeamUid());
    formData.getResponsibleTeamRole().setValue(step.getResponsibleTeamRoleUid());
    formData.getPlannedTimeUnit().setValue(step.getPlannedUnitUid());
    formData.getVisibleInStepList().setValue(step.isVisibleInStepList());

    ProcessStepCode stepCode = (ProcessStepCode) CODES.getCodeType(ProcessCodeType.class).getCode(stepUid);
    formData.setStepDefinitionKey(stepCode.getStepDefinitionKey());

    // walk up the code hierarchy until the process entry is found
    Uid ucUid = stepUid;
    // Walks parent by parent. A parent with value 1 is taken as the process. A value of 0 met
    // first aborts with an exception. Reaching an entry without a parent ends the loop and leaves
    // the process uid unset. For example, step, then an intermediate entry, then the process takes
    // two iterations.
    while (ucUid != null) {
      ICoreCode parentCode = CODES.getCodeType(ProcessCodeType.class).getCode(ucUid).getParentCode();
      if (parentCode == null) {
        ucUid = null;
      }
      else if (parentCode.getValue().longValue() == 1L) {
        formData.setProcessUid(parentCode.getId());
        break;
      }
      else if (parentCode.getValue().longValue() == 0L) {
        throw new ProcessingException("Invalid process hierarchy. Got process group before process entry.");
      }
      else {
        ucUid = parentCode.getId();
      }
    }

    // The definition template is looked up with the key from the param, not with the one read from
    // the code above.
    IProcessStepData stepData = ProcessUtility.getProcessStepData(param.getStepDefinitionKey());
    if (stepData == null) {
      throw new IllegalArgumentException("Unknown stepDefinitionKey: " + param.getStepDefinitionKey());
    }
    stepData = stepData.createCopy();
    formData.setStepData(stepData);
    // This call must follow the hierarchy walk, because it reads the process uid that the walk
    // sets.
    loadDataFromProcess(formData);
    // Converts the stored seconds back into the unit set earlier from step.getPlannedUnitUid().
    formData.getPlannedTime().setValue(ProcessUtility.getProcessTime(step.getPlannedSec(), formData.getPlannedTimeUnit().getValue()));

    loadLanguageEntries(formData);
    // Parameter sources, bindings and links all read the step and process uids, so these loads
    // must come after both are set.
    loadPossibleParameterSources(formData);
    loadBindingsTable(formData);
    loadStepLinks(formData);
    loadFunctionList(formData);

    if (ProcessUtility.isConfigurableStep(formData.getStepData())) {
      IConfigurableProcessStepData<IProcessStepConfiguration> configurableStepData = (IConfigurableProcessStepData<IProcessStepConfiguration>) formData.getStepData();
      formData.setStepConfiguration(configurableStepData.getConfigurationManager().getStepConfiguration(formData.getStepUid()));
    }
  }

  /**
   * Copies the function uid of every BsiUcStepFunction row of the step into an array sized to the
   * result, in the order find returns them. With no rows the field gets an empty array rather than
   * null.
   */
  protected ProcessStepDefinitionFormData loadFunctionList(ProcessStepDefinitionFormData formData) {
    Collection<BsiUcStepFunction> entries = BsiUcStepFunction.find(formData.getStepUid(), null);
    Uid[] functionUids = new Uid[entries.size()];
    int i = 0;
    for (BsiUcStepFunction type : entries) {
      functionUids[i] = type.getFunctionUid();
      i++;
    }
    formData.getFunction().setValue(functionUids);
    return formData;
  }

  /**
   * Writes the form onto the BsiUcStep instance returned by JPA.get, with no separate persist
   * call, then stores the child tables.
   */
  @Override
  public void store(AbstractFormData inputFormData) throws ProcessingException {
    ProcessStepDefinitionFormData formData = (ProcessStepDefinitionFormData) inputFormData;
    BsiUcStep step = JPA.get(BsiUcStep.class, formData.getStepUid());
    formDataToBean(formData, step);
    storeInternal(formData);
  }

  /**
   * Returns 0 for a null array. Otherwise each step's definition data is removed through the
   * process definition service, then validation and the code type reload run once. The count
   * returned is the array length, not a number of confirmed deletions.
   */
  @Override
  public int remove(Uid processUid, Uid[] stepUids) throws ProcessingException {
    if (stepUids == null) {
      return 0;
    }
    for (Uid stepUid : stepUids) {
      SERVICES.getService(IProcessDefinitionBaseService.class).removeDefinitionData(stepUid);
    }
    validateProcessSteps(processUid, TEXTS.get("ProcessStepsCannotBeRemoved"));
    SERVICES.getService(IProcessDefinitionBaseService.class).reloadProcessCodeType(true, processUid);
    return stepUids.length;
  }

  /**
   * Copies responsibility, planned time and visibility onto the entity. Planned seconds are the
   * entered time multiplied by the unit's length in seconds, with either one counting as 0 when
   * null. For example, 3 in a unit of 3600 seconds stores 10800, and a missing unit stores 0.
   */
  protected void formDataToBean(ProcessStepDefinitionFormData formData, BsiUcStep step) {
    Integer plannedTimeUnitAsSeconds = ProcessUtility.getProcessTimeUnitAsSeconds(formData.getPlannedTimeUnit().getValue());
    step.setResponsibleUid(formData.getResponsibleType().getValue());
    step.setResponsibleAdvisorUid(formData.getResponsibleAdvisor().getValue());
    step.setResponsibleTeamUid(formData.getResponsibleTeam().getValue());
    step.setResponsibleTeamRoleUid(formData.getResponsibleTeamRole().getValue());
    step.setPlannedSec(NumberUtility.nvl(formData.getPlannedTime().getValue(), 0) * NumberUtility.nvl(plannedTimeUnitAsSeconds, 0));
    step.setPlannedUnitUid(formData.getPlannedTimeUnit().getValue());
    // A null visibility value is stored as false.
    step.setVisibleInStepList(BooleanUtility.nvl(formData.getVisibleInStepList().getValue()));
  }

  /**
   * Moves one step and handles three cases. A null step does nothing. A null insertion point logs
   * a warning. Otherwise the step is placed before a named step, or appended under a transition or
   * the process. Validation runs after the last two cases.
   */
  protected void moveStepInternal(Uid processUid, Uid sourceStepUid, ProcessStepInsertionPointBean insertionPoint) throws ProcessingException {
    if (sourceStepUid == null) {
      return;
    }
    else if (insertionPoint == null) {
      LOG.warn("Could not move step because insertionPoint is null: sourceStepKey=" + sourceStepUid);
      return;
    }
    else if (insertionPoint.getInsertBeforeStepUid() != null) {
      // Loads every row that shares the target's parent, ordered by sortcode, and renumbers them.
      // When the loop reaches the target, the source takes the current counter and the target's
      // parent, and the target takes the next number. Siblings A(0), T(1), B(2) with an outside
      // source S become A0, S1, T2, B3. If the source is already among the siblings it is skipped
      // but still advances the counter, which leaves a gap without changing the order.
      Uid targetStepUid = insertionPoint.getInsertBeforeStepUid();
      // move before step
      CoreBinds binds = new CoreBinds();
      // Two aliases of the same table let the exists subquery match rows whose parentUid equals
      // the target row's parentUid.
      BsiUc_aliased uc1 = new BsiUc_aliased("uc1");
      BsiUc_aliased uc2 = new BsiUc_aliased("uc2");
      List<BsiUc> childStepUcList = binds.applyQueryParameters(JPA.createSQL92Query(BsiUc.class,
          QL.select(uc1.ALIAS)
              .from(uc1.TABLE)
              .where(
                  QL.existsInTable(uc2.TABLE).where(
                      QL.eq(uc2.key, binds.setUid(targetStepUid)),
                      QL.eq(uc1.parentUid, uc2.parentUid)))
              .orderBy(uc1.sortcode)))
          .list();
      int counter = 0;
      if (!childStepUcList.isEmpty()) {
        for (BsiUc childStepUc : childStepUcList) {
          if (!CompareUtility.equals(childStepUc.getKey(), sourceStepUid)) {
            if (CompareUtility.equals(childStepUc.getKey(), targetStepUid)) {
              BsiUc targetUc = JPA.get(BsiUc.class, targetStepUid);
              BsiUc sourceUc = JPA.get(BsiUc.class, sourceStepUid);
              // update sortcode and parent uid of source step
              sourceUc.setSortcode(counter);
              sourceUc.setParentUid(targetUc.getParentUid());
              counter++;
            }
            childStepUc.setSortcode(counter);
          }
          counter++;
        }
      }
    }
    else {
      // The new parent is the transition or, if there is none, the process. The step goes after
      // that parent's existing children: sortcode is the maximum plus 1, or 0 when the parent has
      // no children yet.
      Uid targetParentStepUid = NumberUtility.nvl(insertionPoint.getTransitionUid(), processUid);
      CoreBinds binds = new CoreBinds();
      Integer maxSortCode = binds.applyQueryParameters(JPA.createSQL92Query(Integer.class,
          QL.select(QL.castInt(QL.max("sortcode")))
              .from("BsiUc")
              .where(QL.eq("parentUid", binds.setUid(targetParentStepUid)))))
          .uniqueResult();
      BsiUc sourceStepUc = JPA.get(BsiUc.class, sourceStepUid);
      sourceStepUc.setParentUid(targetParentStepUid);
      sourceStepUc.setSortcode(maxSortCode == null ? 0 : maxSortCode + 1);
    }
    validateProcessSteps(processUid, TEXTS.get("ProcessStepCannotBeSaved"));
  }

  /**
   * Writes the form's child tables. Bindings are written only while the process has no open cases;
   * names, links and functions are always written. It then stores the configuration, validates,
   * and reloads the code type, passing whether any step name text changed as the reload's first
   * argument.
   */
  protected void storeInternal(ProcessStepDefinitionFormData formData) throws ProcessingException {
    IProcessDefinitionBaseService baseService = SERVICES.getService(IProcessDefinitionBaseService.class);
    boolean processLocked = baseService.hasOpenCases(formData.getProcessUid());
    if (!processLocked) {
      storeBindingsTable(formData);
    }
    boolean crmTextUpdated = storeLanguageEntries(formData);
    storeStepLinks(formData);
    storeFunctionList(formData);

    if (ProcessUtility.isConfigurableStep(formData.getStepData())) {
      IConfigurableProcessStepData<IProcessStepConfiguration> configurableStepData = (IConfigurableProcessStepData<IProcessStepConfiguration>) formData.getStepData();
      configurableStepData.getConfigurationManager().storeStepConfiguration(formData.getStepUid(), formData.getStepConfiguration());
    }
    validateProcessSteps(formData.getProcessUid(), TEXTS.get("ProcessStepCannotBeSaved"));
    baseService.reloadProcessCodeType(crmTextUpdated, formData.getProcessUid());
  }

  /**
   * Synchronises function assignments. Every uid on the form is written, and stored assignments
   * not on the form are deleted. A null value therefore deletes all of them, and a uid listed
   * twice only overwrites the same key.
   */
  protected void storeFunctionList(ProcessStepDefinitionFormData formData) throws ProcessingException {
    Set<UcStepFunctionKey> existingStepFunctions = new HashSet<UcStepFunctionKey>();
    for (BsiUcStepFunction stepFunction : BsiUcStepFunction.find(formData.getStepUid(), null)) {
      existingStepFunctions.add(UcStepFunctionKey.createEx(stepFunction.getStepUid(), stepFunction.getFunctionUid()));
    }
    if (formData.getFunction().getValue() != null) {
      for (Uid functionUid : formData.getFunction().getValue()) {
        BsiUcStepFunction bean = ServerDomainRegistry.newJPAEntity(BsiUcStepFunction.class);
        bean.setCompositeKey(UcStepFunctionKey.createEx(formData.getStepUid(), functionUid));
        bean = JPA.persistOrOverwrite(bean);
        // The key is read from the returned entity so that it matches the keys gathered from find.
        existingStepFunctions.remove(bean.getCompositeKey());
      }
    }
    for (UcStepFunctionKey id : existingStepFunctions) {
      JPA.delete(BsiUcStepFunction.class, id);
    }
  }

  /**
   * Sets the person-required flag only when a BsiUcProcess row exists, otherwise the flag keeps
   * its current value. The open-cases and has-cases flags are always queried for the process uid.
   */
  protected void loadDataFromProcess(ProcessStepDefinitionFormData formData) throws ProcessingException {
    Uid processUid = formData.getProcessUid();
    BsiUcProcess process = JPA.get(BsiUcProcess.class, formData.getProcessUid());
    if (process != null) {
      formData.setProcessPersonRequired(process.isPersonRequired());
    }
    IProcessDefinitionBaseService svc = SERVICES.getService(IProcessDefinitionBaseService.class);
    formData.setProcessHasOpenCases(svc.hasOpenCases(processUid));
    formData.setProcessHasCases(svc.hasCases(processUid));
  }

  /**
   * Builds every source an input parameter can bind to. The case is always offered, the case
   * person only when the process requires a person, and then every output parameter of each step
   * found to precede the step's position.
   */
  protected void loadPossibleParameterSources(ProcessStepDefinitionFormData formData) throws ProcessingException {
    ProcessCodeType processCodeType = CODES.getCodeType(ProcessCodeType.class);
    List<ProcessStepParameterSource> result = new ArrayList<ProcessStepParameterSource>();

    final Uid processUid = formData.getProcessUid();
    final Uid stepUid = formData.getStepUid();
    final ProcessStepInsertionPointBean insertionPoint = formData.getInsertionPoint();

    result.add(ProcessStepParameterSource.createFromCase(0, CaseKey.DESCRIPTOR, TEXTS.get("Case")));
    if (formData.isProcessPersonRequired()) {
      ProcessStepParameterSource source = ProcessStepParameterSource.createFromProcess(0, PersonKey.DESCRIPTOR, TEXTS.get("Case") + " - " + TEXTS.get("Person"));
      result.add(source);
    }

    // Without a step uid or an insertion point, only the case and person sources are offered.
    if (stepUid == null && insertionPoint == null) {
      LOG.warn("FromData must specify either 'stepUid' or 'insertionPoint', but both are null.");
    }
    else {
      List<P_ProcessTreeNode> ancestorSteps = new ArrayList<P_ProcessTreeNode>();
      List<P_ProcessTreeNode> ancestorStepsTail = new ArrayList<P_ProcessTreeNode>();

      Uid referenceStepUid = null;
      // An existing step is its own reference point; the step itself is removed from the
      // candidates further down.
      if (stepUid != null) {
        referenceStepUid = stepUid;
      }
      else if (insertionPoint.getInsertBeforeStepUid() == null) { // append
        if (insertionPoint.getTransitionUid() != null) {
          ICoreCode c = processCodeType.getCode(insertionPoint.getTransitionUid());
          referenceStepUid = c.getId();
          for (ICoreCode c2 : c.getChildCodes(false)) {
            ancestorStepsTail.add(new P_ProcessTreeNode(c2.getId(), getStepDefinitionKey(c2), c2.getText()));
          }
        }
        else {
          // Appending at the end of the process: every descendant with a value of at least 100
          // goes to the tail. The reference stays null, so the tree search below is skipped.
          List<Uid> allChildren = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(ProcessCodeType.class, processUid, false);
          allChildren.remove(processUid);
          for (Uid childUid : allChildren) {
            ICoreCode c = processCodeType.getCode(childUid);
            if (c.getValue().longValue() >= 100L) {
              ancestorStepsTail.add(new P_ProcessTreeNode(childUid, getStepDefinitionKey(c), c.getText()));
            }
          }
        }
      }
      else {
        // Inserting before a step: candidates are computed as if from the target's position; the
        // target itself is removed at the end of the search.
        referenceStepUid = insertionPoint.getInsertBeforeStepUid();
      }

      if (referenceStepUid != null) {
        // Builds an in-memory tree in list order. A node is attached only if its parent was put
        // into the map earlier, so a child listed before its parent stays detached.
        List<Uid> allChildren = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(ProcessCodeType.class, processUid, false);
        Map<Uid, P_ProcessTreeNode> nodeMap = new HashMap<Uid, P_ProcessTreeNode>();
        for (Uid codeUid : allChildren) {
          ICoreCode c = processCodeType.getCode(codeUid);
          P_ProcessTreeNode node = new P_ProcessTreeNode(codeUid, getStepDefinitionKey(c), c.getText());
          if (c.getParentCode() != null) {
            P_ProcessTreeNode parentNode = nodeMap.get(c.getParentCode().getId());
            if (parentNode != null) {
              parentNode.addChildNode(node);
            }
          }
          nodeMap.put(codeUid, node);
        }
        // A reference that is not among the process's descendants yields no tree candidates.
        P_ProcessTreeNode referenceNode = nodeMap.get(referenceStepUid);
        if (referenceNode != null) {
          // findCandidates includes the reference node itself when its key qualifies, so it is
          // removed here.
          List<P_ProcessTreeNode> collectedNodes = referenceNode.findCandidates();
          collectedNodes.remove(referenceNode);
          ancestorSteps.addAll(collectedNodes);
        }
      }

      // Tail nodes come after the tree candidates, which keeps them at the end of the offered
      // list.
      ancestorSteps.addAll(ancestorStepsTail);

      // Steps without a known definition contribute nothing. Every output parameter of the others
      // becomes a source labelled with the step name, a dash, then the parameter label.
      for (P_ProcessTreeNode ancestorStep : ancestorSteps) {
        IProcessStepData stepData = ProcessUtility.getProcessStepData(ancestorStep.getStepDefinitionKey());
        if (stepData == null) {
          continue;
        }
        for (AbstractProcessStepOutputParameter<?> outParam : stepData.getAllOutputParameters()) {
          ProcessStepParameterSource source = ProcessStepParameterSource.createFromStep(ancestorStep.getStepUid(), outParam, ancestorStep.getName() + " - " + outParam.getLabel(), ProcessUtility.getIconIdByStepData(stepData));
          result.add(source);
        }
      }
    }
    formData.setPossibleParameterSources(result.toArray(new ProcessStepParameterSource[result.size()]));
  }

  /**
   * Returns null for any code that is not a ProcessStepCode. Tree nodes with a null key never
   * qualify as candidates themselves.
   */
  protected ProcessStepDefinitionKey getStepDefinitionKey(ICoreCode c) {
    ProcessStepDefinitionKey stepDefinitionKey = null;
    if (c instanceof ProcessStepCode) {
      stepDefinitionKey = ((ProcessStepCode) c).getStepDefinitionKey();
    }
    return stepDefinitionKey;
  }

  /**
   * Adds one row per process language whether or not stored rows exist. The name comes from
   * BsiUcText, and the instructions and both attachments from BsiUcStepLanguage; a missing row
   * leaves its fields empty. Attachments are wrapped as remote files with fixed names.
   */
  protected void loadLanguageEntries(ProcessStepDefinitionFormData formData) throws ProcessingException {
    for (Uid languageUid : ProcessUtility.getProcessLanguageUids()) {
      ProcessStepDefinitionLanguageEntryBean languageEntry = new ProcessStepDefinitionLanguageEntryBean(languageUid);

      BsiUcStepLanguage stepLanguage = JPA.get(BsiUcStepLanguage.class, UcStepLanguageKey.createEx(formData.getStepUid(), languageUid));

      BsiUcText ucText = JPA.get(BsiUcText.class, UcTextKey.createEx(formData.getStepUid(), languageUid));
      if (ucText != null) {
        languageEntry.setStepName(ucText.getText());
      }
      if (stepLanguage != null) {
        languageEntry.setInstructions(stepLanguage.getInstructions());
        if (stepLanguage.getContentHtml() != null) {
          languageEntry.setContentHtml(CoreFileUtility.createRemoteFile("document.zip", 0L, stepLanguage.getContentHtml()));
        }
        if (stepLanguage.getContentDoc() != null) {
          languageEntry.setContentDoc(CoreFileUtility.createRemoteFile("document.doc", 0L, stepLanguage.getContentDoc()));
        }
      }
      TextsTableRowData row = formData.getTextsTable().addRow();
      row.setLanguageEntryBean(languageEntry);
    }
  }

  /**
   * Synchronises names and per-language content. It returns true when a BsiUcText row was created
   * or its text changed. Language rows are rewritten for every form row, and those missing from
   * the form are deleted. BsiUcText rows are never deleted here.
   */
  protected boolean storeLanguageEntries(ProcessStepDefinitionFormData formData) throws ProcessingException {
    boolean updatedBsiText = false;

    Set<UcStepLanguageKey> existingStepLanguages = new HashSet<UcStepLanguageKey>();
    for (BsiUcStepLanguage stepLanguage : BsiUcStepLanguage.find(formData.getStepUid(), null)) {
      existingStepLanguages.add(UcStepLanguageKey.createEx(stepLanguage.getStepUid(), stepLanguage.getLanguageUid()));
    }

    for (TextsTableRowData row : formData.getTextsTable().getRows()) {
      ProcessStepDefinitionLanguageEntryBean bean = row.getLanguageEntryBean();
      // Rows without a bean are skipped, so the stored language row for that language is deleted
      // at the end.
      if (bean == null) {
        continue;
      }

      BsiUcText ucText = JPA.get(BsiUcText.class, UcTextKey.createEx(formData.getStepUid(), bean.getLanguageUid()));
      if (ucText == null) {
        ucText = ServerDomainRegistry.newJPAEntity(BsiUcText.class);
        ucText.setCompositeKey(UcTextKey.createEx(formData.getStepUid(), bean.getLanguageUid()));
        // A text row is created and persisted first, and its text is then set on that same
        // instance below.
        JPA.persist(ucText);
        updatedBsiText = true;
      }
      // The comparison handles null on either side, so a null name that is already stored causes
      // no update.
      if (CompareUtility.notEquals(ucText.getText(), bean.getStepName())) {
        ucText.setText(bean.getStepName());
        updatedBsiText = true;
      }

      byte[] html = CoreFileUtility.extractRemoteFile(bean.getContentHtml());
      byte[] doc = CoreFileUtility.extractRemoteFile(bean.getContentDoc());

      // A fresh entity overwrites the stored one, so content missing from the form clears the
      // stored content.
      BsiUcStepLanguage stepLanguage = ServerDomainRegistry.newJPAEntity(BsiUcStepLanguage.class);
      stepLanguage.setCompositeKey(UcStepLanguageKey.createEx(formData.getStepUid(), bean.getLanguageUid()));

      stepLanguage.setInstructions(bean.getInstructions());
      stepLanguage.setContentHtml(html);
      stepLanguage.setContentDoc(doc);
      JPA.persistOrOverwrite(stepLanguage);
      // The key is rebuilt from the entity's getters to match the keys collected from find.
      existingStepLanguages.remove(UcStepLanguageKey.createEx(stepLanguage.getStepUid(), stepLanguage.getLanguageUid()));
    }
    for (UcStepLanguageKey id : existingStepLanguages) {
      JPA.delete(BsiUcStepLanguage.class, id);
    }
    return updatedBsiText;
  }

  /**
   * Groups the stored bindings by input index; because the query orders by paramIndex and then
   * sortcode, each list keeps the stored order. It then adds one row for every input parameter of
   * the definition, with an empty source array when none are bound.
   */
  protected void loadBindingsTable(ProcessStepDefinitionFormData formData) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<BsiUcStepBinding> stepBindings = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepBinding.class,
        QL.select("*")
            .from("BsiUcStepBinding")
            .where(QL.eq("stepUid", binds.setUid(formData.getStepUid())))
            .orderBy("paramIndex", "sortcode"))).list();
    Map<Integer, List<BsiUcStepBinding>> stepBindingsByParamIndex = new HashMap<Integer, List<BsiUcStepBinding>>();
    for (BsiUcStepBinding stepBinding : stepBindings) {
      if (stepBinding == null) {
        continue;
      }
      List<BsiUcStepBinding> list = stepBindingsByParamIndex.get(stepBinding.getParamIndex());
      if (list == null) {
        list = new ArrayList<BsiUcStepBinding>();
        stepBindingsByParamIndex.put(stepBinding.getParamIndex(), list);
      }
      list.add(stepBinding);
    }
    BindingsTable table = formData.getBindingsTable();
    table.clearRows();
    for (AbstractProcessStepInputParameter<?> inParam : formData.getStepData().getAllInputParameters()) {
      BindingsTableRowData newRow = table.addRow();
      newRow.setInputParameter(inParam);
      newRow.setInputLabel(inParam.getLabel());
      newRow.setInputMandatory(inParam.isMandatory());
      List<ProcessStepParameterSource> sources = new ArrayList<ProcessStepParameterSource>();
      List<BsiUcStepBinding> rows = stepBindingsByParamIndex.get(inParam.getIndex());
      if (rows != null) {
        for (BsiUcStepBinding row : rows) {
          ProcessStepParameterSource source = null;
          // The case person and the case use fixed source uids instead of a step uid.
          if (CompareUtility.equals(row.getSrcStepUid(), ProcessCodeType.PROCESS_PERSON_PARAMETER_UID)) {
            source = ProcessStepParameterSource.createFromProcess(row.getSrcParamIndex(), PersonKey.DESCRIPTOR, TEXTS.get("Case") + " - " + TEXTS.get("Person"));
          }
          else if (CompareUtility.equals(row.getSrcStepUid(), ProcessCodeType.PROCESS_CASE_PARAMETER_UID)) {
            source = ProcessStepParameterSource.createFromCase(row.getSrcParamIndex(), CaseKey.DESCRIPTOR, TEXTS.get("Case"));
          }
          else {
            // Any other source uid is a step. The output parameter is looked up at the stored
            // index of that step's definition. If none exists, a warning is logged and the binding
            // is left out of the table, so a later storeBindingsTable deletes the stored row.
            ICoreCode code = CODES.getCodeType(ProcessCodeType.class).getCode(row.getSrcStepUid());
            IProcessStepData stepData = ProcessUtility.getProcessStepData(getStepDefinitionKey(code));
            AbstractProcessStepOutputParameter<?> outParam = stepData.getParameterByOutputIndex(row.getSrcParamIndex());
            if (outParam != null) {
              source = ProcessStepParameterSource.createRawFromStep(row.getSrcStepUid(), outParam);
            }
            else {
              LOG.warn("No valid source for stepKey=" + formData.getStepUid() + ", paramIndex=" + inParam.getIndex() + ", srcStepKey=" + row.getSrcStepUid() + ", srcParamIndex=" + row.getSrcParamIndex());
            }
          }
          if (source != null) {
            sources.add(source);
          }
        }
      }
      newRow.setParameterSource(sources.toArray(new ProcessStepParameterSource[sources.size()]));
    }
  }

  /**
   * Synchronises bindings. Sources are written per input parameter with sortcode 0, 1, 2 in array
   * order, so their order survives a save and reload. Rows without sources are skipped, which
   * deletes their stored bindings.
   */
  protected void storeBindingsTable(ProcessStepDefinitionFormData formData) throws ProcessingException {
    Set<UcStepBindingKey> existingStepBindings = new HashSet<UcStepBindingKey>();
    for (BsiUcStepBinding sb : BsiUcStepBinding.find(formData.getStepUid(), null, null, null)) {
      UcStepBindingKey id = UcStepBindingKey.createEx(sb.getStepUid(), sb.getParamIndex(), sb.getSrcStepUid(), sb.getSrcParamIndex());
      existingStepBindings.add(id);
    }
    BindingsTable table = formData.getBindingsTable();
    for (BindingsTableRowData row : table.getRows()) {
      AbstractProcessStepInputParameter<?> inputParameter = row.getInputParameter();
      ProcessStepParameterSource[] sources = row.getParameterSource();
      if (sources == null || sources.length == 0) {
        continue;
      }
      Uid stepUid = formData.getStepUid();
      int paramIndex = inputParameter.getIndex();
      int sortcode = 0;
      for (ProcessStepParameterSource source : sources) {
        Uid srcStepUid = source.getStepUid();
        int srcParamIndex = source.getIndex();
        BsiUcStepBinding sb = ServerDomainRegistry.newJPAEntity(BsiUcStepBinding.class);
        // The key covers the source step and source index. The same source listed twice in one row
        // overwrites itself, and its last sortcode wins.
        sb.setCompositeKey(UcStepBindingKey.createEx(stepUid, paramIndex, srcStepUid, srcParamIndex));
        sb.setSortcode(sortcode);
        sb = JPA.persistOrOverwrite(sb);
        existingStepBindings.remove(sb.getCompositeKey());
        sortcode++;
      }
    }
    for (UcStepBindingKey id : existingStepBindings) {
      JPA.delete(BsiUcStepBinding.class, id);
    }
  }

  /**
   * Lists every entry under the process in tree order, plus a pseudo end step, and adds one links
   * row for each. Stored link flags and captions are filled in only where a BsiUcStepStep exists
   * for this step and that entry.
   */
  protected void loadStepLinks(ProcessStepDefinitionFormData formData) throws ProcessingException {
    // collect code in a code row list
    ICoreCode processCode = CODES.getCodeType(ProcessCodeType.class).getCode(formData.getProcessUid());
    // Starting at level -1 leaves the process's direct children at level 0, with no padding; their
    // children get 4 spaces.
    List<CoreCodeRow> codeRows = getCodeRowsWithIndentedCodeText(-1, processCode);
    // first code row is process!
    codeRows.remove(0);
    // add pseudo end step
    CoreCodeRow endStepCodeRow = new CoreCodeRow();
    endStepCodeRow.setKey(ProcessCodeType.END_PROCESS_STEP_UID);
    endStepCodeRow.setText("(" + TEXTS.get("End") + ")");
    // The pseudo row's value is the int form of its own uid, because every row needs a value for
    // setLinkedStepDefinitionNr.
    endStepCodeRow.setValue(Uid.intValue(ProcessCodeType.END_PROCESS_STEP_UID));
    codeRows.add(endStepCodeRow);

    LinksTable table = formData.getLinksTable();
    for (CoreCodeRow codeRow : codeRows) {
      BsiUcStepStep stepStep = null;
      // A step without a uid does no lookup, so every row starts without flags or captions.
      if (formData.getStepUid() != null) {
        stepStep = JPA.get(BsiUcStepStep.class, UcStepStepKey.createEx(formData.getStepUid(), codeRow.getKey()));
      }
      // add step step
      LinksTableRowData newRow = table.addRow();
      newRow.setLinkedStep(codeRow.getKey());
      newRow.setLinkedStepDefinitionNr(codeRow.getValue().longValue());
      newRow.setLinkedStepName(codeRow.getText());
      if (stepStep != null) {
        newRow.setIsButton(stepStep.isButton());
        newRow.setIsLink(stepStep.isHyperlink());
        newRow.setLinkIdentifier(stepStep.getIdentifier());
        newRow.setOriginalLinkIdentifier(stepStep.getIdentifier());
        newRow.setIsRadioButton(stepStep.isRadioButton());
        newRow.setRadioButtonValue(stepStep.getRadioButtonValueUid());
        newRow.setSortcode(stepStep.getSortcode());
        MultiLanguageText mlt = new MultiLanguageText();
        // The caption collects the display name of every language stored for this link.
        for (BsiUcStepStepLanguage ssl : BsiUcStepStepLanguage.find(formData.getStepUid(), stepStep.getLinkedStepUid(), null)) {
          mlt.putText(ssl.getLanguageUid(), ssl.getDisplayName());
        }
        newRow.setCaption(mlt);
      }
    }
    // Null hide flags are shown as false.
    if (formData.getStepUid() != null) {
      BsiUcStep ucStep = JPA.get(BsiUcStep.class, formData.getStepUid());
      if (ucStep != null) {
        formData.getHideBackButton().setValue(BooleanUtility.nvl(ucStep.isHideBackButton()));
        formData.getHideNextButton().setValue(BooleanUtility.nvl(ucStep.isHideNextButton()));
      }
    }
  }

  /**
   * Flattens codes depth-first, placing each parent before its children. Each text is left-padded
   * to its length plus four spaces per level, and null texts stay null. For example, "Review" at
   * level 2 is padded to 14 characters.
   */
  protected List<CoreCodeRow> getCodeRowsWithIndentedCodeText(int level, ICoreCode... childCodes) {
    List<CoreCodeRow> list = new ArrayList<CoreCodeRow>();
    for (ICoreCode code : childCodes) {
      CoreCodeRow codeRow = new CoreCodeRow();
      codeRow.setKey(code.getId());
      if (code.getText() != null) {
        codeRow.setText(StringUtility.lpad(code.getText(), " ", code.getText().length() + level * 4));
      }
      codeRow.setValue(code.getValue());
      list.add(codeRow);
      if (code.getChildCodes(false).length > 0) {
        list.addAll(getCodeRowsWithIndentedCodeText(level + 1, code.getChildCodes(false)));
      }
    }
    return list;
  }

  /**
   * Synchronises links. A link row is kept only when at least one of button, link or radio button
   * is TRUE, and every other stored link is deleted. Captions are written for any row that has
   * one, regardless of those flags. The hide flags are then written to BsiUcStep.
   */
  protected void storeStepLinks(ProcessStepDefinitionFormData formData) throws ProcessingException {
    Set<UcStepStepKey> existingStepSteps = new HashSet<UcStepStepKey>();
    for (BsiUcStepStep stepStep : BsiUcStepStep.find(formData.getStepUid(), null)) {
      existingStepSteps.add(stepStep.getCompositeKey());
    }
    Set<UcStepStepLanguageKey> existingStepStepLanguages = new HashSet<UcStepStepLanguageKey>();
    for (BsiUcStepStepLanguage stepStepLanguage : BsiUcStepStepLanguage.find(formData.getStepUid(), null, null)) {
      existingStepStepLanguages.add(UcStepStepLanguageKey.createEx(stepStepLanguage.getStepUid(), stepStepLanguage.getLinkedStepUid(), stepStepLanguage.getLanguageUid()));
    }
    LinksTable table = formData.getLinksTable();
    for (LinksTableRowData row : table.getRows()) {
      // isOneOf matches only Boolean.TRUE, so null flags count as unset.
      if (CompareUtility.isOneOf(Boolean.TRUE, row.getIsButton(), row.getIsLink(), row.getIsRadioButton())) {
        BsiUcStepStep stepStep = ServerDomainRegistry.newJPAEntity(BsiUcStepStep.class);
        stepStep.setCompositeKey(UcStepStepKey.createEx(formData.getStepUid(), row.getLinkedStep()));
        stepStep.setButton(row.getIsButton());
        stepStep.setHyperlink(row.getIsLink());
        stepStep.setIdentifier(row.getLinkIdentifier());
        stepStep.setRadioButton(row.getIsRadioButton());
        stepStep.setRadioButtonValueUid(row.getRadioButtonValue());
        stepStep.setSortcode(row.getSortcode());
        stepStep = JPA.persistOrOverwrite(stepStep);
        existingStepSteps.remove(stepStep.getCompositeKey());
      }
      MultiLanguageText caption = row.getCaption();
      if (caption != null) {
        for (Entry<Uid, String> entry : caption.getTextMap().entrySet()) {
          BsiUcStepStepLanguage stepStepLanguage = ServerDomainRegistry.newJPAEntity(BsiUcStepStepLanguage.class);
          stepStepLanguage.setCompositeKey(UcStepStepLanguageKey.createEx(formData.getStepUid(), row.getLinkedStep(), entry.getKey()));
          stepStepLanguage.setDisplayName(entry.getValue());
          stepStepLanguage = JPA.persistOrOverwrite(stepStepLanguage);
          existingStepStepLanguages.remove(stepStepLanguage.getCompositeKey());
        }
      }
    }
    // delete all step links that are neither button, link nor radio button
    for (UcStepStepKey id : existingStepSteps) {
      JPA.delete(BsiUcStepStep.class, id);
    }
    // delete all bsi step 2 steps that belong to removed rows or have been removed in their language
    for (UcStepStepLanguageKey id : existingStepStepLanguages) {
      JPA.delete(BsiUcStepStepLanguage.class, id);
    }
    // save hide backbutton, hide nextbutton flag
    BsiUcStep ucStep = JPA.get(BsiUcStep.class, formData.getStepUid());
    if (ucStep != null) {
      ucStep.setHideBackButton(formData.getHideBackButton().getValue());
      ucStep.setHideNextButton(formData.getHideNextButton().getValue());
    }
  }

  /**
   * Method may be overwritten to validate the complete process.<br/>
   * A {@link ProcessingException} may be thrown if validations fails.
   *
   * @param processUid
   * @param intro
   * @throws ProcessingException
   */
  protected void validateProcessSteps(Uid processUid, String intro) throws ProcessingException {
  }

  /**
   * A node of the in-memory process tree used to search for candidate source steps. addChildNode
   * links siblings through prev and next and sets the parent.
   */
  protected class P_ProcessTreeNode {
    private final Uid m_stepUid;
    private final ProcessStepDefinitionKey m_stepDefinitionKey;
    private final String m_name;
    /**
     * Prev, next and parent are set only by addChildNode.
     */
    private P_ProcessTreeNode m_prevNode;
    private P_ProcessTreeNode m_nextNode;
    private P_ProcessTreeNode m_parentNode;
    private List<P_ProcessTreeNode> m_childNodes = new ArrayList<P_ProcessTreeNode>();

    public P_ProcessTreeNode(Uid stepUid, ProcessStepDefinitionKey stepDefinitionKey, String name) {
      m_stepUid = stepUid;
      m_stepDefinitionKey = stepDefinitionKey;
      m_name = name;
    }

    public Uid getStepUid() {
      return m_stepUid;
    }

    public ProcessStepDefinitionKey getStepDefinitionKey() {
      return m_stepDefinitionKey;
    }

    public String getName() {
      return m_name;
    }

    public P_ProcessTreeNode getPrevNode() {
      return m_prevNode;
    }

    protected void setPrevNode(P_ProcessTreeNode prevNode) {
      this.m_prevNode = prevNode;
    }

    public P_ProcessTreeNode getNextNode() {
      return m_nextNode;
    }

    protected void setNextNode(P_ProcessTreeNode nextNode) {
      this.m_nextNode = nextNode;
    }

    public P_ProcessTreeNode getParentNode() {
      return m_parentNode;
    }

    protected void setParentNode(P_ProcessTreeNode parentNode) {
      this.m_parentNode = parentNode;
    }

    public List<P_ProcessTreeNode> getChildNodes() {
      return m_childNodes;
    }

    /**
     * Links the new child after the current last child, so the order of calls defines the sibling
     * order.
     */
    public void addChildNode(P_ProcessTreeNode childNode) {
      P_ProcessTreeNode lastNode = CollectionUtility.lastElement(m_childNodes);
      if (lastNode != null) {
        lastNode.setNextNode(childNode);
        childNode.setPrevNode(lastNode);
      }
      childNode.setParentNode(this);
      m_childNodes.add(childNode);
    }

    /**
     * Collects this node and its whole subtree, parents before children. Only nodes with a key of
     * at least 100 are added, but children of a skipped node are still visited.
     */
    public List<P_ProcessTreeNode> getNodeAndAllChildNodes() {
      List<P_ProcessTreeNode> result = new ArrayList<P_ProcessTreeNode>();
      if (m_stepDefinitionKey != null && m_stepDefinitionKey.unwrap() >= 100L) {
        result.add(this);
      }
      for (P_ProcessTreeNode childNode : m_childNodes) {
        result.addAll(childNode.getNodeAndAllChildNodes());
      }
      return result;
    }

    /**
     * If this node qualifies, it adds itself and then every earlier sibling with its qualifying
     * subtree, nearest first, and the same search then repeats from the parent. A node with a null
     * key or one below 100 adds neither itself nor its earlier siblings, though the walk still
     * continues to its parent.
     */
    public List<P_ProcessTreeNode> findCandidates() {
      List<P_ProcessTreeNode> result = new ArrayList<P_ProcessTreeNode>();
      if (m_stepDefinitionKey != null && m_stepDefinitionKey.unwrap() >= 100L) {
        result.add(this);
        P_ProcessTreeNode prevNode = getPrevNode();
        while (prevNode != null) {
          result.addAll(prevNode.getNodeAndAllChildNodes());
          prevNode = prevNode.getPrevNode();
        }
      }
      P_ProcessTreeNode parentNode = getParentNode();
      if (parentNode != null) {
        result.addAll(parentNode.findCandidates());
      }
      return result;
    }

    @Override
    public String toString() {
      return "P_ProcessTreeNode [m_stepKey=" + m_stepUid + ", m_stepDefinitionKey=" + m_stepDefinitionKey + ", m_nextNode=" + m_nextNode + ", m_childNodes=" + m_childNodes + "]";
    }
  }

  /**
   * Moves each step, in array order, to the same insertion point, validating after each move and
   * reloading once at the end. Moving S1 then S2 before T yields S1, S2, T, since each one lands
   * directly before T.
   */
  @Override
  public void moveSteps(Uid processUid, Uid[] sourceStepUids, ProcessStepInsertionPointBean insertionPoint) throws ProcessingException {
    if (sourceStepUids == null) {
      return;
    }
    for (Uid sourceStepUid : sourceStepUids) {
      moveStepInternal(processUid, sourceStepUid, insertionPoint);
    }
    SERVICES.getService(IProcessDefinitionBaseService.class).reloadProcessCodeType(true, processUid);
  }

  /**
   * Moves a single step and then reloads the process code type so the new order is visible.
   */
  @Override
  public void moveStep(Uid processUid, Uid sourceStepUid, ProcessStepInsertionPointBean insertionPoint) throws ProcessingException {
    moveStepInternal(processUid, sourceStepUid, insertionPoint);
    SERVICES.getService(IProcessDefinitionBaseService.class).reloadProcessCodeType(true, processUid);
  }

}
