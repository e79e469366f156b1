/*
 * Serves the groupware features of the CRM server: reading, moving, deleting and flagging mail,
 * reading calendars and attachments, pushing CRM persons into an address book, and managing which
 * folders and calendars a user has linked. Most calls check a permission scoped to the current
 * partition through CoreAccess. When that check fails they veto with a translated message;
 * otherwise they delegate to the registered IGroupwareBaseService. Linked folders and calendars
 * are read from the groupware link table by a QL query and turned into LinkedItemData, which
 * updateNotifications then feeds into notification subscription.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.document.BsiDocument_aliased;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.groupware.ChooseDisplayedCalendarFormData;
import com.drasavo.crm.shared.core.groupware.ChooseDisplayedCalendarFormParam;
import com.drasavo.crm.shared.core.groupware.ChooseDisplayedEmailFoldersFormData;
import com.drasavo.crm.shared.core.groupware.ChooseDisplayedEmailFoldersFormParam;
import com.drasavo.crm.shared.core.groupware.DeleteGroupwareEmailPermission;
import com.drasavo.crm.shared.core.groupware.GroupwareInterfaceCodeType;
import com.drasavo.crm.shared.core.groupware.GroupwareItemTypeCodeType;
import com.drasavo.crm.shared.core.groupware.GroupwareLinkKey;
import com.drasavo.crm.shared.core.groupware.IGroupwareDomain;
import com.drasavo.crm.shared.core.groupware.IGroupwareService;
import com.drasavo.crm.shared.core.groupware.LinkedItemData;
import com.drasavo.crm.shared.core.groupware.ReadGroupwareAppointmentPermission;
import com.drasavo.crm.shared.core.groupware.ReadGroupwareEmailPermission;
import com.drasavo.crm.shared.core.groupware.UpdateGroupwareEmailPermission;
import com.drasavo.crm.shared.core.groupware.UpdateGroupwarePersonPermission;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareFolderHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareStatusSummary;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;
import com.drasavo.crm.shared.core.groupware.beans.ReferencedAttachement;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.pim.IPIMSynchronizationService;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.pim.PIMPerson;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no state apart from the logger; the delegating methods look IGroupwareBaseService up in
 * the service registry on each call instead of keeping a reference.
 */
public class GroupwareService extends AbstractService implements IGroupwareService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(GroupwareService.class);

  @Override
  public boolean isInterfaceAvailable(Uid interfaceUid) throws ProcessingException {
    return SERVICES.getService(IGroupwareBaseService.class).isInterfaceAvailable(interfaceUid);
  }

  @Override
  public GroupwareStatusSummary getInterfaceStatusSummary(Uid interfaceUid) throws ProcessingException {
    return SERVICES.getService(IGroupwareBaseService.class).getInterfaceStatusSummary(interfaceUid);
  }

  @Override
  public void updateInAddressbook(Uid interfaceUid, PersonKey... personKeys) throws ProcessingException {
    // security
    if (!CoreAccess.check(new UpdateGroupwarePersonPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    PIMPerson[] persons = SERVICES.getService(IPIMSynchronizationService.class).getPersonsFromCRM(personKeys);

    // Only in development mode, persons whose PIM data has no photo get one from a stored
    // document. The query looks for a document attached to the person whose text equals
    // "portrait", loads it with its content and uses those bytes as the photo.
    if (Platform.inDevelopmentMode()) {
      // load the portrait document for persons without a photo
      for (PIMPerson person : persons) {
        if (person.getPhoto() == null) {
          CoreBinds binds = new CoreBinds();
          final BsiDocument_aliased doc = new BsiDocument_aliased("d");
          QL.ISelectStatement sql = QL.select(doc.key)
              .from(doc.TABLE)
              .where(
                  QL.eq(doc.itemKey, binds.setPersonKey(person.getPersonKey())),
                  QL.eq(doc.text, binds.printf("portrait")));

          // The result is null when no document matches; the person is then sent without a photo.
          DocumentKey key = binds.applyQueryParameters(JPA.createSQL92Query(DocumentKey.class, sql)).uniqueResult();

          if (key != null) {
            DocumentData d = new DocumentData();
            d.setDocumentKey(key);
            SERVICES.getService(IDocumentBaseService.class).load(d, true);
            person.setPhoto(d.getContent());
          }
        }
      }
    }
    // Runs in every mode, after any photos have been filled in.
    SERVICES.getService(IGroupwareBaseService.class).updateAddressbookEntries(interfaceUid, persons);
  }

  @Override
  public LinkedItemData[] getEmailRootFolderIds(UserKey userKey, Uid interfaceUid) throws ProcessingException {
    // security
    if (!CoreAccess.check(new ReadGroupwareEmailPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    return getLinkedItems(userKey, interfaceUid, GroupwareItemTypeCodeType.FolderCode.UID);
  }

  @Override
  public LinkedItemData[] getCalendars(UserKey userKey, Uid interfaceUid) throws ProcessingException {
    if (!CoreAccess.check(new ReadGroupwareAppointmentPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    // Calendars are the links stored with the appointment item type.
    return getLinkedItems(userKey, interfaceUid, GroupwareItemTypeCodeType.AppointmentCode.UID);
  }

  @Override
  public void removeLink(GroupwareLinkKey linkKey) throws ProcessingException {
    // Deletes the link row by key directly through JPA; no permission is checked here.
    JPA.delete(BsiGroupwareLink.class, linkKey);
  }

  /**
   * Builds one LinkedItemData per stored link and keeps the order from getExistingLinks; the
   * result is an empty array when the user has no links of that type.
   */
  protected LinkedItemData[] getLinkedItems(UserKey userKey, Uid interfaceUid, Uid typeUid) throws ProcessingException {
    List<LinkedItemData> result = new ArrayList<>();
    List<BsiGroupwareLink> links = getExistingLinks(userKey, interfaceUid, typeUid);

    for (BsiGroupwareLink link : links) {
      LinkedItemData data = new LinkedItemData();
      MailboxReference mailboxReference = null;
      // A mailbox reference is built only when the link records an account number. Otherwise null
      // is passed and the item reference is created without a separate mailbox.
      if (StringUtility.hasText(link.getAccountNo())) {
        mailboxReference = new MailboxReference();
        mailboxReference.setInterfaceUid(link.getInterfaceUid());
        mailboxReference.setDisplayName(link.getAccountName());
        mailboxReference.setMailboxNo(link.getAccountNo());
      }
      // The domain turns interface, item type and the stored item number into the reference that
      // later item calls such as getFolderHeader or subscribeNotification take.
      data.setItemReference(DomainRegistry.getDomain(IGroupwareDomain.class).createItemReferenceInDifferentMailbox(link.getInterfaceUid(), link.getItemTypeUid(), link.getItemNo(), mailboxReference));
      data.setDefaultLabel(link.getDisplayName());
      data.setLinkKey(link.getKey());
      data.setSubscribed(link.isSubscribed());
      result.add(data);
    }
    return result.toArray(new LinkedItemData[0]);
  }

  /**
   * Selects whole link entities matching user, interface and item type, ordered by sortcode. Each
   * bind is registered in the same CoreBinds that is then applied to the query, so the binds are
   * set while the statement is built.
   */
  protected List<BsiGroupwareLink> getExistingLinks(UserKey userKey, Uid interfaceUid, Uid typeUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiGroupwareLink_aliased groupwareLink = new BsiGroupwareLink_aliased("gl");
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiGroupwareLink.class,
        QL.select(groupwareLink.ALIAS)
            .from(groupwareLink.TABLE)
            .where(
                QL.eq(groupwareLink.userKey, binds.setUserKey(userKey)),
                QL.eq(groupwareLink.interfaceUid, binds.setUid(interfaceUid)),
                QL.eq(groupwareLink.itemTypeUid, binds.setUid(typeUid)))
            .orderBy(groupwareLink.sortcode))).list();
  }

  // /////////////////////////////////////////////////////////////////////////////////
  // //////  ITEM SERVICES
  // /////////////////////////////////////////////////////////////////////////////////
  @Override
  public GroupwareFolderHeader getFolderHeader(GroupwareItemReference parentFolder) throws ProcessingException {
    // No permission check; the base service reads the folder header.
    return SERVICES.getService(IGroupwareBaseService.class).getFolder(parentFolder);
  }

  @Override
  public PIMMail getEmail(GroupwareItemReference itemReference) throws ProcessingException {
    if (!CoreAccess.check(new ReadGroupwareEmailPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    // Always loads the mail without attachments; attachments are fetched one at a time through
    // loadAttachment.
    return SERVICES.getService(IGroupwareBaseService.class).getEmail(itemReference, new ProcessingInstructions().set(IGroupwareBaseService.LOAD_ATTACHMENTS, false));
  }

  @Override
  public byte[] getEmailAsMimeMessage(GroupwareItemReference ref, boolean loadAttachments) throws ProcessingException {
    if (!CoreAccess.check(new ReadGroupwareEmailPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    // Unlike getEmail, the caller decides whether attachments go into the MIME bytes.
    return SERVICES.getService(IGroupwareBaseService.class).getEmailAsMimeMessage(ref, new ProcessingInstructions().set(IGroupwareBaseService.LOAD_ATTACHMENTS, loadAttachments));
  }

  @Override
  public RemoteFile loadAttachment(ReferencedAttachement attachmentRef) throws ProcessingException {
    if (!CoreAccess.check(new ReadGroupwareEmailPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    return SERVICES.getService(IGroupwareBaseService.class).getAttachment(attachmentRef);
  }

  @Override
  public AbstractFormData loadChooseDisplayedEmailFoldersForm(ChooseDisplayedEmailFoldersFormParam param) throws ProcessingException {
    // The folder table is filled for the user of the current server session, not a user from the
    // parameter; the first argument to loadLinkTable is passed as null.
    ChooseDisplayedEmailFoldersFormData formData = DomainRegistry.newFormData(ChooseDisplayedEmailFoldersFormData.class);
    SERVICES.getService(IGroupwareBaseService.class).loadLinkTable(null, param.getInterfaceUid(), GroupwareItemTypeCodeType.FolderCode.UID, AbstractCoreServerSession.get().getUserKey(), formData.getSelectedFolderTable());
    return formData;
  }

  @Override
  public AbstractFormData storeChooseDisplayedEmailFoldersForm(AbstractFormData abstractFormData) throws ProcessingException {
    ChooseDisplayedEmailFoldersFormData formData = (ChooseDisplayedEmailFoldersFormData) abstractFormData;
    // The whole selection table is written back by the base service, and newly created empty form
    // data is returned.
    SERVICES.getService(IGroupwareBaseService.class).storeLinkTable(formData.getSelectedFolderTable());
    return DomainRegistry.newFormData(ChooseDisplayedEmailFoldersFormData.class);
  }

  @Override
  public AbstractFormData loadChooseDisplayedCalendersForm(ChooseDisplayedCalendarFormParam param) throws ProcessingException {
    ChooseDisplayedCalendarFormData formData = DomainRegistry.newFormData(ChooseDisplayedCalendarFormData.class);
    // Unlike the email folder form, the user key here comes from the parameter.
    SERVICES.getService(IGroupwareBaseService.class).loadLinkTable(null, param.getInterfaceUid(), GroupwareItemTypeCodeType.AppointmentCode.UID, param.getUserKey(), formData.getSelectedFolderTable());
    return formData;
  }

  @Override
  public AbstractFormData storeChooseDisplayedCalendersForm(AbstractFormData abstractFormData) throws ProcessingException {
    ChooseDisplayedCalendarFormData formData = (ChooseDisplayedCalendarFormData) abstractFormData;
    // Stores the calendar selection table and returns newly created empty form data.
    SERVICES.getService(IGroupwareBaseService.class).storeLinkTable(formData.getSelectedFolderTable());
    return DomainRegistry.newFormData(ChooseDisplayedEmailFoldersFormData.class);
  }

  @Override
  public int setMailReadFlag(boolean isRead, GroupwareItemReference... references) throws ProcessingException {
    if (!CoreAccess.check(new UpdateGroupwareEmailPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    return SERVICES.getService(IGroupwareBaseService.class).setMailReadFlag(isRead, references);
  }

  @Override
  public void setSubscribedFlag(boolean isSubscribed, GroupwareLinkKey key) throws ProcessingException {
    // Changes the subscribed flag of one link row; no permission check here.
    SERVICES.getService(IGroupwareBaseService.class).setLinkSubscribedFlag(isSubscribed, key);
  }

  @Override
  public void moveItemsToFolder(GroupwareItemReference targetFolder, GroupwareItemReference... references) throws ProcessingException {
    if (!CoreAccess.check(new UpdateGroupwareEmailPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IGroupwareBaseService.class).moveItemsToFolder(targetFolder, references);
  }

  @Override
  public void deleteItems(GroupwareItemReference... references) throws ProcessingException {
    // Deleting needs its own delete-email permission, separate from the update permission used for
    // moving and flagging.
    if (!CoreAccess.check(new DeleteGroupwareEmailPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    SERVICES.getService(IGroupwareBaseService.class).deleteItems(references);
  }

  @Override
  public GroupwareItemReference[] resolveReference(GroupwareItemReference... references) throws ProcessingException {
    return SERVICES.getService(IGroupwareBaseService.class).resolveReference(references);
  }

  @Override
  public GroupwareItemReference[] subscribeNotification(GroupwareItemReference... references) throws ProcessingException {
    return SERVICES.getService(IGroupwareBaseService.class).subscribeNotification(references);
  }

  @Override
  public GroupwareItemReference[] updateNotifications(UserKey userKey, Uid interfaceUid) throws ProcessingException {
    ArrayList<GroupwareItemReference> items = new ArrayList<>();
    LinkedItemData[] calendars = SERVICES.getService(IGroupwareService.class).getCalendars(userKey, interfaceUid);
    for (LinkedItemData folderData : calendars) {
      items.add(folderData.getItemReference());
    }
    items.add(new GroupwareItemReference(interfaceUid, GroupwareItemTypeCodeType.AppointmentCode.UID, null));
    items.add(new GroupwareItemReference(interfaceUid, GroupwareItemTypeCodeType.TaskCode.UID, null));
    LinkedItemData[] folderDatas = SERVICES.getService(IGroupwareService.class).getEmailRootFolderIds(userKey, interfaceUid);
    for (LinkedItemData folderData : folderDatas) {
      items.add(folderData.getItemReference());
    }
    return SERVICES.getService(IGroupwareService.class).subscribeNotification(items.toArray(new GroupwareItemReference[items.size()]));
  }

  @Override
  public void dumpSessionsInfo() {
    try {
      // Only sessions of the Exchange interface are listed, one log line each. A
      // ProcessingException is logged and not rethrown, so the method declares none.
      String[] sessionsInfo = SERVICES.getService(IGroupwareBaseService.class).getSessionsInfo(GroupwareInterfaceCodeType.ExchangeCode.UID);
      for (String s : sessionsInfo) {
        LOG.info(s);
      }
    }
    catch (ProcessingException e) {
      LOG.error("Failed to get session info", e);
    }
  }
}
