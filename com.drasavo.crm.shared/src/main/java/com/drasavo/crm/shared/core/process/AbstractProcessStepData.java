/*
 * Base for process step data, holding a step's configured values and its input and output
 * parameters. The step type comes from a static DEFINITION_KEY field found by reflection along the
 * class chain. createCopy clones a whole step by Java serialization, so every non-transient field
 * reachable from a step, parameters included, has to be Serializable. Subclasses register
 * parameters through addInputParameter and addOutputParameter, and index lookups scan those lists
 * in order. Configured values arrive through the public ...Internal setters.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Base of the step data classes. A step data class names its step type by a static
 * <code>DEFINITION_KEY</code> field; the configured values of a step (name, instructions, authority,
 * planning, links) are filled in by the server through the <code>...Internal</code> setters.
 */
public abstract class AbstractProcessStepData implements IProcessStepData {
  private static final long serialVersionUID = 1L;

  private Uid m_stepUid;
  private String m_stepName;
  private MultiLanguageText m_translatableStepName;
  private String m_instructions;
  private MultiLanguageText m_translatableInstructions;
  /**
   * A step is visible unless setVisibleInternal(false) is called; both hide-button flags start as
   * false.
   */
  private boolean m_visible = true;
  private Uid m_plannedUnitUid;
  private Integer m_plannedSeconds;
  private ProcessAuthorityDescriptor m_authority;
  private String m_authorityDisplayText;
  private boolean m_hideBackButton;
  private boolean m_hideNextButton;
  private ProcessStepStepLink[] m_processStepStepLinks;
  private RemoteFile m_contentHtml;
  private List<Uid> m_configuredMenuKeys;
  /**
   * Both parameter lists are created per instance and filled only by the add methods. The getters
   * return these same lists, so a caller adding to a returned list changes the step.
   */
  private final List<AbstractProcessStepInputParameter<? extends Serializable>> m_inputParameters = new ArrayList<AbstractProcessStepInputParameter<? extends Serializable>>();
  private final List<AbstractProcessStepOutputParameter<? extends Serializable>> m_outputParameters = new ArrayList<AbstractProcessStepOutputParameter<? extends Serializable>>();

  /**
   * @return the value of the static DEFINITION_KEY field of this step data class, null if it has none
   */
  @Override
  public ProcessStepDefinitionKey getStepDefinitionKey() {
    // Uses the runtime class, so a subclass without its own DEFINITION_KEY gets the key of the
    // nearest superclass that declares one.
    return getDefinitionKey(getClass());
  }

  static ProcessStepDefinitionKey getDefinitionKey(Class<?> stepDataClass) {
    // Walks from the given class up its superclasses and returns the first matching field.
    // Example: if C extends B and only B declares DEFINITION_KEY, the lookup on C throws
    // NoSuchFieldException and the walk moves on to B and returns B's value.
    for (Class<?> c = stepDataClass; c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField("DEFINITION_KEY");
        // A DEFINITION_KEY field that is not static or not of the key type is skipped, and the
        // search continues in the superclass.
        if (Modifier.isStatic(f.getModifiers()) && ProcessStepDefinitionKey.class.isAssignableFrom(f.getType())) {
          // setAccessible lets a private field be read, and get(null) works because the field is
          // static.
          f.setAccessible(true);
          return (ProcessStepDefinitionKey) f.get(null);
        }
      }
      catch (NoSuchFieldException e) {
        // look in the super class
      }
      catch (IllegalAccessException e) {
        // An access failure ends the whole search with null instead of trying the superclasses.
        return null;
      }
    }
    // Reached when no class in the chain, up to Object, declares a matching field.
    return null;
  }

  @Override
  public AbstractProcessStepData createCopy() {
    // Writes this object to memory and reads it back, which gives a deep copy of the same runtime
    // subclass with its own lists, parameters and arrays, so later changes to the copy leave the
    // original alone.
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bos);
      out.writeObject(this);
      // Closing flushes the object stream, so the buffer holds every byte before toByteArray is
      // called.
      out.close();
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
      return (AbstractProcessStepData) in.readObject();
    }
    catch (IOException e) {
      // Checked failures, such as a NotSerializableException from a field value, are rethrown
      // unchecked with the class name attached.
      throw new IllegalStateException("cannot copy " + getClass().getName(), e);
    }
    catch (ClassNotFoundException e) {
      throw new IllegalStateException("cannot copy " + getClass().getName(), e);
    }
  }

  protected void addInputParameter(AbstractProcessStepInputParameter<? extends Serializable> parameter) {
    m_inputParameters.add(parameter);
  }

  protected void addOutputParameter(AbstractProcessStepOutputParameter<? extends Serializable> parameter) {
    m_outputParameters.add(parameter);
  }

  @Override
  public List<AbstractProcessStepInputParameter<? extends Serializable>> getAllInputParameters() {
    return m_inputParameters;
  }

  @Override
  public List<AbstractProcessStepOutputParameter<? extends Serializable>> getAllOutputParameters() {
    return m_outputParameters;
  }

  @SuppressWarnings("unchecked")
  @Override
  public AbstractProcessStepInputParameter<Serializable> getParameterByInputIndex(int index) {
    // Linear scan in registration order: with duplicate indexes the first one wins, and null means
    // no parameter has that index.
    for (AbstractProcessStepInputParameter<? extends Serializable> p : m_inputParameters) {
      if (p.getIndex() == index) {
        // The unchecked cast changes only the static type; the parameter's real value type may be
        // narrower than Serializable.
        return (AbstractProcessStepInputParameter<Serializable>) p;
      }
    }
    return null;
  }

  @Override
  public AbstractProcessStepOutputParameter<? extends Serializable> getParameterByOutputIndex(int index) {
    for (AbstractProcessStepOutputParameter<? extends Serializable> p : m_outputParameters) {
      if (p.getIndex() == index) {
        return p;
      }
    }
    return null;
  }

  @Override
  public Uid getStepUid() {
    return m_stepUid;
  }

  public void setStepUidInternal(Uid stepUid) {
    m_stepUid = stepUid;
  }

  @Override
  public String getStepName() {
    return m_stepName;
  }

  public void setStepNameInternal(String stepName) {
    m_stepName = stepName;
  }

  @Override
  public MultiLanguageText getTranslatableStepName() {
    return m_translatableStepName;
  }

  public void setTranslatableStepNameInternal(MultiLanguageText translatableStepName) {
    m_translatableStepName = translatableStepName;
  }

  @Override
  public String getInstructions() {
    return m_instructions;
  }

  public void setInstructionsInternal(String instructions) {
    m_instructions = instructions;
  }

  @Override
  public MultiLanguageText getTranslatableInstructions() {
    return m_translatableInstructions;
  }

  public void setTranslatableInstructionsInternal(MultiLanguageText translatableInstructions) {
    m_translatableInstructions = translatableInstructions;
  }

  @Override
  public boolean isVisible() {
    return m_visible;
  }

  public void setVisibleInternal(boolean visible) {
    m_visible = visible;
  }

  @Override
  public Uid getPlannedUnitUid() {
    return m_plannedUnitUid;
  }

  public void setPlannedUnitUidInternal(Uid plannedUnitUid) {
    m_plannedUnitUid = plannedUnitUid;
  }

  @Override
  public Integer getPlannedSeconds() {
    return m_plannedSeconds;
  }

  public void setPlannedSecondsInternal(Integer plannedSeconds) {
    m_plannedSeconds = plannedSeconds;
  }

  @Override
  public ProcessAuthorityDescriptor getAuthority() {
    return m_authority;
  }

  public void setAuthorityInternal(ProcessAuthorityDescriptor authority) {
    m_authority = authority;
  }

  @Override
  public String getAuthorityDisplayText() {
    return m_authorityDisplayText;
  }

  public void setAuthorityDisplayTextInternal(String authorityDisplayText) {
    m_authorityDisplayText = authorityDisplayText;
  }

  @Override
  public boolean isHideBackButton() {
    return m_hideBackButton;
  }

  public void setHideBackButtonInternal(boolean hideBackButton) {
    m_hideBackButton = hideBackButton;
  }

  @Override
  public boolean isHideNextButton() {
    return m_hideNextButton;
  }

  public void setHideNextButtonInternal(boolean hideNextButton) {
    m_hideNextButton = hideNextButton;
  }

  public ProcessStepStepLink[] getProcessStepStepLinks() {
    return m_processStepStepLinks;
  }

  public void setProcessStepStepLinksInternal(ProcessStepStepLink[] processStepStepLinks) {
    m_processStepStepLinks = processStepStepLinks;
  }

  @Override
  public RemoteFile getContentHtml() {
    return m_contentHtml;
  }

  public void setContentHtmlInternal(RemoteFile contentHtml) {
    m_contentHtml = contentHtml;
  }

  public List<Uid> getConfiguredMenuKeys() {
    return m_configuredMenuKeys;
  }

  /**
   * Stores the given list reference as is, without copying.
   */
  public void setConfiguredMenuKeysInternal(List<Uid> configuredMenuKeys) {
    m_configuredMenuKeys = configuredMenuKeys;
  }

  @Override
  public String toString() {
    // Shows simple class name, step Uid and step name; before the Internal setters run it prints
    // the class name followed by "[null, null]".
    return getClass().getSimpleName() + "[" + m_stepUid + ", " + m_stepName + "]";
  }

  private List<AbstractProcessStepInputParameter<? extends Serializable>> m_allInputParameters;
}
