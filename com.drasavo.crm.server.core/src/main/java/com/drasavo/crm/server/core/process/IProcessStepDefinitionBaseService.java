/*
 * Server service contract for the steps of one process: it creates, loads, stores, removes and
 * moves step definitions.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessStepInsertionPointBean;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IProcessStepDefinitionBaseService extends IServerService {
  /**
   * prepareCreate fills the form and create persists it, returning the new step UID.
   */
  void prepareCreate(ProcessStepDefinitionFormParam formParam, AbstractFormData formData) throws ProcessingException;

  Uid create(AbstractFormData formData) throws ProcessingException;

  void load(ProcessStepDefinitionFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Removes steps within the given process and returns an int count.
   */
  int remove(Uid processUid, Uid[] stepUids) throws ProcessingException;

  /**
   * Moves several steps to one insertion point; moveStep does the same for a single step.
   */
  void moveSteps(Uid processUid, Uid[] stepUids, ProcessStepInsertionPointBean insertionPoint) throws ProcessingException;

  void moveStep(Uid processUid, Uid stepUid, ProcessStepInsertionPointBean insertionPoint) throws ProcessingException;
}
