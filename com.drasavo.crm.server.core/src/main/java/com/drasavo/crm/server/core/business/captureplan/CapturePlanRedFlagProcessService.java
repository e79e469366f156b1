/*
 * Handles server calls for capture plan red flags. Each write path checks
 * UpdateCapturePlanPermission first and then hands the work to ICapturePlanRedFlagBaseService,
 * which is looked up through SERVICES on every call. Form data is created with
 * DomainRegistry.newFormData and filled or consumed by the base service. For create and store, the
 * caller gets back a fresh instance on which only the red flag key is set. When permission is
 * denied, a VetoException with a translated text is thrown before the base service is reached.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagFormData;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagFormParam;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagKey;
import com.drasavo.crm.shared.core.business.captureplan.ICapturePlanRedFlagProcessService;
import com.drasavo.crm.shared.core.business.captureplan.UpdateCapturePlanPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CapturePlanRedFlagProcessService extends AbstractService implements ICapturePlanRedFlagProcessService {

  /**
   * Uses the class-level quick check for the current partition rather than a check bound to a
   * business key, then lets the base service fill the new form data from param.
   */
  @Override
  public AbstractFormData prepareCreate(CapturePlanRedFlagFormParam param) throws ProcessingException {
    // check permission
    if (!CoreAccess.quickCheck(UpdateCapturePlanPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    // call base service
    AbstractFormData formData = DomainRegistry.newFormData(CapturePlanRedFlagFormData.class);
    SERVICES.getService(ICapturePlanRedFlagBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  /**
   * The cast runs before the permission check, so a form data of another type fails with a
   * ClassCastException rather than a veto.
   */
  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    CapturePlanRedFlagFormData myFormData = (CapturePlanRedFlagFormData) formData;
    // check permission
    if (!CoreAccess.check(new UpdateCapturePlanPermission(myFormData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    // call base service
    SERVICES.getService(ICapturePlanRedFlagBaseService.class).create(myFormData);
    // prepare and return formData
    CapturePlanRedFlagFormData retFormData = DomainRegistry.newFormData(CapturePlanRedFlagFormData.class);
    // The key is read after the base call, so the returned data holds whatever key the submitted
    // form data carries once create has run.
    retFormData.setRedFlagKey(myFormData.getRedFlagKey());
    return retFormData;
  }

  /**
   * Fills a newly created form data from param through the base service and returns it.
   */
  @Override
  public AbstractFormData load(CapturePlanRedFlagFormParam param) throws ProcessingException {
    AbstractFormData formData = DomainRegistry.newFormData(CapturePlanRedFlagFormData.class);
    // call base service
    SERVICES.getService(ICapturePlanRedFlagBaseService.class).load(param, formData);
    return formData;
  }

  /**
   * Follows the same cast, check, delegate and key-copy order as create; only the veto text
   * differs.
   */
  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    CapturePlanRedFlagFormData myFormData = (CapturePlanRedFlagFormData) formData;
    // check permission
    if (!CoreAccess.check(new UpdateCapturePlanPermission(myFormData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // call base service
    SERVICES.getService(ICapturePlanRedFlagBaseService.class).store(myFormData);
    // prepare and return formData
    CapturePlanRedFlagFormData retFormData = DomainRegistry.newFormData(CapturePlanRedFlagFormData.class);
    retFormData.setRedFlagKey(myFormData.getRedFlagKey());
    return retFormData;
  }

  /**
   * A null array returns 0 without any permission check or base service call.
   */
  @Override
  public int remove(CapturePlanRedFlagKey... redFlagKeyArray) throws ProcessingException {
    if (redFlagKeyArray == null) {
      return 0;
    }
    // check permission
    CapturePlanRedFlagKey tmpRedFlagKey = CoreServerUtility.getUnique(redFlagKeyArray);
    // If getUnique yields a key, the permission is checked against that key's business, resolved
    // through getBusinessKey. If it yields null, only the partition-level quick check runs.
    if (tmpRedFlagKey != null) {
      if (!CoreAccess.check(new UpdateCapturePlanPermission(getBusinessKey(tmpRedFlagKey)))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(UpdateCapturePlanPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    // Every key is then checked on its own, whichever branch ran above. One key whose business the
    // user may not update vetoes the whole removal before the base service deletes anything.
    for (CapturePlanRedFlagKey key : redFlagKeyArray) {
      if (!CoreAccess.check(new UpdateCapturePlanPermission(getBusinessKey(key)))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    // The returned count comes unchanged from the base service.
    return SERVICES.getService(ICapturePlanRedFlagBaseService.class).remove(redFlagKeyArray);
  }

  /**
   * Resolves a red flag's business key through the base service; remove relies on this for its
   * per-key permission checks.
   */
  @Override
  public BusinessKey getBusinessKey(CapturePlanRedFlagKey redFlagKey) throws ProcessingException {
    return SERVICES.getService(ICapturePlanRedFlagBaseService.class).getBusinessKey(redFlagKey);
  }

  /**
   * The base service fills the given form data in place, and the same instance is returned.
   */
  @Override
  public AbstractFormData loadCommunicationTable(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ICapturePlanRedFlagBaseService.class).loadCommunicationTable(formData);
    return formData;
  }

  /**
   * Same in-place pattern as loadCommunicationTable, for the tasks table.
   */
  @Override
  public AbstractFormData loadTasksTable(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ICapturePlanRedFlagBaseService.class).loadTasksTable(formData);
    return formData;
  }

}
