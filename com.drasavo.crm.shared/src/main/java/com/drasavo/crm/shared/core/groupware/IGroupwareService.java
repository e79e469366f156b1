/*
 * Server service contract for groupware operations: checking interface availability and status,
 * reading folders, emails and attachments, loading and storing the folder and calendar choice
 * forms, and changing items by reference. Most operations address items through
 * GroupwareItemReference, either as one argument or as varargs. Every method except
 * dumpSessionsInfo declares ProcessingException.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareFolderHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareStatusSummary;
import com.drasavo.crm.shared.core.groupware.beans.ReferencedAttachement;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.IService;

public interface IGroupwareService extends IService {
  boolean isInterfaceAvailable(Uid interfaceUid) throws ProcessingException;

  GroupwareStatusSummary getInterfaceStatusSummary(Uid interfaceUid) throws ProcessingException;

  void updateInAddressbook(Uid interfaceUid, PersonKey... personKeys) throws ProcessingException;

  /**
   * Both this and getCalendars return LinkedItemData, pairing an item reference with its link key,
   * default label and subscribed flag, for one user and interface.
   */
  LinkedItemData[] getEmailRootFolderIds(UserKey userKey, Uid interfaceUid) throws ProcessingException;

  LinkedItemData[] getCalendars(UserKey userKey, Uid interfaceUid) throws ProcessingException;

  void removeLink(GroupwareLinkKey linkKey) throws ProcessingException;

  GroupwareFolderHeader getFolderHeader(GroupwareItemReference parentFolder) throws ProcessingException;

  PIMMail getEmail(GroupwareItemReference itemReference) throws ProcessingException;

  byte[] getEmailAsMimeMessage(GroupwareItemReference ref, boolean loadAttachments) throws ProcessingException;

  RemoteFile loadAttachment(ReferencedAttachement attachmentRef) throws ProcessingException;

  /**
   * Load takes the form's parameter object and returns general form data; the store counterpart
   * takes and returns AbstractFormData, so callers cast to ChooseDisplayedEmailFoldersFormData
   * themselves.
   */
  AbstractFormData loadChooseDisplayedEmailFoldersForm(ChooseDisplayedEmailFoldersFormParam param) throws ProcessingException;

  AbstractFormData storeChooseDisplayedEmailFoldersForm(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData loadChooseDisplayedCalendersForm(ChooseDisplayedCalendarFormParam param) throws ProcessingException;

  AbstractFormData storeChooseDisplayedCalendersForm(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Returns an int; the varargs accept zero or more references.
   */
  int setMailReadFlag(boolean isRead, GroupwareItemReference... references) throws ProcessingException;

  /**
   * Subscription is set per link key, matching the subscribed flag carried by LinkedItemData.
   */
  void setSubscribedFlag(boolean isSubscribed, GroupwareLinkKey key) throws ProcessingException;

  void moveItemsToFolder(GroupwareItemReference targetFolder, GroupwareItemReference... references) throws ProcessingException;

  void deleteItems(GroupwareItemReference... references) throws ProcessingException;

  /**
   * Takes and returns reference arrays, so callers get references back rather than item contents.
   */
  GroupwareItemReference[] resolveReference(GroupwareItemReference... references) throws ProcessingException;

  GroupwareItemReference[] subscribeNotification(GroupwareItemReference... references) throws ProcessingException;

  GroupwareItemReference[] updateNotifications(UserKey userKey, Uid interfaceUid) throws ProcessingException;

  void dumpSessionsInfo();
}
