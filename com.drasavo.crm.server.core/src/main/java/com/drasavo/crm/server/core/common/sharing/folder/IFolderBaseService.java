/*
 * Declares the server-side folder operations that FolderProcessService forwards to and
 * FolderBaseService implements: form-data create, load and store, removal, name lookup, moving
 * folders and items, reading an item's folder, and change notifications.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormParam;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IFolderBaseService extends IServerService {

  public abstract void prepareCreate(FolderFormParam param, AbstractFormData abstractFormData);

  public abstract void create(AbstractFormData abstractFormData) throws ProcessingException;

  public abstract void load(FolderFormParam param, AbstractFormData abstractFormData) throws ProcessingException;

  public abstract void store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * force is passed on to the semaphore service; the result is the removal runnable's execution
   * counter.
   */
  public abstract int remove(boolean force, FolderKey... folderKeys) throws ProcessingException;

  /**
   * A null key yields the localized main-folder name in FolderBaseService.
   */
  public abstract String getFolderName(FolderKey folderKey) throws ProcessingException;

  void setParentFolderForFolder(FolderKey folderKey, FolderKey newParentKey) throws ProcessingException;

  /**
   * A null newFolderKey removes the item's other links for the session user without adding a new
   * one.
   */
  void setParentFolderForItem(IDomainRootKey itemKey, FolderKey newFolderKey) throws ProcessingException;

  public abstract FolderKey getParentFolderForItem(IDomainRootKey itemKey) throws ProcessingException;

  public abstract void sendClientNotifications(IDomainKeyDescriptor keyDescriptor) throws ProcessingException;

}
