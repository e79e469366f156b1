package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeChooseStepData;
import com.drasavo.crm.shared.core.process.report.WrittenCorrespondenceReviewPlainTextStepData;
import com.drasavo.crm.shared.core.process.report.WrittenCorrespondenceTemplateReviewStepData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

/**
 * Helpers of the process definitions: the step types (step data classes by definition key), the
 * decision types, the kinds of steps and the conversion of process times.
 */
public final class ProcessUtility {
  /**
   * Held as long and cast to int when returned; the largest value, 86400, fits easily.
   */
  private static final long SECONDS_PER_MINUTE = 60L;
  private static final long SECONDS_PER_HOUR = 3600L;
  private static final long SECONDS_PER_DAY = 86400L;

  /**
   * Step data classes by definition key, in registration order. They are filled once in the static
   * block and only read afterwards. Registering the same key twice keeps the later class.
   */
  private static final Map<ProcessStepDefinitionKey, Class<? extends AbstractProcessStepData>> s_stepDataClasses = new LinkedHashMap<ProcessStepDefinitionKey, Class<? extends AbstractProcessStepData>>();
  private static final Map<ProcessDecisionTypeKey, Class<? extends AbstractProcessDecision>> s_decisionClasses = new LinkedHashMap<ProcessDecisionTypeKey, Class<? extends AbstractProcessDecision>>();

  static {
    // A step type left out here makes createStepDataCopy and getIconIdByStepDefinitionKey return
    // null for its key.
    registerStepData(CaseProcessUnknownStepData.class);
    registerStepData(CustomerServiceStepData.class);
    registerStepData(GoToStepData.class);
    registerStepData(HtmlContentStepData.class);
    registerStepData(ProcessDecisionStepData.class);
    registerStepData(ProcessSearchPersonStepData.class);
    registerStepData(ProcessSwitchUserStepData.class);
    registerStepData(KnowledgeChooseStepData.class);
    registerStepData(WrittenCorrespondenceReviewPlainTextStepData.class);
    registerStepData(WrittenCorrespondenceTemplateReviewStepData.class);
    // Decision types are registered directly under the decision class's own DECISION_TYPE_KEY.
    s_decisionClasses.put(ProcessDecideBySearch.DECISION_TYPE_KEY, ProcessDecideBySearch.class);
  }

  private ProcessUtility() {
  }

  private static void registerStepData(Class<? extends AbstractProcessStepData> c) {
    s_stepDataClasses.put(AbstractProcessStepData.getDefinitionKey(c), c);
  }

  /**
   * @return the languages the process texts are kept in (the languages of the language code type)
   */
  public static Uid[] getProcessLanguageUids() {
    List<Uid> list = new ArrayList<Uid>();
    for (ICode<?> code : new LanguageCodeType().getCodes()) {
      if (code.getId() instanceof Uid) {
        list.add((Uid) code.getId());
      }
    }
    return list.toArray(new Uid[list.size()]);
  }

  /**
   * @return a new step data of the step type, null if the key is unknown
   */
  public static AbstractProcessStepData createStepDataCopy(ProcessStepDefinitionKey stepDefinitionKey) {
    // Each call returns a new instance. A null key finds no class, so it also yields null.
    Class<? extends AbstractProcessStepData> c = s_stepDataClasses.get(stepDefinitionKey);
    return c != null ? getProcessStepData(c) : null;
  }

  /**
   * Same as createStepDataCopy, returned as the interface type.
   */
  public static IProcessStepData getProcessStepData(ProcessStepDefinitionKey stepDefinitionKey) {
    return createStepDataCopy(stepDefinitionKey);
  }

  /**
   * The class needs an accessible no-argument constructor. Any failure while creating it is
   * rethrown as IllegalArgumentException, with the cause kept.
   */
  public static <T extends IProcessStepData> T getProcessStepData(Class<T> stepDataClass) {
    try {
      return stepDataClass.newInstance();
    }
    catch (Exception e) {
      throw new IllegalArgumentException("cannot create step data " + stepDataClass.getName(), e);
    }
  }

  /**
   * Looks up the step service on every call; nothing is cached here.
   */
  public static IProcessData getProcessData(Uid processUid) throws ProcessingException {
    return SERVICES.getService(IProcessStepService.class).getProcessData(processUid);
  }

  /**
   * @return a new decision of the decision type, null if the type is unknown
   */
  public static AbstractProcessDecision getProcessDecision(ProcessDecisionTypeKey decisionTypeKey) {
    // A null or unregistered key returns null, but a registered class that cannot be created
    // throws.
    Class<? extends AbstractProcessDecision> c = s_decisionClasses.get(decisionTypeKey);
    if (c == null) {
      return null;
    }
    try {
      return c.newInstance();
    }
    catch (Exception e) {
      throw new IllegalArgumentException("cannot create decision " + c.getName(), e);
    }
  }

  public static boolean isConfigurableDecision(AbstractProcessDecision decision) {
    return decision instanceof AbstractConfigurableProcessDecision;
  }

  public static boolean isConfigurableStep(IProcessStepData stepData) {
    return stepData instanceof IConfigurableProcessStepData;
  }

  public static boolean isExecuteAutomaticallyStep(IProcessStepData stepData) {
    return stepData instanceof AbstractExecuteAutomaticallyStepData;
  }

  public static boolean isNonlinearFlowStep(IProcessStepData stepData) {
    return stepData instanceof AbstractNonlinearFlowStepData;
  }

  /**
   * @return true for steps the server runs without a user: automatic and flow steps
   */
  public static boolean isBackendStep(IProcessStepData stepData) {
    return isExecuteAutomaticallyStep(stepData) || isNonlinearFlowStep(stepData);
  }

  public static boolean isDecisionStep(IProcessStepData stepData) {
    return stepData instanceof ProcessDecisionStepData;
  }

  public static boolean isGoToStep(IProcessStepData stepData) {
    return stepData instanceof GoToStepData;
  }

  public static boolean isSwitchUserStep(IProcessStepData stepData) {
    return stepData instanceof ProcessSwitchUserStepData;
  }

  /**
   * @return true for steps that are not part of a process definition (the unknown step of a case
   *         without process)
   */
  public static boolean isVirtualStep(IProcessStepData stepData) {
    return stepData instanceof CaseProcessUnknownStepData;
  }

  /**
   * Null step data counts as not visible.
   */
  public static boolean isVisibleStep(IProcessStepData stepData) {
    return stepData != null && stepData.isVisible();
  }

  /**
   * Null step data, or a step type that is not registered, gives a null icon id.
   */
  public static String getIconIdByStepData(IProcessStepData stepData) {
    return stepData != null ? getIconIdByStepDefinitionKey(stepData.getStepDefinitionKey()) : null;
  }

  /**
   * @return the icon of the step type: its step data class name without "Data"
   */
  public static String getIconIdByStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey) {
    Class<? extends AbstractProcessStepData> c = s_stepDataClasses.get(stepDefinitionKey);
    if (c == null) {
      return null;
    }
    // The 4 dropped characters are the "Data" suffix: CustomerServiceStepData gives
    // "CustomerServiceStep". A name without the suffix is returned unchanged.
    String n = c.getSimpleName();
    return n.endsWith("Data") ? n.substring(0, n.length() - 4) : n;
  }

  /**
   * @return the texts of the code and its parents, outermost first, separated by " / "
   */
  public static String getFullCodeDisplayValue(ICode<?> code) {
    // Walks from the code up to its root, inserting each text at the front. A code C under B under
    // A gives "A / B / C". The separator is added only once there is text, so a single code has
    // none, and a null code gives "".
    StringBuilder b = new StringBuilder();
    for (ICode<?> c = code; c != null; c = c.getParentCode()) {
      b.insert(0, b.length() > 0 ? c.getText() + " / " : c.getText());
    }
    return b.toString();
  }

  /**
   * @return the seconds of one unit of {@link ProcessTimeUnitCodeType}, null for null
   */
  public static Integer getProcessTimeUnitAsSeconds(Uid timeUnitUid) {
    if (timeUnitUid == null) {
      return null;
    }
    // An unknown unit throws instead of returning null; only a null unit gives null.
    if (ProcessTimeUnitCodeType.Days.UID.equals(timeUnitUid)) {
      return (int) SECONDS_PER_DAY;
    }
    if (ProcessTimeUnitCodeType.Hours.UID.equals(timeUnitUid)) {
      return (int) SECONDS_PER_HOUR;
    }
    if (ProcessTimeUnitCodeType.Minutes.UID.equals(timeUnitUid)) {
      return (int) SECONDS_PER_MINUTE;
    }
    throw new IllegalArgumentException("unknown process time unit " + timeUnitUid);
  }

  /**
   * @return the seconds expressed in the unit (rounded down), null if seconds or unit are null
   */
  public static Integer getProcessTime(Integer seconds, Uid timeUnitUid) {
    if (seconds == null || timeUnitUid == null) {
      return null;
    }
    // Integer division drops the remainder: 90000 seconds in days is 90000 / 86400 = 1. An unknown
    // unit throws here.
    return seconds / getProcessTimeUnitAsSeconds(timeUnitUid);
  }

  /**
   * @return the time as number and unit text, e.g. "3 Days"; null if seconds or unit are null
   */
  public static String formatProcessTime(Integer seconds, Uid timeUnitUid) {
    Integer t = getProcessTime(seconds, timeUnitUid);
    if (t == null) {
      return null;
    }
    // The unit was already checked by getProcessTime, so anything that is not days or hours is
    // minutes. The unit words are fixed English texts.
    String unit = ProcessTimeUnitCodeType.Days.UID.equals(timeUnitUid) ? "Days" : ProcessTimeUnitCodeType.Hours.UID.equals(timeUnitUid) ? "Hours" : "Minutes";
    return t + " " + unit;
  }

  /**
   * @return the input parameter typed by its value class, null if its values are of another key type
   */
  @SuppressWarnings("unchecked")
  public static <T extends Serializable> AbstractProcessStepInputParameter<T> castOrNull(AbstractProcessStepInputParameter<?> parameter, Class<T> valueType) {
    // A null parameter, or one without connection criteria, gives null rather than throwing.
    if (parameter == null || parameter.getConnectionCriteria() == null) {
      return null;
    }
    // The cast is unchecked. It holds only as far as this check goes: the key class must be the
    // value type or a subtype of it. Passing Serializable.class accepts every key class that
    // implements it.
    return valueType.isAssignableFrom(parameter.getConnectionCriteria().getKeyClass()) ? (AbstractProcessStepInputParameter<T>) parameter : null;
  }

  /**
   * @return true for steps that hand the case to someone else (switch user steps)
   */
  public static boolean isSetResponsibilityStep(IProcessStepData stepData) {
    // Currently only switch user steps count as hand-over steps.
    return isSwitchUserStep(stepData);
  }
}
