/*
 * Routes groupware requests to the provider service registered for an item's interface uid, and
 * stores the user's groupware link table through JPA. Single-item calls check the reference's type
 * uid and interface uid, then hand off to findProviderService. Batch calls first split their
 * references with getReferencesByInterface, call each provider once with its own group, and join
 * the results. Search form data reaches providers wrapped in a facade from DomainRegistry. Link
 * rows are read by a QL query into table field data and written back row by row, with a sort code
 * taken from their order. Item-change notifications are queued for clients filtered by user key.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.notification.UserKeyClientNotificationFilter;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.groupware.AbstractLinkedGroupwareItemTableFieldData;
import com.drasavo.crm.shared.core.groupware.AbstractLinkedGroupwareItemTableFieldData.AbstractLinkedGroupwareItemTableRowData;
import com.drasavo.crm.shared.core.groupware.GroupwareItemChangedClientNotification;
import com.drasavo.crm.shared.core.groupware.GroupwareItemTypeCodeType;
import com.drasavo.crm.shared.core.groupware.GroupwareLinkKey;
import com.drasavo.crm.shared.core.groupware.IGroupwareEmailSearchFacade;
import com.drasavo.crm.shared.core.groupware.IGroupwarePersonSearchFacade;
import com.drasavo.crm.shared.core.groupware.IGroupwareTaskSearchFacade;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareAppointmentHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareConnectionStatus;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareEmailHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareFolderHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.groupware.beans.GroupwarePersonHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareStatusSummary;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareTaskHeader;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;
import com.drasavo.crm.shared.core.groupware.beans.ReferencedAttachement;
import com.drasavo.crm.shared.core.pim.AbstractPIMItem;
import com.drasavo.crm.shared.core.pim.PIMAppointment;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.pim.PIMPerson;
import com.drasavo.crm.shared.core.pim.PIMTask;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Has no state besides the logger. Each provider-backed call looks up its provider again through
 * SERVICES.
 */
public class GroupwareBaseService extends AbstractService implements IGroupwareBaseService,IGroupwareNotificationService{
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(GroupwareBaseService.class);

  @Override
  public GroupwareEmailHeader[] getEmails(GroupwareItemReference parentRef, AbstractFormData searchFormData) throws ProcessingException {
    // Only folder references may list mails. A folder without an interface uid yields an empty
    // array, while a reference of any other type throws.
    if(parentRef.getTypeUid() == GroupwareItemTypeCodeType.FolderCode.UID){
      if(parentRef.getInterfaceUid() == null){
        return new GroupwareEmailHeader[0];
      }
      // The form data is wrapped in an IGroupwareEmailSearchFacade, so the provider reads the
      // search criteria through that interface and not through the form class.
      return findProviderService(parentRef.getInterfaceUid()).getEmails(parentRef, DomainRegistry.newObjectFacade(IGroupwareEmailSearchFacade.class, searchFormData));
    }else{
      throw new ProcessingException("Parent Reference must be of type folder");
    }
  }

  @Override
  public GroupwareFolderHeader[] getFolders(GroupwareItemReference parentRef) throws ProcessingException {
    // No type check is made here. A reference without an interface uid yields no folders, which a
    // caller walking a folder tree sees as a leaf.
    if(parentRef.getInterfaceUid() == null){
      return new GroupwareFolderHeader[0];
    }
    return findProviderService(parentRef.getInterfaceUid()).getFolders(parentRef);
  }

  @Override
  public GroupwarePersonHeader[] getPersons(Uid interfaceUid, AbstractFormData searchFormData) throws ProcessingException {
    // A missing interface uid counts as no source and answers with an empty array instead of an
    // error.
    if(interfaceUid == null){
      return new GroupwarePersonHeader[0];
    }
    return findProviderService(interfaceUid).getPersons(DomainRegistry.newObjectFacade(IGroupwarePersonSearchFacade.class, searchFormData));
  }

  @Override
  public GroupwareTaskHeader[] getTasks(Uid interfaceUid, AbstractFormData searchFormData) throws ProcessingException {
    // Same empty answer as getPersons when no interface is given.
    if(interfaceUid == null){
      return new GroupwareTaskHeader[0];
    }
    return findProviderService(interfaceUid).getTasks(DomainRegistry.newObjectFacade(IGroupwareTaskSearchFacade.class, searchFormData));
  }

  @Override
  public GroupwareAppointmentHeader[] getAppointments(Date minDate, Date maxDate, GroupwareItemReference... references) throws ProcessingException {
    // Returns empty before grouping if the varargs are null or empty. Otherwise the references may
    // span interfaces: for example, three references, two on interface A and one on B, become two
    // provider calls, A with two and B with one. Their headers are appended in the HashMap's
    // iteration order, so the merged order is not tied to the input order.
    if(references == null || references.length == 0){
      return new GroupwareAppointmentHeader[0];
    }
    List<GroupwareAppointmentHeader> result = new ArrayList<GroupwareAppointmentHeader>();
    Map<Uid, List<GroupwareItemReference>> referencesByInterface = getReferencesByInterface(references);
    for (Entry<Uid, List<GroupwareItemReference>> e : referencesByInterface.entrySet()) {
      result.addAll(Arrays.asList(findProviderService(e.getKey()).getAppointments(minDate, maxDate, e.getValue().toArray(new GroupwareItemReference[0]))));
    }
    return result.toArray(new GroupwareAppointmentHeader[0]);
  }

  @Override
  public PIMMail getEmail(GroupwareItemReference reference, ProcessingInstructions instructions) throws ProcessingException {
    // Each typed getter first rejects a reference of another item type, then one without an
    // interface uid, and only then asks the provider. Both failures are ProcessingExceptions,
    // unlike the list methods, which return empty arrays.
    if(reference.getTypeUid() != GroupwareItemTypeCodeType.MailCode.UID){
      throw new ProcessingException("Reference to wrong item type supplied");
    }
    if(reference.getInterfaceUid() == null){
      throw new ProcessingException("No interface provided");
    }
    return findProviderService(reference.getInterfaceUid()).getEmail(reference, instructions);
  }

  @Override
  public byte[] getEmailAsMimeMessage(GroupwareItemReference reference, ProcessingInstructions instructions) throws ProcessingException {
    // Same guard pair as getEmail, but the provider returns the whole mail as MIME bytes instead
    // of a PIMMail.
    if(reference.getTypeUid() != GroupwareItemTypeCodeType.MailCode.UID){
      throw new ProcessingException("Reference to wrong item type supplied");
    }
    if(reference.getInterfaceUid() == null){
      throw new ProcessingException("No interface provided");
    }
    return findProviderService(reference.getInterfaceUid()).getEmailAsMimeMessage(reference, instructions);
  }

  @Override
  public PIMPerson getPerson(GroupwareItemReference reference, ProcessingInstructions instructions) throws ProcessingException {
    // Same guard pair as getEmail, checked against the person type code.
    if(reference.getTypeUid() != GroupwareItemTypeCodeType.PersonCode.UID){
      throw new ProcessingException("Reference to wrong item type supplied");
    }
    if(reference.getInterfaceUid() == null){
      throw new ProcessingException("No interface provided");
    }
    return findProviderService(reference.getInterfaceUid()).getPerson(reference, instructions);
  }

  @Override
  public PIMTask getTask(GroupwareItemReference reference, ProcessingInstructions instructions) throws ProcessingException {
    if(reference.getTypeUid() != GroupwareItemTypeCodeType.TaskCode.UID){
      throw new ProcessingException("Reference to wrong item type supplied");
    }
    if(reference.getInterfaceUid() == null){
      throw new ProcessingException("No interface provided");
    }
    return findProviderService(reference.getInterfaceUid()).getTask(reference, instructions);
  }

  @Override
  public PIMAppointment getAppointment(GroupwareItemReference reference, ProcessingInstructions instructions) throws ProcessingException {
    if(reference.getTypeUid() != GroupwareItemTypeCodeType.AppointmentCode.UID){
      throw new ProcessingException("Reference to wrong item type supplied");
    }
    if(reference.getInterfaceUid() == null){
      throw new ProcessingException("No interface provided");
    }
    return findProviderService(reference.getInterfaceUid()).getAppointment(reference, instructions);

  }

  @Override
  public RemoteFile getAttachment(ReferencedAttachement reference) throws ProcessingException {
    if(reference.getItemReference().getTypeUid() != GroupwareItemTypeCodeType.AttachmentCode.UID){
      throw new ProcessingException("Reference to wrong item type supplied");
    }
    if(reference.getItemReference().getInterfaceUid() == null){
      throw new ProcessingException("No interface provided");
    }
    // The provider is chosen by the interface uid of the item that holds the attachment
    // (getParentItem).
    return findProviderService(reference.getParentItem().getInterfaceUid()).getAttachment(reference);
  }

  @Override
  public GroupwareFolderHeader getFolder(GroupwareItemReference folderReference) throws ProcessingException {
    // Unlike getFolders, a folder reference without an interface uid is an error here, not an
    // empty result.
    if(folderReference.getTypeUid() != GroupwareItemTypeCodeType.FolderCode.UID){
      throw new ProcessingException("Reference to wrong item type supplied");
    }
    if(folderReference.getInterfaceUid() == null){
      throw new ProcessingException("No interface provided");
    }
    return findProviderService(folderReference.getInterfaceUid()).getFolderHeader(folderReference);
  }

  @Override
  public AbstractPIMItem getPIMItem(GroupwareItemReference reference, ProcessingInstructions instructions) throws ProcessingException {
    // Dispatches on the int value of the type uid. Each case calls a typed getter that checks the
    // type again against its own code constant, and any other value returns null rather than
    // throwing.
    switch (Uid.intValue(reference.getTypeUid())) {
      case 113901:
        return getEmail(reference, instructions);
      case 113902:
        return getTask(reference, instructions);
      case 113903:
        return getAppointment(reference, instructions);
      case 113904:
        return getPerson(reference, instructions);
      default: return null;
    }
  }

  @Override
  public void updateAddressbookEntries(Uid interfaceUid, PIMPerson... persons) throws ProcessingException {
    // Does nothing when no interface is given. Otherwise the whole array goes to the provider in
    // one updateOrCreatePersons call.
    if(interfaceUid == null){
      return;
    }
    IGroupwareProviderService service = findProviderService(interfaceUid);
    service.updateOrCreatePersons(persons);
  }

  @Override
  public GroupwareStatusSummary getInterfaceStatusSummary(Uid interfaceUid) throws ProcessingException {
    // With no provider object, reports DISABLED for the current session's user instead of asking a
    // provider.
    IGroupwareProviderService provider = findProviderService(interfaceUid);
    if(provider == null){
      return new GroupwareStatusSummary(interfaceUid, AbstractCoreServerSession.get().getUserKey(), GroupwareConnectionStatus.DISABLED);
    }
    return provider.getInterfaceStatus();
  }

  @Override
  public boolean isInterfaceAvailable(Uid interfaceUid) throws ProcessingException {
    // A ProcessingException from the lookup is logged at info level and read as "unavailable"
    // instead of being passed on.
    try {
      IGroupwareProviderService provider = findProviderService(interfaceUid);
      if(provider != null){
        return true;
      }
      return false;
    }
    catch (ProcessingException e) {
      LOG.info("Requested interface " + interfaceUid + " not available.");
      return false;
    }
  }

  /**
   * Scans all registered IGroupwareProviderService instances and returns the first whose
   * getInterfaceUid() compares == to the argument. With no match, it logs an error and falls back
   * to the DummyGroupwareProviderService from SERVICES, so the callers below invoke that service
   * instead.
   */
  protected IGroupwareProviderService findProviderService(Uid interfaceUid) throws ProcessingException {
    for (IGroupwareProviderService s : SERVICES.getServices(IGroupwareProviderService.class)) {
      if(interfaceUid == s.getInterfaceUid()){
        return s;
      }
    }
    LOG.error("Unknown Interface: " + interfaceUid);
    return SERVICES.getService(DummyGroupwareProviderService.class);
  }

  @Override
  public void notifyItemUpdated(UserKey listeningUser, GroupwareItemReference... itemReferences) {
    // The notification goes to the client notification service. The filter limits delivery to
    // clients of listeningUser and receives 300000L as its second argument.
    ICoreClientNotificationService listener = SERVICES.getService(ICoreClientNotificationService.class);
    // the Notification includes all updated items of any interface technology. It is consumed by clients with a matching user key.
    listener.putNotification(new GroupwareItemChangedClientNotification(itemReferences), new UserKeyClientNotificationFilter(listeningUser, 300000L));
  }

  @Override
  public void loadLinkTable(GroupwareLinkKey key, Uid interfaceUid, Uid itemTypeUid, UserKey userKey, AbstractLinkedGroupwareItemTableFieldData table) throws ProcessingException {
    // A where term is built only for a non-null argument, so a null argument drops that filter.
    // For example, with key and userKey null and interface and type set, the query lists every
    // user's links of that interface and type. Values go into binds, which applyQueryParameters
    // then applies to the query. The transformer fills the given table, ordered by sortcode, so
    // rows come back in the order storeLinkTable saved them.
    BsiGroupwareLink_aliased link = new BsiGroupwareLink_aliased("gl");
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.select(
                                   QL.col(link.key, "linkKey"),
                                   QL.col(link.userKey, "userKey"),
                                   QL.col(link.interfaceUid, "interfaceUid"),
                                   QL.col(link.accountNo, "accountNo"),
                                   QL.col(link.accountName, "accountName"),
                                   QL.col(link.itemTypeUid, "itemTypeUid"),
                                   QL.col(link.itemNo, "linkNo"),
                                   QL.col(link.displayName, "name"))
        .from(link.TABLE)
        .where(
               (key != null ? QL.eq(binds.setGroupwareLinkKey(key), link.key) : null),
               (interfaceUid != null ? QL.eq(binds.setUid(interfaceUid), link.interfaceUid) : null),
               (itemTypeUid != null ? QL.eq(binds.setUid(itemTypeUid), link.itemTypeUid) : null),
               (userKey != null ? QL.eq(binds.setUserKey(userKey), link.userKey) : null))
        .orderBy(link.sortcode)))
        .setResultTransformer(new TableBeanDataResultTransformer(table))
        .list();
  }

  @Override
  public void storeLinkTable(AbstractLinkedGroupwareItemTableFieldData tableData) throws ProcessingException {
    // States 0 to 2 are kept and 3 is removed. sortCode counts only kept rows, so the rows close
    // up after a deletion: states 1, 3, 2 give sort codes 1 and 2.
    int sortCode = 0;
    for (AbstractLinkedGroupwareItemTableRowData row : tableData.getRows()) {
      switch (row.getRowState()) {
        case 0:
        case 1:
        case 2:
          sortCode++;
          // A row without a link key is new: an entity is created through ServerDomainRegistry and
          // persisted. A row with a key loads the stored entity and changes it in place, with no
          // explicit save after the setters.
          if (row.getLinkKey() == null) {
            BsiGroupwareLink newEntry = ServerDomainRegistry.newJPAEntity(BsiGroupwareLink.class);
            fromLinkRowToBean(row, newEntry, sortCode);
            JPA.persist(newEntry);
          }
          else {
            BsiGroupwareLink entryToUpdate = JPA.get(BsiGroupwareLink.class, row.getLinkKey());
            fromLinkRowToBean(row, entryToUpdate, sortCode);
          }
          break;
        case 3:
          // A removed row that was never stored has no key and needs no delete. Unknown states are
          // ignored.
          if (row.getLinkKey() != null) {
            JPA.delete(BsiGroupwareLink.class, row.getLinkKey());
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Maps the row's link number to itemNo and its name to displayName. The link key and the
   * subscribed flag are not touched here, so existing keys stay as they are, and the flag is
   * changed only through setLinkSubscribedFlag.
   */
  protected void fromLinkRowToBean(AbstractLinkedGroupwareItemTableRowData row, BsiGroupwareLink link, Integer sortCode) {
    link.setInterfaceUid(row.getInterfaceUid());
    link.setUserKey(row.getUserKey());
    link.setAccountNo(row.getAccountNo());
    link.setAccountName(row.getAccountName());
    link.setItemTypeUid(row.getItemTypeUid());
    link.setItemNo(row.getLinkNo());
    link.setDisplayName(row.getName());
    link.setSortcode(sortCode);
  }

  @Override
  public int setMailReadFlag(boolean isRead, GroupwareItemReference... references) throws ProcessingException {
    // Sums the counts returned by each interface's provider. An empty array gives 0 without any
    // provider call.
    int result = 0;
    if(references.length > 0){
      Map<Uid, List<GroupwareItemReference>> referencesByInterface = getReferencesByInterface(references);
      for (Entry<Uid, List<GroupwareItemReference>> entry : referencesByInterface.entrySet()) {
        result += findProviderService(entry.getKey()).setMailReadFlag(isRead, entry.getValue().toArray(new GroupwareItemReference[0]));
      }
    }
    return result;
  }

  @Override
  public void setLinkSubscribedFlag(boolean isSubscribed, GroupwareLinkKey key) throws ProcessingException {
    // Loads the link by key and sets the flag on the loaded entity. No other write call follows.
    BsiGroupwareLink link = JPA.get(BsiGroupwareLink.class, key);
    link.setSubscribed(isSubscribed);
  }

  @Override
  public void moveItemsToFolder(GroupwareItemReference targetFolder, GroupwareItemReference... references) throws ProcessingException {
    // Only references on the target folder's interface are moved. References from other interfaces
    // are dropped without notice, and if none match, no provider is called. For example, a target
    // on interface A with references on A, A and B moves the two A items.
    Map<Uid, List<GroupwareItemReference>> referencesByInterface = getReferencesByInterface(references);
    List<GroupwareItemReference> movedItems = referencesByInterface.get(targetFolder.getInterfaceUid());
    if(movedItems == null || movedItems.size() <= 0){
      return;
    }
    findProviderService(targetFolder.getInterfaceUid()).moveItemsToFolder(targetFolder, movedItems.toArray(new GroupwareItemReference[0]));
  }

  protected Map<Uid, List<GroupwareItemReference>> getReferencesByInterface(GroupwareItemReference[] references) {
    // Groups references by interface uid and keeps input order within each group. The HashMap
    // compares keys through Uid's equals and hashCode, and a null interface uid forms its own
    // group.
    Map<Uid, List<GroupwareItemReference>> referencesByInterface = new HashMap<Uid, List<GroupwareItemReference>>();
    for (GroupwareItemReference r : references) {
      List<GroupwareItemReference> list = referencesByInterface.get(r.getInterfaceUid());
      if(list == null){
        list = new ArrayList<GroupwareItemReference>();
        referencesByInterface.put(r.getInterfaceUid(), list);
      }
      list.add(r);
    }
    return referencesByInterface;
  }

  @Override
  public void deleteItems(GroupwareItemReference... references) throws ProcessingException {
    // One deleteItems call per interface group. An empty array does nothing.
    if(references.length > 0){
      Map<Uid, List<GroupwareItemReference>> referencesByInterface = getReferencesByInterface(references);
      for (Entry<Uid, List<GroupwareItemReference>> entry : referencesByInterface.entrySet()) {
        findProviderService(entry.getKey()).deleteItems(entry.getValue().toArray(new GroupwareItemReference[0]));
      }
    }
  }

  @Override
  public MailboxReference[] getMailboxes(Uid interfaceUid, String searchFilter, Uid accessedItemTypeUid) throws ProcessingException {
    // There is no null check: the interface uid goes straight to the provider lookup, which falls
    // back to the dummy provider when nothing matches.
    return findProviderService(interfaceUid).getMailboxes(searchFilter, accessedItemTypeUid);
  }

  @Override
  public GroupwareItemReference[] resolveReference(GroupwareItemReference... references) throws ProcessingException {
    // The output is grouped by interface and concatenated, so it need not line up index by index
    // with the input references.
    ArrayList<GroupwareItemReference> resolvedItems = new ArrayList<GroupwareItemReference>();
    if(references.length > 0){
      Map<Uid, List<GroupwareItemReference>> referencesByInterface = getReferencesByInterface(references);
      for (Entry<Uid, List<GroupwareItemReference>> entry : referencesByInterface.entrySet()) {
        GroupwareItemReference[] resolveReference = findProviderService(entry.getKey()).resolveReference(entry.getValue().toArray(new GroupwareItemReference[0]));
        resolvedItems.addAll(Arrays.asList(resolveReference));
      }
    }
    return resolvedItems.toArray(new GroupwareItemReference[0]);
  }

  @Override
  public GroupwareItemReference[] subscribeNotification(GroupwareItemReference... references) throws ProcessingException {
    // Same grouping as resolveReference. The returned references are whatever each provider
    // reports for its group, joined together.
    ArrayList<GroupwareItemReference> resolvedItems = new ArrayList<GroupwareItemReference>();
    if(references.length > 0){
      Map<Uid, List<GroupwareItemReference>> referencesByInterface = getReferencesByInterface(references);
      for (Entry<Uid, List<GroupwareItemReference>> entry : referencesByInterface.entrySet()) {
        GroupwareItemReference[] resolveReference = findProviderService(entry.getKey()).subscribeNotification(entry.getValue().toArray(new GroupwareItemReference[0]));
        resolvedItems.addAll(Arrays.asList(resolveReference));
      }
    }
    return resolvedItems.toArray(new GroupwareItemReference[0]);
  }

  @SuppressWarnings("deprecation")
  @Override
  public String[] getSessionsInfo(Uid interfaceUid) throws ProcessingException {
    // Passes straight to the provider for this interface.
    return findProviderService(interfaceUid).getSessionsInfo();
  }
}
