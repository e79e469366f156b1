/*
 * Service contract for editing the steps of a process definition. It loads, prepares, creates and
 * stores step forms, moves one or several steps to an insertion point, and removes steps.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface IProcessStepDefinitionProcessService extends IService {
  AbstractFormData load(ProcessStepDefinitionFormParam param) throws ProcessingException;

  /**
   * Returns a Uid rather than form data, unlike load and prepareCreate.
   */
  Uid create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData prepareCreate(ProcessStepDefinitionFormParam param) throws ProcessingException;

  void store(AbstractFormData abstractFormData) throws ProcessingException;

  void moveStep(Uid processUid, Uid sourceStepUid, ProcessStepInsertionPointBean insertionPoint) throws ProcessingException;

  void moveSteps(Uid processUid, Uid[] sourceStepUids, ProcessStepInsertionPointBean insertionPoint) throws ProcessingException;

  /**
   * Moving and removing both need the process Uid along with the step Uids.
   */
  int remove(Uid processUid, Uid... stepUids) throws ProcessingException;
}
