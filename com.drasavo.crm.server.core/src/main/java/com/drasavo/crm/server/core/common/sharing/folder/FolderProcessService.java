/*
 * Exposes the folder form operations to callers and forwards each one to the IFolderBaseService
 * found through SERVICES, returning the form data object that was passed in or newly created. It
 * adds input checks, and on load it first tries to take the folder's semaphore, so a folder locked
 * elsewhere still loads, with the lock holder shown in place of a semaphore.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormData;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormParam;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.common.sharing.folder.IFolderProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class FolderProcessService extends AbstractService implements IFolderProcessService {

  @Override
  public AbstractFormData prepareCreate(FolderFormParam param) throws ProcessingException {
    // A fresh form data object from the domain registry, whose defaults are filled by the base
    // service's prepareCreate.
    AbstractFormData formData = DomainRegistry.newFormData(FolderFormData.class);
    SERVICES.getService(IFolderBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IFolderBaseService.class).create(formData);
    return formData;
  }

  @Override
  public AbstractFormData load(FolderFormParam param) throws ProcessingException {
    // A missing param or key is vetoed before any lock is attempted.
    if (param == null || param.getFolderKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    FolderFormData formData = DomainRegistry.newFormData(FolderFormData.class);

    try {
      // acquire throws VetoException when another session holds the folder; that case is caught
      // below so loading goes on read-only.
      formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getFolderKey()));
    }
    catch (VetoException e) {
      // already locked: no semaphore, show who holds the lock
      formData.setSemaphore(null);

      // The veto exception supplies who holds the lock for the locked-by box.
      SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
    }

    SERVICES.getService(IFolderBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IFolderBaseService.class).store(formData);
    return formData;
  }

  @Override
  public void remove(FolderKey... folderKeys) throws ProcessingException {
    // Removal through the public interface never forces.
    this.remove(false, folderKeys);
  }

  protected int remove(boolean force, FolderKey... folderKeys) throws ProcessingException {
    // Repeats the empty check so no base service lookup happens for nothing.
    if (folderKeys == null || folderKeys.length == 0) {
      return 0;
    }

    return SERVICES.getService(IFolderBaseService.class).remove(force, folderKeys);
  }

  @Override
  public String getFolderName(FolderKey folderKey) throws ProcessingException {
    return SERVICES.getService(IFolderBaseService.class).getFolderName(folderKey);
  }

}
