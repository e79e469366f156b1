/*
 * Copies a process definition into new keys: the process code row, the step and transition code
 * rows beneath it, and the rows that hang off each of them. duplicate() walks the code list it
 * gets for the source process in sibling order. For each code row that has a decimal value, it
 * copies the row with its texts, then uses that value to pick the process, step or transition
 * copy. Every key goes through getTargetUid, whose shared map gives each source key one new
 * sequence key, so references between steps point at the same copies whichever is visited first.
 * Each copied entity is fully loaded, detached, rekeyed and persisted again; at the end the
 * process code type is reloaded for the new process key.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcPartition;
import com.drasavo.crm.server.core.configuration.code.BsiUcText;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcPartitionKey;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.AbstractConfigurableProcessDecision;
import com.drasavo.crm.shared.core.process.AbstractProcessDecision;
import com.drasavo.crm.shared.core.process.IDecisionSettings;
import com.drasavo.crm.shared.core.process.IProcessDuplicator;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessDecisionTypeKey;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.ProcessVersion;
import com.drasavo.crm.shared.core.process.UcProcessInfoKey;
import com.drasavo.crm.shared.core.process.UcProcessInfoListKey;
import com.drasavo.crm.shared.core.process.UcProcessLanguageKey;
import com.drasavo.crm.shared.core.process.UcProcessRoutingKey;
import com.drasavo.crm.shared.core.process.UcStepBindingKey;
import com.drasavo.crm.shared.core.process.UcStepFunctionKey;
import com.drasavo.crm.shared.core.process.UcStepLanguageKey;
import com.drasavo.crm.shared.core.process.UcStepStepKey;
import com.drasavo.crm.shared.core.process.UcStepStepLanguageKey;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.FetchType;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds per-copy state in m_idMapping, so one instance should serve one duplicate() call; a second
 * call would reuse the keys from the first and overwrite those copies.
 */
public class ProcessDuplicator implements IProcessDuplicator {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessDuplicator.class);
  private final Uid m_sourceProcessUid;
  private final String m_targetPrimaryProcessId;
  private final ProcessVersion m_targetVersion;
  private final MultiLanguageText m_targetName;
  /**
   * Source key to copied key, filled lazily by getTargetUid and read by every copy method and by
   * decision settings through the public getTargetUid.
   */
  private final Map<Uid, Uid> m_idMapping;

  /**
   * A null source key is accepted with a warning, and duplicate() then returns null. A null
   * version is replaced by a default ProcessVersion, so duplicateProcessImpl can always read a
   * version string.
   */
  public ProcessDuplicator(Uid sourceProcessUid, String targetPrimaryProcessId, ProcessVersion targetVersion, MultiLanguageText targetName) {
    m_idMapping = new HashMap<Uid, Uid>();
    if (sourceProcessUid == null) {
      LOG.warn("Parameter 'sourceProcessUid' is null - duplicate() method will have no effect!");
    }
    if (targetVersion == null) {
      targetVersion = new ProcessVersion();
    }
    m_sourceProcessUid = sourceProcessUid;
    m_targetPrimaryProcessId = targetPrimaryProcessId;
    m_targetVersion = targetVersion;
    m_targetName = targetName;
  }

  @Override
  public Uid duplicate() throws ProcessingException {
    if (m_sourceProcessUid == null) {
      return null;
    }
    // The result drives the copy order; a step or parent that appears later is still mapped
    // consistently because getTargetUid reserves its key when first referenced.
    List<Uid> allChildren = SERVICES.getService(IPartitionedCodeTypeService.class).getAllChildrenOrderedBySiblings(ProcessCodeType.class, m_sourceProcessUid, false);
    for (Uid childUid : allChildren) {
      BsiUc uc = JPA.get(BsiUc.class, childUid);
      // Code rows without a decimal value are skipped entirely, so not even their code row or
      // texts are copied.
      if (uc != null && uc.getValueDecimal() != null) {
        Uid uid = uc.getKey();
        // The code row is copied before the type-specific rows because duplicateProcessImpl
        // finally reads the copied BsiUc at the target key to set its shortcut.
        duplicateUcImpl(uid, uc.getParentUid());

        // The decimal value selects the kind: 1 copies process rows, 2 copies transition rows, and
        // 100 or more copies step rows (150, for example, is a step). Any other value, such as 0
        // or 50, gets only the code row and texts.
        long calcValue = uc.getValueDecimal().longValue();
        if (calcValue == 1L) {
          duplicateProcessImpl(uid);
        }
        if (calcValue >= 100L) {
          duplicateStepImpl(uid);
        }
        if (calcValue == 2L) {
          duplicateTransitionImpl(uid);
        }
      }
    }// end-for
    // update process code type
    SERVICES.getService(IProcessDefinitionBaseService.class).reloadProcessCodeType(true, new Uid[] {getTargetUid(m_sourceProcessUid)});
    return getTargetUid(m_sourceProcessUid);
  }

  /**
   * The root process copy keeps the source's own parent and is stored inactive; every other copy
   * is re-parented under the mapped parent and stored active. Each copy gets a fresh global key.
   */
  protected void duplicateUcImpl(Uid sourceUid, Uid sourceParentUid) throws ProcessingException {
    boolean isProcess = CompareUtility.equals(sourceUid, m_sourceProcessUid);

    Uid targetUid = getTargetUid(sourceUid);
    Uid targetParentUid;
    Boolean active;
    if (isProcess) {
      targetParentUid = sourceParentUid;
      active = Boolean.FALSE;
    }
    else {
      targetParentUid = getTargetUid(sourceParentUid);
      active = Boolean.TRUE;
    }

    String targetGlobalKey = SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey();

    BsiUc uc = JPA.get(BsiUc.class, sourceUid);
    loadCompleteBeanAndDetach(uc);
    uc.setKey(targetUid);
    uc.setActive(active);
    uc.setParentUid(targetParentUid);
    uc.setGlobalKey(targetGlobalKey);
    uc = JPA.persistOrOverwrite(uc);

    if (isProcess) {
      // Partition overrides are copied only for the root process and never for the master
      // partition; copied overrides take the same inactive flag as the root.
      for (BsiUcPartition ucOverride : BsiUcPartition.find(sourceUid, null)) {
        if (!PartitionCodeType.isMasterPartition(ucOverride.getPartitionUid())) {
          loadCompleteBeanAndDetach(ucOverride);
          ucOverride.setCompositeKey(UcPartitionKey.createEx(targetUid, ucOverride.getPartitionUid()));
          ucOverride.setActive(active);
          ucOverride = JPA.persistOrOverwrite(ucOverride);
        }
      }
    }

    // Texts are copied for every language under the new key; duplicateProcessImpl may later
    // overwrite or delete them.
    for (BsiUcText ucText : BsiUcText.find(sourceUid, null)) {
      loadCompleteBeanAndDetach(ucText);
      ucText.setCompositeKey(UcTextKey.createEx(targetUid, ucText.getLanguageUid()));
      ucText = JPA.persistOrOverwrite(ucText);
    }
  }

  /**
   * Copies the process row, its language rows, info rows, info list rows and routing rows, each
   * rekeyed to the target process. It then either gives the copy a new identity and name or
   * validates the requested version.
   */
  protected void duplicateProcessImpl(Uid sourceUid) throws ProcessingException {
    Uid targetUid = getTargetUid(sourceUid);
    BsiUcProcess process = JPA.get(BsiUcProcess.class, sourceUid);
    loadCompleteBeanAndDetach(process);
    process.setKey(targetUid);
    process = JPA.persistOrOverwrite(process);

    for (BsiUcProcessLanguage language : BsiUcProcessLanguage.find(sourceUid, null)) {
      loadCompleteBeanAndDetach(language);
      language.setCompositeKey(UcProcessLanguageKey.createEx(targetUid, language.getLanguageUid()));
      language = JPA.persistOrOverwrite(language);
    }

    for (BsiUcProcessInfo info : BsiUcProcessInfo.find(sourceUid, null)) {
      loadCompleteBeanAndDetach(info);
      info.setCompositeKey(UcProcessInfoKey.createEx(targetUid, info.getAttributeUid()));
      info = JPA.persistOrOverwrite(info);
    }

    // Info list rows nest the info key, so the process part of that inner key is rekeyed while the
    // attribute and value keys stay as they are.
    for (BsiUcProcessInfoList infoList : BsiUcProcessInfoList.find(null, sourceUid, null, null)) {
      loadCompleteBeanAndDetach(infoList);
      infoList.setCompositeKey(UcProcessInfoListKey.createEx(UcProcessInfoKey.createEx(targetUid, infoList.getAttributeUid()), infoList.getAttributeValueKey()));
      infoList = JPA.persistOrOverwrite(infoList);
    }

    for (BsiUcProcessRouting routing : BsiUcProcessRouting.find(sourceUid, null, null, null, null, null)) {
      if (routing == null) {
        continue;
      }
      loadCompleteBeanAndDetach(routing);
      routing.setCompositeKey(UcProcessRoutingKey.createEx(targetUid,
          routing.getCompanyKey(),
          routing.getPersonKey(),
          routing.getEmotionUid(),
          routing.getForwardTypeUid(),
          routing.getProcessRoutingUid()));
      routing = JPA.persistOrOverwrite(routing);
    }

    // Without a target primary process id the copy becomes a separate process with a random
    // primary process id. With one, it stays a version of that process.
    if (m_targetPrimaryProcessId == null) {
      // new primary process id
      process.setPrimaryProcessId(UUID.randomUUID().toString());

      // update bsi_uc_text table
      if (m_targetName != null) {
        // Only languages present in the new name are overwritten, each cut to the first 250
        // characters. Languages missing from the map keep the text copied from the source. A
        // language is overwritten only if a copied text row exists for it.
        for (Map.Entry<Uid, String> entry : m_targetName.getTextMap().entrySet()) {
          BsiUcText ucText = JPA.get(BsiUcText.class, UcTextKey.createEx(targetUid, entry.getKey()));
          if (ucText != null) {
            ucText.setText(StringUtility.substring(entry.getValue(), 0, 250));
          }
        }
        // clean up; delete bsi_uc_text with empty texts
        for (BsiUcText ucText : BsiUcText.find(targetUid, null)) {
          if (!StringUtility.hasText(ucText.getText())) {
            JPA.delete(ucText);
          }
        }
      }
    }
    else {
      // Checks the target version against the given primary process id before the version string
      // is written.
      SERVICES.getService(IProcessDefinitionBaseService.class).checkUniqueVersion(m_targetPrimaryProcessId, null, m_targetVersion);
    }

    // update version string
    JPA.get(BsiUc.class, targetUid).setShortcut(m_targetVersion.getVersionString());
  }

  /**
   * Copies one step's rows under its mapped key: language rows, decision with its settings,
   * configuration, functions, bindings, links to other steps with their texts, and finally its
   * next-step reference.
   */
  @SuppressWarnings("unchecked")
  protected void duplicateStepImpl(Uid sourceUid) throws ProcessingException {
    Uid targetUid = getTargetUid(sourceUid);
    BsiUcStep step = JPA.get(BsiUcStep.class, sourceUid);
    loadCompleteBeanAndDetach(step);
    step.setKey(targetUid);
    step = JPA.persistOrOverwrite(step);

    for (BsiUcStepLanguage language : BsiUcStepLanguage.find(sourceUid, null)) {
      loadCompleteBeanAndDetach(language);
      language.setCompositeKey(UcStepLanguageKey.createEx(targetUid, language.getLanguageUid()));
      language = JPA.persistOrOverwrite(language);
    }

    BsiUcStepDecision stepDecision = JPA.get(BsiUcStepDecision.class, sourceUid);
    if (stepDecision != null) {
      // The decision type key and the data are read while the entity is still attached, so both
      // are available after detaching.
      ProcessDecisionTypeKey decisionTypeKey = stepDecision.getDecisionTypeKey();
      // load the data before detaching
      stepDecision.getData();
      loadCompleteBeanAndDetach(stepDecision);
      stepDecision.setKey(targetUid);
      stepDecision = JPA.persistOrOverwrite(stepDecision);

      // Settings of configurable decisions may hold step keys, so they are reloaded from the
      // copied row and passed this duplicator to remap through getTargetUid before being stored
      // again.
      AbstractProcessDecision decision = ProcessUtility.getProcessDecision(decisionTypeKey);
      if (ProcessUtility.isConfigurableDecision(decision)) {
        AbstractConfigurableProcessDecision<IDecisionSettings> configurableDecision = (AbstractConfigurableProcessDecision<IDecisionSettings>) decision;
        IDecisionSettings settings = configurableDecision.loadDecisionSettings(targetUid);
        if (settings != null) {
          settings.updateDecisionSettingsAfterDuplicate(this);
          configurableDecision.storeDecisionSettings(targetUid, settings);
        }
      }
    }

    BsiUcStepConfiguration stepConfiguration = JPA.get(BsiUcStepConfiguration.class, sourceUid);
    if (stepConfiguration != null) {
      loadCompleteBeanAndDetach(stepConfiguration);
      stepConfiguration.setKey(targetUid);
      stepConfiguration = JPA.persistOrOverwrite(stepConfiguration);
    }

    for (BsiUcStepFunction function : BsiUcStepFunction.find(sourceUid, null)) {
      // Function rows are recreated as new entities that carry only the composite key; no other
      // column of the source row is carried over.
      BsiUcStepFunction stepFunction = ServerDomainRegistry.newJPAEntity(BsiUcStepFunction.class);
      stepFunction.setCompositeKey(UcStepFunctionKey.createEx(targetUid, function.getFunctionUid()));
      JPA.persist(stepFunction);
    }

    for (BsiUcStepBinding stepBinding : BsiUcStepBinding.find(sourceUid, null, null, null)) {
      loadCompleteBeanAndDetach(stepBinding);
      // Both ends of a binding are remapped. A source step not yet copied gets its key reserved
      // here, and that step's own copy later reuses it.
      stepBinding.setCompositeKey(UcStepBindingKey.createEx(
          getTargetUid(stepBinding.getStepUid()),
          stepBinding.getParamIndex(),
          getTargetUid(stepBinding.getSrcStepUid()),
          stepBinding.getSrcParamIndex()));
      stepBinding = JPA.persistOrOverwrite(stepBinding);
    }

    for (BsiUcStepStep stepStep : BsiUcStepStep.find(sourceUid, null)) {
      loadCompleteBeanAndDetach(stepStep);
      stepStep.setCompositeKey(UcStepStepKey.createEx(
          getTargetUid(stepStep.getStepUid()),
          getTargetUid(stepStep.getLinkedStepUid())));
      stepStep = JPA.persistOrOverwrite(stepStep);
    }

    for (BsiUcStepStepLanguage stepStepLanguage : BsiUcStepStepLanguage.find(sourceUid, null, null)) {
      loadCompleteBeanAndDetach(stepStepLanguage);
      stepStepLanguage.setCompositeKey(UcStepStepLanguageKey.createEx(
          getTargetUid(stepStepLanguage.getStepUid()),
          getTargetUid(stepStepLanguage.getLinkedStepUid()),
          stepStepLanguage.getLanguageUid()));
      stepStepLanguage = JPA.persistOrOverwrite(stepStepLanguage);
    }

    // The next-step reference is mapped last; the end step key passes through getTargetUid
    // unchanged.
    if (step.getNextStepUid() != null) {
      step.setNextStepUid(getTargetUid(step.getNextStepUid()));
    }
  }

  /**
   * Transitions have a single row, copied under the mapped key.
   */
  protected void duplicateTransitionImpl(Uid sourceUid) throws ProcessingException {
    Uid targetUid = getTargetUid(sourceUid);
    BsiUcStepTransition stepTransition = JPA.get(BsiUcStepTransition.class, sourceUid);
    loadCompleteBeanAndDetach(stepTransition);
    stepTransition.setKey(targetUid);
    stepTransition = JPA.persistOrOverwrite(stepTransition);
  }

  protected void loadCompleteBeanAndDetach(IPersistenceEntity<?> entity) {
    if (entity == null) {
      return;
    }
    Class<?> entityClass = entity.getClass();
    for (Method m : entityClass.getMethods()) {
      if (m.isAnnotationPresent(Column.class)) {
        Basic basicAnnotation = m.getAnnotation(Basic.class);
        if (basicAnnotation != null) {
          if (basicAnnotation.fetch() == FetchType.LAZY && m.getParameterTypes().length <= 0 && m.getReturnType() != null) {
            try {
              m.invoke(entity);
            }
            catch (Throwable t) {
              LOG.warn("Exception during invoking getter method on a bean", t);
            }
          }
        }
      }
    }
    JPA.detach(entity);
  }

  /**
   * Returns null for null and keeps the three fixed process code keys unchanged. Any other key is
   * looked up in m_idMapping, and on a miss a new key is drawn from the BSI_SEQ sequence and
   * remembered. Asking twice for the same source key therefore gives the same target key.
   */
  public Uid getTargetUid(Uid sourceUid) throws ProcessingException {
    if (sourceUid == null) {
      return sourceUid;
    }
    // hardcoded codes/UIDs should not be re-mapped
    if (CompareUtility.equals(sourceUid, ProcessCodeType.END_PROCESS_STEP_UID)) {
      return sourceUid;
    }
    else if (CompareUtility.equals(sourceUid, ProcessCodeType.PROCESS_PERSON_PARAMETER_UID)) {
      return sourceUid;
    }
    else if (CompareUtility.equals(sourceUid, ProcessCodeType.PROCESS_CASE_PARAMETER_UID)) {
      return sourceUid;
    }
    else {
      Uid targetUid = m_idMapping.get(sourceUid);
      if (targetUid == null) {
        targetUid = Uid.create(JPA.generateSequenceNextValue("BSI_SEQ"), ProcessCodeType.class);
        m_idMapping.put(sourceUid, targetUid);
      }
      return targetUid;
    }
  }

}
