/*
 * Entry service for red-flag forms. Each method checks read or update permission on the owning
 * target plan, throws a VetoException if the check fails, and otherwise delegates to the base
 * service looked up through SERVICES. The plan for a check comes from resolveTargetPlanKey, which
 * prefers the plan stored on an existing flag over the plan key supplied in the param or form.
 * Create returns only the new key, store returns empty form data, and remove checks every key on
 * its own.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.targetplan.ITargetPlanRedFlagProcessService;
import com.drasavo.crm.shared.core.company.targetplan.ReadTargetPlanPermission;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagFormData;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagFormParam;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.company.targetplan.UpdateTargetPlanPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TargetPlanRedFlagProcessService extends AbstractService implements ITargetPlanRedFlagProcessService {

  /**
   * service method prepareCreate
   */
  @Override
  public AbstractFormData prepareCreate(TargetPlanRedFlagFormParam param) throws ProcessingException {
    // No flag exists yet, so the plan key from the param is the one checked.
    TargetPlanKey targetPlanKey = param.getTargetPlanKey();
    //check rights
    if (!CoreAccess.check(new UpdateTargetPlanPermission(targetPlanKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // The base service fills the fresh form data with the company key and the registered date.
    TargetPlanRedFlagFormData formData = DomainRegistry.newFormData(TargetPlanRedFlagFormData.class);
    SERVICES.getService(ITargetPlanRedFlagBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  /**
   * service method create
   */
  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {

    TargetPlanRedFlagFormData data = (TargetPlanRedFlagFormData) formData;

    // Before creation there is no flag to resolve, so the plan key sent in the form data is
    // checked as given.
    if (!CoreAccess.check(new UpdateTargetPlanPermission(data.getTargetPlanKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ITargetPlanRedFlagBaseService.class).create(data);

    // The caller gets back a new form that holds only the new flag key, which the base service
    // wrote into data during create.
    TargetPlanRedFlagFormData retFormData = DomainRegistry.newFormData(TargetPlanRedFlagFormData.class);
    retFormData.setTargetPlanRedFlagKey(data.getTargetPlanRedFlagKey());
    return retFormData;
  }

  /**
   * service method load
   */
  @Override
  public AbstractFormData load(TargetPlanRedFlagFormParam param) throws ProcessingException {

    // When the param carries a flag key, read permission is checked on that flag's stored plan
    // rather than on the param's plan key.
    if (!CoreAccess.check(new ReadTargetPlanPermission(resolveTargetPlanKey(param.getTargetPlanKey(), param.getTargetPlanRedFlagKey())))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    TargetPlanRedFlagFormData formData = DomainRegistry.newFormData(TargetPlanRedFlagFormData.class);
    SERVICES.getService(ITargetPlanRedFlagBaseService.class).load(param, formData);
    return formData;

  }

  /**
   * service method store
   */
  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {

    TargetPlanRedFlagFormData data = (TargetPlanRedFlagFormData) formData;

    // Store resolves the plan the same way as load, but needs update permission.
    if (!CoreAccess.check(new UpdateTargetPlanPermission(resolveTargetPlanKey(data.getTargetPlanKey(), data.getTargetPlanRedFlagKey())))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(ITargetPlanRedFlagBaseService.class).store(data);
    // Store returns empty form data and does not reload the saved values.
    return (TargetPlanRedFlagFormData) DomainRegistry.newFormData(TargetPlanRedFlagFormData.class);
  }

  /**
   * service method delete
   */
  @Override
  public int remove(TargetPlanRedFlagKey... redFlagKey) throws ProcessingException {
    // A null or empty key list deletes nothing and returns 0.
    if (redFlagKey == null || redFlagKey.length == 0) {
      return 0;
    }

    //check rights
    TargetPlanRedFlagKey tmpRedFlagKey = CoreServerUtility.getUnique(redFlagKey);

    // When getUnique yields a key, that flag's plan is checked. When it yields null, the check
    // falls back to a class-level quickCheck of UpdateTargetPlanPermission for the current
    // partition.
    if (tmpRedFlagKey != null) {
      if (!CoreAccess.check(new UpdateTargetPlanPermission(SERVICES.getService(ITargetPlanRedFlagBaseService.class).getTargetKey(tmpRedFlagKey)))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(UpdateTargetPlanPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }

    int retVal = 0;
    // Each flag is then checked on its own plan, and denied ones are skipped without a veto. For
    // example, three keys with one denied give the sum of the base removes for the other two.
    for (TargetPlanRedFlagKey redFlag : redFlagKey) {
      if (!CoreAccess.check(new UpdateTargetPlanPermission(SERVICES.getService(ITargetPlanRedFlagBaseService.class).getTargetKey(redFlag)))) {
        continue;
      }
      retVal += SERVICES.getService(ITargetPlanRedFlagBaseService.class).remove(redFlag);
    }
    return retVal;
  }

  /**
   * service method loadCommunicationTable
   */
  @Override
  public AbstractFormData loadCommunicationTable(AbstractFormData formData) throws ProcessingException {
    // The same form object is filled in place and returned.
    TargetPlanRedFlagFormData data = (TargetPlanRedFlagFormData) formData;

    if (!CoreAccess.check(new ReadTargetPlanPermission(resolveTargetPlanKey(data.getTargetPlanKey(), data.getTargetPlanRedFlagKey())))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    SERVICES.getService(ITargetPlanRedFlagBaseService.class).loadCommunicationTable(data);

    return data;
  }

  /**
   * service method loadTasksTable
   */
  @Override
  public AbstractFormData loadTasksTable(AbstractFormData formData) throws ProcessingException {
    TargetPlanRedFlagFormData data = (TargetPlanRedFlagFormData) formData;

    if (!CoreAccess.check(new ReadTargetPlanPermission(resolveTargetPlanKey(data.getTargetPlanKey(), data.getTargetPlanRedFlagKey())))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    SERVICES.getService(ITargetPlanRedFlagBaseService.class).loadTasksTable(data);

    return data;
  }

  /**
   * A null flag key returns the given plan key unchanged, which may itself be null. Otherwise the
   * flag's stored plan is looked up through the base service.
   */
  private TargetPlanKey resolveTargetPlanKey(TargetPlanKey targetPlanKey, TargetPlanRedFlagKey redFlagKey) throws ProcessingException {
    if (redFlagKey == null) {
      return targetPlanKey;
    }
    return SERVICES.getService(ITargetPlanRedFlagBaseService.class).getTargetKey(redFlagKey);
  }

}
