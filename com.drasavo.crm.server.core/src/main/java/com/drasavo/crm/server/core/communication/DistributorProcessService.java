/*
 * Guards creating, reading, updating, deleting and inserting distributor form data with a
 * permission check, then hands the work to IDistributorBaseService, fetched through SERVICES on
 * each call. A failed check throws VetoException with a translated text before the base service is
 * reached. Class-level quick checks against the current partition are used where no single
 * distributor is known; otherwise permissions are built from a distributor key or user key.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.common.CoreServerUtility;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.CreateDistributorPermission;
import com.drasavo.crm.shared.core.communication.DeleteDistributorPermission;
import com.drasavo.crm.shared.core.communication.DistributorFormData;
import com.drasavo.crm.shared.core.communication.DistributorFormParam;
import com.drasavo.crm.shared.core.communication.DistributorKey;
import com.drasavo.crm.shared.core.communication.IDistributorProcessService;
import com.drasavo.crm.shared.core.communication.ReadDistributorPermission;
import com.drasavo.crm.shared.core.communication.UpdateDistributorPermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class DistributorProcessService extends AbstractService implements IDistributorProcessService {

  @Override
  public AbstractFormData prepareCreate(DistributorFormParam param) throws ProcessingException {
    // No distributor exists yet, so only the class-level create permission for the current
    // partition can be checked.
    if (!CoreAccess.quickCheck(CreateDistributorPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    DistributorFormData formData = DomainRegistry.newFormData(DistributorFormData.class);
    SERVICES.getService(IDistributorBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    DistributorFormData formData = (DistributorFormData) abstractFormData;
    // The permission is built from the user key in the submitted data, so the outcome depends on
    // whose distributor is being created.
    if (!CoreAccess.check(new CreateDistributorPermission(formData.getUserKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IDistributorBaseService.class).create(formData);
    // The result is a new form data holding only the distributor key, read from formData after the
    // base create so it carries whatever key create put there.
    DistributorFormData resultingData = DomainRegistry.newFormData(DistributorFormData.class);
    resultingData.setDistributorKey(formData.getDistributorKey());
    return resultingData;
  }

  @Override
  public AbstractFormData load(DistributorFormParam param) throws ProcessingException {
    // Rejects a missing param or key before a permission is built from it.
    if (param == null || param.getDistributorKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    if (!CoreAccess.check(new ReadDistributorPermission(param.getDistributorKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    DistributorFormData formData = DomainRegistry.newFormData(DistributorFormData.class);
    // The key is placed on the form data before the base load runs, so the returned data carries
    // the requested key.
    formData.setDistributorKey(param.getDistributorKey());
    SERVICES.getService(IDistributorBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    DistributorFormData formData = (DistributorFormData) abstractFormData;
    if (!CoreAccess.check(new UpdateDistributorPermission(formData.getDistributorKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IDistributorBaseService.class).store(formData);
  }

  @Override
  public int remove(DistributorKey... distributorKeys) throws ProcessingException {
    // Null or empty input deletes nothing, skips the permission check and returns 0.
    if (distributorKeys == null || distributorKeys.length == 0) {
      return 0;
    }
    // Check permissions:
    DistributorKey tmpDistributorKey = CoreServerUtility.getUnique(distributorKeys);
    // When getUnique yields a key, the delete permission is checked for that distributor;
    // otherwise only the class-level delete permission for the current partition is checked.
    if (tmpDistributorKey != null) {
      if (!CoreAccess.check(new DeleteDistributorPermission(tmpDistributorKey))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    else {
      if (!CoreAccess.quickCheck(DeleteDistributorPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
    }
    // Returns the count reported by the base service.
    return SERVICES.getService(IDistributorBaseService.class).remove(distributorKeys);
  }

  @Override
  public AbstractFormData insert(DistributorKey distributorKey, AbstractFormData abstractFormData) throws ProcessingException {
    DistributorFormData formData = (DistributorFormData) abstractFormData;
    // Insert is gated by the read permission on the given key, not by create or update; the same
    // form data object passed in is returned after the base insert.
    if (!CoreAccess.check(new ReadDistributorPermission(distributorKey))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    SERVICES.getService(IDistributorBaseService.class).insert(distributorKey, formData);
    return formData;
  }
}
