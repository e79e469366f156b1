/*
 * Handles create, load, store, remove and move requests for process step definitions by checking a
 * permission and, for structural changes, whether the process already has cases, then passing the
 * work to IProcessStepDefinitionBaseService. Create and remove are refused when hasCases reports
 * cases, while the two move methods test hasOpenCases instead; load and store do no such check.
 * Permission failures and locked processes surface as VetoException with a translated message.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.CreateProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.IProcessStepDefinitionProcessService;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessStepInsertionPointBean;
import com.drasavo.crm.shared.core.process.ReadProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.UpdateProcessDefinitionPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessStepDefinitionProcessService extends AbstractService implements IProcessStepDefinitionProcessService {

  @Override
  public AbstractFormData prepareCreate(ProcessStepDefinitionFormParam param) throws ProcessingException {
    // The form data is built before the permission check but returned only when the check passes.
    AbstractFormData formData = DomainRegistry.newFormData(ProcessStepDefinitionFormData.class);

    // quickCheck tests the update permission class for the current partition, whereas create
    // checks a CreateProcessDefinitionPermission for that partition, so a caller may pass one and
    // fail the other.
    if (!CoreAccess.quickCheck(UpdateProcessDefinitionPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IProcessStepDefinitionBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  @Override
  public Uid create(AbstractFormData abstractFormData) throws ProcessingException {
    // The cast requires ProcessStepDefinitionFormData; any other form data throws
    // ClassCastException before the permission check.
    ProcessStepDefinitionFormData formData = (ProcessStepDefinitionFormData) abstractFormData;

    // access rights
    if (!CoreAccess.check(new CreateProcessDefinitionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // process locked
    if (SERVICES.getService(IProcessDefinitionBaseService.class).hasCases(formData.getProcessUid())) {
      // A process for which hasCases is true gets no new steps.
      throw new VetoException(TEXTS.get("ProcessIsLocked"));
    }

    // create step
    Uid stepUid = SERVICES.getService(IProcessStepDefinitionBaseService.class).create(formData);

    return stepUid;
  }

  @Override
  public AbstractFormData load(ProcessStepDefinitionFormParam param) throws ProcessingException {
    // access rights
    if (!CoreAccess.check(new ReadProcessDefinitionPermission(param.getProcessUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    // load configuration
    ProcessStepDefinitionFormData formData = DomainRegistry.newFormData(ProcessStepDefinitionFormData.class);
    // The uids and definition key from the param are copied onto the form data, and the base
    // service then receives both param and the prefilled form data.
    formData.setStepUid(param.getKey());
    formData.setProcessUid(param.getProcessUid());
    formData.setStepDefinitionKey(param.getStepDefinitionKey());

    SERVICES.getService(IProcessStepDefinitionBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    ProcessStepDefinitionFormData formData = (ProcessStepDefinitionFormData) abstractFormData;

    // access rights
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(formData.getProcessUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // store step
    SERVICES.getService(IProcessStepDefinitionBaseService.class).store(formData);
  }

  /**
   * Returns the count from the base service; permission and lock are checked once for the whole
   * process, not for each step uid.
   */
  public int remove(Uid processUid, Uid... stepUids) throws ProcessingException {
    // access rights
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(processUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // process locked
    if (SERVICES.getService(IProcessDefinitionBaseService.class).hasCases(processUid)) {
      throw new VetoException(TEXTS.get("ProcessStepCannotBeRemovedDueToCases"));
    }

    // remove steps
    return SERVICES.getService(IProcessStepDefinitionBaseService.class).remove(processUid, stepUids);
  }

  /**
   * Uses hasOpenCases rather than the hasCases test of create and remove.
   */
  @Override
  public void moveStep(Uid processUid, Uid sourceStepUid, ProcessStepInsertionPointBean insertionPoint) throws ProcessingException {
    // access rights
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(processUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // process locked
    if (SERVICES.getService(IProcessDefinitionBaseService.class).hasOpenCases(processUid)) {
      throw new VetoException(TEXTS.get("ProcessIsLocked"));
    }

    SERVICES.getService(IProcessStepDefinitionBaseService.class).moveStep(processUid, sourceStepUid, insertionPoint);
  }

  /**
   * The same checks as moveStep are done once for the whole array before the base service moves
   * the steps.
   */
  @Override
  public void moveSteps(Uid processUid, Uid[] sourceStepUids, ProcessStepInsertionPointBean insertionPoint) throws ProcessingException {
    // access rights
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(processUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // process locked
    if (SERVICES.getService(IProcessDefinitionBaseService.class).hasOpenCases(processUid)) {
      throw new VetoException(TEXTS.get("ProcessIsLocked"));
    }

    SERVICES.getService(IProcessStepDefinitionBaseService.class).moveSteps(processUid, sourceStepUids, insertionPoint);
  }
}
