/*
 * Implements the server-side folder operations behind the folder form. Create, load and store copy
 * fields between FolderFormData and the BsiFolder entity through the two mapping methods and use
 * JPA to read and persist it. Removal is handed to a runnable run under the semaphore service. An
 * item's place in a folder is a BsiFolderContent row: setParentFolderForItem rewrites these rows
 * with an SQL delete plus an insert, and getParentFolderForItem reads them back, both limited to
 * folders owned by the session user. On their normal path, create, store and both move methods end
 * by calling sendClientNotifications, which chooses a bookmark or category change notification
 * from a key descriptor.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.category.CategoryChangedClientNotification;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderContentKey;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormData;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderFormParam;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.bookmark.BookmarkChangedClientNotification;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class FolderBaseService extends AbstractService implements IFolderBaseService {

  @Override
  public void prepareCreate(FolderFormParam param, AbstractFormData abstractFormData) {
    FolderFormData formData = (FolderFormData) abstractFormData;
    // The session user becomes the owner, while name, parent and descriptor come from the caller's
    // param; no folder key is set here, so create works from whatever key the form data already
    // holds.
    formData.getUser().setValue(AbstractCoreServerSession.get().getUserKey());
    formData.getName().setValue(param.getName());
    formData.setParentFolderKey(param.getParentFolderKey());
    formData.setDomainKeyDescriptor(param.getDomainKeyDescriptor());
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    FolderFormData formData = (FolderFormData) abstractFormData;

    // The entity comes from the domain registry rather than a constructor call; the mapping then
    // copies every form field, including the folder key.
    BsiFolder crmFolder = ServerDomainRegistry.newJPAEntity(BsiFolder.class);
    fromFormDataToEntityBean(formData, crmFolder);
    JPA.persist(crmFolder);
    // After persist, the key the entity holds is written back, so the caller's form data carries
    // the stored folder's key.
    formData.setFolderKey(crmFolder.getKey());

    // send client notification
    this.sendClientNotifications(formData.getDomainKeyDescriptor());
  }

  @Override
  public void load(FolderFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    FolderFormData formData = (FolderFormData) abstractFormData;
    BsiFolder crmFolder = JPA.get(BsiFolder.class, param.getFolderKey());
    if (crmFolder == null) {
      // A missing row is reported as a localized veto instead of returning an unfilled form.
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Folder")));
    }
    else {
      fromEntityBeanToFormData(crmFolder, formData);
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    FolderFormData formData = (FolderFormData) abstractFormData;
    BsiFolder crmFolder = JPA.get(BsiFolder.class, formData.getFolderKey());

    // No persist call follows the mapping: the entity returned by JPA.get is changed in place.
    if (crmFolder != null) {
      fromFormDataToEntityBean(formData, crmFolder);

      // send client notification
      this.sendClientNotifications(formData.getDomainKeyDescriptor());
    }
    else {
      // A row that load found but that is now gone means another user deleted it in the meantime.
      throw new VetoException(TEXTS.get("ThisDataHasBeenDeletedMeanwhile"));
    }
  }

  @Override
  public int remove(boolean force, FolderKey... folderKeys) throws ProcessingException {

    // Null or empty input returns 0 without involving the semaphore service.
    if (folderKeys == null || folderKeys.length == 0) {
      return 0;
    }

    RemoveFolderSemaphoreRunnable r = new RemoveFolderSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, folderKeys);
    // The count is read from the runnable after runWithinSemaphore returns, with force passed
    // through unchanged.
    return r.getExecutionCounter();
  }

  /**
   * Maps form data {@link FolderFormData} to entity {@link BsiFolder}.
   * 
   * @param formData
   *          data
   * @param crmFolder
   *          entity
   * @throws ProcessingException
   */
  protected void fromFormDataToEntityBean(FolderFormData formData, BsiFolder crmFolder) throws ProcessingException {
    // Field for field the inverse of fromEntityBeanToFormData, so any new folder field must be
    // added to both; the descriptor stored here later decides which notification is sent.
    crmFolder.setItemKeyDescriptor(formData.getDomainKeyDescriptor());
    crmFolder.setKey(formData.getFolderKey());
    crmFolder.setName(formData.getName().getValue());
    crmFolder.setParentFolderKey(formData.getParentFolderKey());
    crmFolder.setUserKey(formData.getUser().getValue());
  }

  /**
   * Maps entity {@link BsiFolder} to form data {@link FolderFormData}.
   * 
   * @param crmFolder
   * @param formData
   * @throws ProcessingException
   */
  protected void fromEntityBeanToFormData(BsiFolder crmFolder, FolderFormData formData) throws ProcessingException {
    formData.setDomainKeyDescriptor(crmFolder.getItemKeyDescriptor());
    formData.setFolderKey(crmFolder.getKey());
    formData.getName().setValue(crmFolder.getName());
    formData.setParentFolderKey(crmFolder.getParentFolderKey());
    formData.getUser().setValue(crmFolder.getUserKey());
  }

  @Override
  public String getFolderName(FolderKey folderKey) throws ProcessingException {

    if (folderKey != null) {
      BsiFolder crmFolder = JPA.get(BsiFolder.class, folderKey);

      return crmFolder.getName();
    }
    else {
      // A null key stands for the root folder, which has no row, so its localized name is returned
      // without a lookup.
      return TEXTS.get("MainFolder");
    }
  }

  @Override
  public void setParentFolderForFolder(FolderKey folderKey, FolderKey newParentKey) throws ProcessingException {
    BsiFolder childFolder = JPA.get(BsiFolder.class, folderKey);

    // only the owner of the folder may move it
    if (CompareUtility.equals(childFolder.getUserKey(), AbstractCoreServerSession.get().getUserKey())) {
      childFolder.setParentFolderKey(newParentKey);
    }
    // send client notification
    sendClientNotifications(childFolder.getItemKeyDescriptor());
  }

  @Override
  public void setParentFolderForItem(IDomainRootKey itemKey, FolderKey newFolderKey) throws ProcessingException {
    BsiFolderContent_aliased folderContent = new BsiFolderContent_aliased("sfc");
    // The outer delete and the subquery need separate table aliases, here "sfc" and "sf".
    BsiFolder_aliased folder = new BsiFolder_aliased("sf");

    CoreBinds b = new CoreBinds();
    // Deletes the item's links to every folder owned by the session user except the target.
    // Example: the item sits in own folders A and B and in another user's folder C, target B: only
    // the A row is removed.
    QL.IDeleteStatementAfterWhere delSql = QL.deleteFrom(folderContent.TABLE)
        .where(
            QL.ne(folderContent.folderKey, b.setFolderKey(newFolderKey)),
            QL.eq(folderContent.itemKey, b.setDomainKey(itemKey)),
            QL.in(folderContent.folderKey,
                QL.select(folder.key)
                    .from(folder.TABLE)
                    .where(QL.eq(folder.userKey, b.setUserKey(AbstractCoreServerSession.get().getUserKey())))));
    b.applyQueryParameters(JPA.createSQL92Query(delSql)).executeUpdate();
    // Clears the binds once the delete has run.
    b.clear();

    // When newFolderKey is null, no new link is inserted.
    if (newFolderKey != null) {

      // insert folderContent
      FolderContentKey folderContentKey = FolderContentKey.createEx(newFolderKey, itemKey);
      BsiFolderContent crmFolderContent = JPA.get(BsiFolderContent.class, folderContentKey);
      // The delete kept any existing row for the target folder, so this lookup stops a repeated
      // move to the same folder from inserting a duplicate composite key.
      if (crmFolderContent == null) {
        crmFolderContent = ServerDomainRegistry.newJPAEntity(BsiFolderContent.class);
        crmFolderContent.setCompositeKey(folderContentKey);
        JPA.persist(crmFolderContent);
      }
    }

    // send client notification
    sendClientNotifications(itemKey.getDescriptor());
  }

  @Override
  public FolderKey getParentFolderForItem(IDomainRootKey itemKey) throws ProcessingException {
    if (itemKey != null) {

      // get current parent folder for object
      BsiFolderContent_aliased folderContent = new BsiFolderContent_aliased("fc");
      BsiFolder_aliased folder = new BsiFolder_aliased("f");

      CoreBinds binds = new CoreBinds();
      // The implicit join to the folder, filtered by owner, keeps only links in folders owned by
      // the session user.
      QL.ISelectStatementAfterWhere where = QL.select(folderContent.folderKey)
          .from(folderContent.TABLE)
          .joinImplicit(folderContent.joinFolder,
              folder.ALIAS,
              QL.eq(folder.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())))
          .where(QL.eq(folderContent.itemKey, binds.setDomainKey(itemKey)));

      // uniqueResult expects at most one link per user, which the delete in setParentFolderForItem
      // keeps.
      FolderKey folderKey = binds.applyQueryParameters(JPA.createSQL92Query(FolderKey.class, where)).uniqueResult();

      return folderKey;
    }
    else {
      // A null item key returns null without querying.
      return null;
    }
  }

  @Override
  public void sendClientNotifications(IDomainKeyDescriptor keyDescriptor) throws ProcessingException {
    ICoreClientNotificationService notifyService = SERVICES.getService(ICoreClientNotificationService.class);
    // If no notification service is registered, nothing is sent and no error is raised.
    if (notifyService != null) {
      IClientNotification notification = null;

      // Only bookmark and category descriptors are mapped; any other descriptor throws, so folders
      // are usable only for those two item kinds.
      if (CompareUtility.equals(keyDescriptor, BookmarkKey.DESCRIPTOR)) {
        notification = new BookmarkChangedClientNotification();
      }
      else if (CompareUtility.equals(keyDescriptor, CategoryKey.DESCRIPTOR)) {
        notification = new CategoryChangedClientNotification();
      }
      else {
        throw new UnsupportedOperationException("Unsupported Descriptor: " + keyDescriptor.getKeyId());
      }

      // The filter carries the session user's key and the value 60 * 1000 = 60000.
      notifyService.putNotification(
          notification,
          new UserKeyClientNotificationFilter(AbstractCoreServerSession.get().getUserKey(), 60 * 1000));
    }

  }

}
