package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.List;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Data of one step of a process definition: its definition (the step type, by its definition key),
 * its configured texts, authority and planning, and its input and output parameters.
 */
public interface IProcessStepData extends Serializable {

  /**
   * @return a deep copy, so a case can change it without touching the definition
   */
  IProcessStepData createCopy();

  /**
   * The step type. In ProcessCodeType a step's code value is this key, which is 100 or more.
   */
  ProcessStepDefinitionKey getStepDefinitionKey();

  Uid getStepUid();

  String getStepName();

  MultiLanguageText getTranslatableStepName();

  String getInstructions();

  MultiLanguageText getTranslatableInstructions();

  boolean isVisible();

  /**
   * The planned time comes as two values: a unit uid and a number of seconds.
   */
  Uid getPlannedUnitUid();

  Integer getPlannedSeconds();

  ProcessAuthorityDescriptor getAuthority();

  /**
   * A display text for the authority, kept next to the descriptor.
   */
  String getAuthorityDisplayText();

  boolean isHideBackButton();

  boolean isHideNextButton();

  RemoteFile getContentHtml();

  /**
   * Every parameter of the step, whatever its value type. The index getters below pick one
   * parameter by its index.
   */
  List<AbstractProcessStepInputParameter<? extends Serializable>> getAllInputParameters();

  List<AbstractProcessStepOutputParameter<? extends Serializable>> getAllOutputParameters();

  /**
   * @return the input parameter with this index, null if none
   */
  AbstractProcessStepInputParameter<Serializable> getParameterByInputIndex(int index);

  /**
   * @return the output parameter with this index, null if none
   */
  AbstractProcessStepOutputParameter<? extends Serializable> getParameterByOutputIndex(int index);
}
