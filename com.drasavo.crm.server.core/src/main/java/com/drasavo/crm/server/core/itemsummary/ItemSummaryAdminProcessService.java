/*
 * Permission-checked entry points for the item summary admin form. Each method first checks a
 * CoreAccess permission for the current partition, throws a translated VetoException if access is
 * denied, then delegates to IItemSummaryAdminBaseService. prepareCreate and create need the create
 * permission, load and store need the update permission, and remove needs the delete permission.
 * load also tries to lock the loaded key with the semaphore service, and remove locks every key
 * before deleting.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.itemsummary.CreateItemSummaryPermission;
import com.drasavo.crm.shared.core.itemsummary.DeleteItemSummaryPermission;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryAdminProcessService;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormParam;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
import com.drasavo.crm.shared.core.itemsummary.UpdateItemSummaryPermission;

import java.util.Arrays;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ItemSummaryAdminProcessService extends AbstractService implements IItemSummaryAdminProcessService {

  public AbstractFormData prepareCreate(ItemSummaryAdminFormParam param) throws ProcessingException {
    // A null param is rejected before the permission check, so it fails with
    // IllegalArgumentException rather than a veto.
    if (param == null) {
      throw new IllegalArgumentException("param is null");
    }
    if (!CoreAccess.check(new CreateItemSummaryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    // The form data comes from DomainRegistry, and the base service fills it with create defaults.
    AbstractFormData formData = DomainRegistry.newFormData(ItemSummaryAdminFormData.class);
    SERVICES.getService(IItemSummaryAdminBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new CreateItemSummaryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IItemSummaryAdminBaseService.class).create(formData);
    return formData;
  }

  @Override
  public AbstractFormData load(ItemSummaryAdminFormParam param) throws ProcessingException {
    if (param == null) {
      throw new IllegalArgumentException("param is null");
    }
    // Opening the form needs the update permission, not a read permission, because the form is
    // loaded for editing.
    if (!CoreAccess.check(new UpdateItemSummaryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    ItemSummaryAdminFormData formData = DomainRegistry.newFormData(ItemSummaryAdminFormData.class);
    SERVICES.getService(IItemSummaryAdminBaseService.class).load(param, formData);
    // The lock is taken after load, so getItemSummaryKey is already set. A VetoException, meaning
    // the key is already locked, does not fail the call: the form comes back with no semaphore and
    // the lockedByBox filled from the exception. Other exceptions propagate.
    try {
      formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getItemSummaryKey()));
    }
    catch (VetoException e) {
      formData.setSemaphore(null);
      SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
    }
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateItemSummaryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IItemSummaryAdminBaseService.class).store(formData);
    return formData;
  }

  /**
   * Every key is locked before deleting, so a VetoException from acquire stops the delete before
   * any row goes. Release is in a finally block and covers the keys acquired so far.
   */
  public int remove(ItemSummaryKey... keys) throws ProcessingException {
    if (!CoreAccess.check(new DeleteItemSummaryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    // For example, with three keys where the third acquire fails, acquired is 2 and only keys[0]
    // and keys[1] are released. After a successful delete, all keys are released.
    int acquired = 0;
    try {
      for (ItemSummaryKey key : keys) {
        SERVICES.getService(ISemaphoreBaseService.class).acquire(key);
        acquired++;
      }
      return SERVICES.getService(IItemSummaryAdminBaseService.class).remove(keys);
    }
    finally {
      if (acquired > 0) {
        SERVICES.getService(ISemaphoreBaseService.class).release(Arrays.copyOf(keys, acquired));
      }
    }
  }

}
