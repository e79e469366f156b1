/*
 * Reads and writes the stored configuration of process steps through JPA entities, turning
 * configuration objects into byte arrays with CoreUtility and back. Generic step configurations
 * live in BsiUcStepConfiguration rows. Decision steps use a BsiUcStepDecision row for the type key
 * and settings, plus one BsiUc code row and one BsiUcStepTransition row per transition, linked to
 * the step through parentUid. Go-to steps keep their target in BsiUcStep.nextStepUid. Every store
 * and create method first checks an update or create permission and throws a VetoException when it
 * fails; the load methods check nothing, but loadStepConfiguration may call storeStepConfiguration
 * when it converts a legacy value.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcText;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.text.ITranslatableText;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.AbstractConfigurableProcessDecision;
import com.drasavo.crm.shared.core.process.AbstractProcessDecision;
import com.drasavo.crm.shared.core.process.AbstractProcessStepTransition;
import com.drasavo.crm.shared.core.process.CreateProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.CustomerServiceStepConfiguration;
import com.drasavo.crm.shared.core.process.GoToStepConfiguration;
import com.drasavo.crm.shared.core.process.IDecisionSettings;
import com.drasavo.crm.shared.core.process.IProcessStepConfiguration;
import com.drasavo.crm.shared.core.process.IProcessStepConfigurationSupportService;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessDecisionConfiguration;
import com.drasavo.crm.shared.core.process.ProcessDecisionTypeKey;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.UpdateProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.WrittenCorrespondenceTemplateSelectionStepConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessStepConfigurationSupportService extends AbstractService implements IProcessStepConfigurationSupportService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessStepConfigurationSupportService.class);

  /**
   * loads the settings for the specified process step configuration.
   *
   * @param stepUid
   *          the uid of the step to load the settings for
   * @param stepConfigClass
   *          the class/type of the desired return object
   * @return the process step configuration casted to stepConfigClass or null
   */
  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public <T extends IProcessStepConfiguration> T loadStepConfiguration(Uid stepUid, Class<T> stepConfigClass) throws ProcessingException {
    // A missing class is a caller error and throws, whereas a null uid just yields null.
    if (stepConfigClass == null) {
      throw new IllegalArgumentException("Parameter 'stepConfigClass' must not be null.");
    }
    if (stepUid == null) {
      return null;
    }

    // JPA
    BsiUcStepConfiguration crmStepConfiguration = JPA.get(BsiUcStepConfiguration.class, stepUid);
    // No stored row means no configuration, so null is returned rather than an empty object.
    if (crmStepConfiguration == null) {
      return null;
    }

    T stepConfig = null;
    try {
      stepConfig = (T) CoreUtility.convertToObject(crmStepConfiguration.getData(), stepConfigClass);
    }
    catch (ProcessingException pe) {
      // A read failure is rethrown with the step uid added as context, so the log shows which
      // step's data could not be read.
      pe.addContextMessage("Couldn't read configuration for stepUid " + stepUid);
      throw pe;
    }

    // Fallback for rows whose data gives no object but whose legacyValue is non-zero: the legacy
    // long is taken as the uid of the next step. A null legacyValue counts as 0 through nvl and
    // skips this path.
    if (stepConfig == null && NumberUtility.nvl(crmStepConfiguration.getLegacyValue(), 0L) != 0) {
      // Only these two configuration types take a default next step; for example, legacyValue 42
      // becomes a CustomerServiceStepConfiguration whose defaultNextStepUid is Uid.create(42,
      // ProcessCodeType.class).
      if (stepConfigClass == CustomerServiceStepConfiguration.class) {
        CustomerServiceStepConfiguration legacyConfig = new CustomerServiceStepConfiguration();
        legacyConfig.setDefaultNextStepUid(Uid.create(crmStepConfiguration.getLegacyValue(), ProcessCodeType.class));
        stepConfig = (T) legacyConfig;
      }
      else if (stepConfigClass == WrittenCorrespondenceTemplateSelectionStepConfiguration.class) {
        WrittenCorrespondenceTemplateSelectionStepConfiguration legacyConfig = new WrittenCorrespondenceTemplateSelectionStepConfiguration();
        legacyConfig.setDefaultNextStepUid(Uid.create(crmStepConfiguration.getLegacyValue(), ProcessCodeType.class));
        stepConfig = (T) legacyConfig;
      }
      else {
        // Any other type cannot hold the legacy value, so it is only logged and null is returned.
        LOG.warn("Don't know how to convert legacyValue '" + crmStepConfiguration.getLegacyValue() + "' to " + stepConfigClass.getName());
      }

      if (stepConfig != null) {
        // Writing the converted object back stores its serialized form and resets legacyValue to
        // 0, so the conversion runs once per step; it needs update permission and can throw a
        // VetoException from within a load.
        storeStepConfiguration(stepUid, stepConfig);
      }
    }

    return stepConfig;
  }

  @Override
  public <T extends IProcessStepConfiguration> void storeStepConfiguration(Uid stepUid, T stepConfig) throws ProcessingException {
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(stepUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // A null configuration, or one reporting isNull, deletes the row instead of storing an empty
    // payload.
    if (stepConfig == null || stepConfig.isNull()) {
      JPA.delete(BsiUcStepConfiguration.class, stepUid);
    }
    else {
      byte[] serializedData;
      serializedData = CoreUtility.convertToByte(stepConfig);
      BsiUcStepConfiguration stepConfiguration = JPA.get(BsiUcStepConfiguration.class, stepUid);
      // The row is created on first store, keyed by the step uid.
      if (stepConfiguration == null) {
        // JPA
        stepConfiguration = ServerDomainRegistry.newJPAEntity(BsiUcStepConfiguration.class);
        stepConfiguration.setKey(stepUid);
        JPA.persist(stepConfiguration);
      }
      // Clearing legacyValue means the legacy fallback in loadStepConfiguration has nothing to
      // convert once real data exists.
      stepConfiguration.setLegacyValue(0L);
      stepConfiguration.setData(serializedData);
    }
  }

  /**
   * Note: the returned settings in
   * {@see ProcessDecisionConfiguration#getDecisionSettings()} may be
   * <code>null</code>, e.g. if the decision isn't configurable or an error
   * occured during settings retrieval.
   */
  @Override
  @SuppressWarnings("unchecked")
  public ProcessDecisionConfiguration loadDecisionStepConfiguration(Uid stepUid) throws ProcessingException {
    // decision type
    // JPA
    CoreBinds binds = new CoreBinds();
    // The decision type is read through min() over the BsiUcStepDecision rows keyed by this step,
    // so the query is an aggregate with a single result.
    ProcessDecisionTypeKey decisionTypeKey = binds.applyQueryParameters(JPA.createSQL92Query(ProcessDecisionTypeKey.class,
        QL.select(QL.min("decisionTypeKey")).
            from("BsiUcStepDecision").
            where(QL.eq("key", binds.setUid(stepUid)))
        )).
        uniqueResult();

    BsiUcStepTransition_aliased stepTransition = new BsiUcStepTransition_aliased("st");
    BsiUc_aliased uc = new BsiUc_aliased("uc");
    // binds is reused across the queries, so it is cleared before each new statement to drop the
    // previous uid parameter.
    binds.clear();
    // Finds the transition flagged as default among the transition rows whose BsiUc parentUid is
    // this step; max() reduces several flagged rows to one value.
    String defaultTransition = binds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(QL.max(stepTransition.transitionValue)).
        from(stepTransition.TABLE).
        join(uc.TABLE, QL.eq(uc.key, stepTransition.key)).
        where(QL.eq(stepTransition.defaultTransition, 1L), QL.eq(uc.parentUid, binds.setUid(stepUid)))
        )).
        uniqueResult();

    ProcessDecisionConfiguration stepConfig = new ProcessDecisionConfiguration();
    stepConfig.setDecisionTypeKey(decisionTypeKey);
    stepConfig.setDefaultTransitionValue(defaultTransition);

    AbstractProcessDecision decision = ProcessUtility.getProcessDecision(stepConfig.getDecisionTypeKey());
    // Settings are only loaded for configurable decisions, and any failure, runtime errors
    // included, is logged and leaves the settings null so the rest of the configuration still
    // loads.
    if (ProcessUtility.isConfigurableDecision(decision)) {
      @SuppressWarnings("rawtypes")
      AbstractConfigurableProcessDecision configurableDecision = (AbstractConfigurableProcessDecision) decision;
      try {
        IDecisionSettings settings = configurableDecision.loadDecisionSettings(stepUid);
        stepConfig.setDecisionSettings(settings);
      }
      catch (Throwable t) {
        LOG.warn("Error while loading decision settings for " + stepUid + ". Settings will not be available.", t);
      }
    }

    // transitions
    // JPA
    binds.clear();
    // Loads every transition of the step through the same BsiUc join on parentUid, this time
    // without the default filter.
    List<BsiUcStepTransition> stepTransitions = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepTransition.class,
        QL.select().
        from(stepTransition.TABLE).
        join(uc.TABLE, QL.eq(stepTransition.key, uc.key)).
        where(QL.eq(uc.parentUid, binds.setUid(stepUid)))
        )).
        list();

    // Maps transition value to the transition's own uid; if two rows share a value, the later one
    // in the list wins.
    Map<String, Uid> transitionStepUids = new HashMap<>();
    for (BsiUcStepTransition st : stepTransitions) {
      transitionStepUids.put(st.getTransitionValue(), st.getKey());
    }
    stepConfig.setTransitionStepUids(transitionStepUids);

    return stepConfig;
  }

  /**
   * Creates or reuses, for each transition the decision type defines, a BsiUc code row, its
   * translated texts and a BsiUcStepTransition row. Uids the caller supplies in
   * getTransitionStepUids are reused, so repeated calls update existing rows instead of adding new
   * ones.
   */
  @Override
  public void createDecisionStepConfiguration(Uid stepUid, ProcessDecisionConfiguration stepConfig) throws ProcessingException {
    // access rights
    if (!CoreAccess.check(new CreateProcessDefinitionPermission(stepUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // The transitions come from the decision type, not from the passed map; map entries whose
    // value matches no transition are ignored.
    AbstractProcessDecision decision = ProcessUtility.getProcessDecision(stepConfig.getDecisionTypeKey());
    // counter becomes the sort code, so transitions keep the order in which the decision returns
    // them: the first gets 0, the second 1.
    int counter = 0;
    for (AbstractProcessStepTransition transition : decision.getTransitions()) {
      //Insert transition uc entity
      Uid transitionUid = null;
      if (stepConfig.getTransitionStepUids() != null) {
        transitionUid = stepConfig.getTransitionStepUids().get(transition.getTransitionValue());
      }
      @SuppressWarnings("deprecation")
      String globalKey = SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey();
      Uid ownerPartitionUid = PartitionCodeType.MasterPartitionCode.UID;

      BsiUc uc = null;
      // JPA
      if (transitionUid != null) {
        uc = JPA.get(BsiUc.class, transitionUid);
      }
      if (uc == null) {
        // JPA
        uc = ServerDomainRegistry.newJPAEntity(BsiUc.class);
        // Without a supplied uid a new one is drawn from the BSI_SEQ sequence; a supplied uid
        // whose row is missing is kept, so the caller's mapping still points at the new row.
        if (transitionUid == null) {
          transitionUid = Uid.create(JPA.generateSequenceNextValue("BSI_SEQ"), ProcessCodeType.class);
        }
        uc.setKey(transitionUid);
        transitionUid = uc.getKey();
      }

      // Code type 45831 and decimal value 2 are the same criteria storeDecisionStepConfiguration
      // uses to find this step's transition rows, so both places must change together.
      uc.setCodeType(45831L);
      uc.setActive(true);
      uc.setSortcode(counter);
      uc.setParentUid(stepUid);
      uc.setValueDecimal(DECIMAL.create(2L));
      uc.setPartitionUid(ownerPartitionUid);
      uc.setGlobalKey(globalKey);

      // JPA
      JPA.persistOrOverwrite(uc);

      // translatable texts
      ITranslatableText name = transition.getName();
      if (name != null) {
        // One text row per process language; a language whose translation has no text gets no row,
        // and an existing row is overwritten.
        for (Uid languageUid : ProcessUtility.getProcessLanguageUids()) {
          String translatedName = name.translate(languageUid);
          if (StringUtility.hasText(translatedName)) {
            // JPA
            BsiUcText ucText = JPA.get(BsiUcText.class, UcTextKey.createEx(transitionUid, languageUid));
            if (ucText == null) {
              // JPA
              ucText = ServerDomainRegistry.newJPAEntity(BsiUcText.class);
              ucText.setCompositeKey(UcTextKey.createEx(transitionUid, languageUid));
              JPA.persist(ucText);
            }
            ucText.setText(translatedName);
          }
        }
      }

      // Insert stepTransition entity
      // JPA
      BsiUcStepTransition stepTransition = JPA.get(BsiUcStepTransition.class, transitionUid);
      if (stepTransition == null) {
        // JPA
        stepTransition = ServerDomainRegistry.newJPAEntity(BsiUcStepTransition.class);
        stepTransition.setKey(transitionUid);
        JPA.persist(stepTransition);
      }

      stepTransition.setTransitionValue(transition.getTransitionValue());
      // A transition is marked default when its value equals the configured default transition
      // value; the others are marked non-default.
      stepTransition.setDefaultTransition(CompareUtility.equals(transition.getTransitionValue(), stepConfig.getDefaultTransitionValue()));

      counter++;
    }
  }

  /**
   * Stores the decision type, the default flag on the existing transitions and the decision's
   * settings; it does not create transition rows, which createDecisionStepConfiguration does.
   */
  @Override
  public void storeDecisionStepConfiguration(final Uid stepUid, ProcessDecisionConfiguration stepConfig) throws ProcessingException {
    // access rights
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(stepUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    BsiUcStepDecision stepDecision = JPA.get(BsiUcStepDecision.class, stepUid);

    // throw an exception if old and new decision type keys are incompatible
    if (stepDecision != null && stepDecision.getDecisionTypeKey() != null && CompareUtility.notEquals(stepDecision.getDecisionTypeKey(), stepConfig.getDecisionTypeKey())) {
      // Once a type key is stored it can only be set again to the same key; a row without a key
      // accepts any.
      throw new IllegalStateException("Changing of decision type is not allowed! [old=" + stepDecision.getDecisionTypeKey() + ", new=" + stepConfig.getDecisionTypeKey() + "]");
    }

    // persist decisions (set default or not)
    CoreBinds binds = new CoreBinds();
    // A single update sets defaultTransition true on the transition whose value matches the new
    // default and false on every other transition of this step, selected by parentUid together
    // with the code type and decimal value written at creation.
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiUcStepTransition").
        // JPA
        set("defaultTransition",
            QL.caseWhen("transitionValue").
            when(binds.setString(stepConfig.getDefaultTransitionValue()), QL.TRUE).
            otherwise(QL.FALSE)
            ).
        where(QL.in("key",
            QL.select("key").
            from("BsiUc").
            where(QL.eq("codeType", 45831L),
                QL.eq("valueDecimal", 2L),
                QL.eq("parentUid", binds.setUid(stepUid)))
            ))
        )).
        executeUpdate();

    // The decision row is created on first store, keyed by the step uid.
    if (stepDecision == null) {
      // JPA
      stepDecision = ServerDomainRegistry.newJPAEntity(BsiUcStepDecision.class);
      stepDecision.setKey(stepUid);
      JPA.persist(stepDecision);
    }
    stepDecision.setDecisionTypeKey(stepConfig.getDecisionTypeKey());

    // store settings
    AbstractProcessDecision decision = ProcessUtility.getProcessDecision(stepConfig.getDecisionTypeKey());
    // Only configurable decisions receive settings, and errors from that call are not caught here,
    // so they propagate to the caller.
    if (ProcessUtility.isConfigurableDecision(decision)) {
      @SuppressWarnings("rawtypes")
      AbstractConfigurableProcessDecision configurableDecision = (AbstractConfigurableProcessDecision) decision;
      configurableDecision.storeDecisionSettings(stepUid, stepConfig.getDecisionSettings());
    }
  }

  @Override
  public IDecisionSettings loadDecisionSettings(Uid stepUid) throws ProcessingException {
    BsiUcStepDecision sd = JPA.get(BsiUcStepDecision.class, stepUid);
    // Without a decision row or serialized data there are no settings.
    if (sd == null || sd.getData() == null) {
      return null;
    }

    IDecisionSettings result = null;
    try {
      // Data that cannot be read is logged and null is returned, which
      // loadDecisionStepConfiguration also treats as "no settings".
      result = (IDecisionSettings) CoreUtility.convertToObject(sd.getData(), IDecisionSettings.class);
    }
    catch (ProcessingException pe) {
      LOG.error("Couldn't read decision configuration for stepUid " + stepUid, pe);
    }

    return result;
  }

  @Override
  public void storeDecisionSettings(Uid stepUid, IDecisionSettings settings) throws ProcessingException {
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(stepUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // If no decision row exists yet nothing is written, so storeDecisionStepConfiguration must
    // have created the row first.
    byte[] serializedData = CoreUtility.convertToByte(settings);

    BsiUcStepDecision stepDecision = JPA.get(BsiUcStepDecision.class, stepUid);
    if (stepDecision != null) {
      stepDecision.setData(serializedData);
    }
  }

  @Override
  public GoToStepConfiguration loadGoToStepConfiguration(Uid stepUid) throws ProcessingException {
    // An object is returned in every case; with no step row the next step uid stays unset.
    GoToStepConfiguration stepConfig = new GoToStepConfiguration();
    // JPA
    BsiUcStep step = JPA.get(BsiUcStep.class, stepUid);
    if (step != null) {
      stepConfig.setNextStepUid(step.getNextStepUid());
    }
    return stepConfig;
  }

  @Override
  public void storeGoToStepConfiguration(Uid stepUid, GoToStepConfiguration stepConfig) throws ProcessingException {
    // Unlike the other store methods nothing is created here; only the nextStepUid of the loaded
    // step row changes.
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(stepUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // JPA
    BsiUcStep step = JPA.get(BsiUcStep.class, stepUid);

    // set nextStepUid
    step.setNextStepUid(stepConfig.getNextStepUid());
  }
}
