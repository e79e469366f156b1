/*
 * Registers the groupware link key descriptor, two code types and eight permission classes in
 * DomainRegistry when initialize runs, and builds GroupwareItemReference objects. The four factory
 * methods all end in createItemReferenceInDifferentMailbox: root-folder variants pass a null item
 * number, and variants without a mailbox pass a null mailbox. Every reference is therefore built
 * by one constructor call followed by setMailbox.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.pim.PIMPersonSynchronizationPermission;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class GroupwareDomainSupport implements IGroupwareDomain {
  public static final int ID = 14500;

  @Override
  public int getId() {
    return ID;
  }

  /**
   * Permission classes are registered by class, while each permission instance is later
   * constructed with a partition uid.
   */
  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(GroupwareLinkKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(GroupwareInterfaceCodeType.class);
    DomainRegistry.registerCodeType(GroupwareItemTypeCodeType.class);
    DomainRegistry.registerPermission(DeleteGroupwareEmailPermission.class);
    DomainRegistry.registerPermission(ReadGroupwareAppointmentPermission.class);
    DomainRegistry.registerPermission(ReadGroupwareEmailPermission.class);
    DomainRegistry.registerPermission(ReadGroupwarePersonPermission.class);
    DomainRegistry.registerPermission(ReadGroupwareTaskPermission.class);
    DomainRegistry.registerPermission(UpdateGroupwareEmailPermission.class);
    DomainRegistry.registerPermission(UpdateGroupwarePersonPermission.class);
    DomainRegistry.registerPermission(PIMPersonSynchronizationPermission.class);
  }

  /**
   * Returns null for any key, so this domain supplies no display name.
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }

  /**
   * Example: createRootFolderForType(i, t) yields a reference for interface i and type t with item
   * number null and mailbox null.
   */
  @Override
  public GroupwareItemReference createRootFolderForType(Uid interfaceUid, Uid typeUid) {
    return createItemReferenceInDifferentMailbox(interfaceUid, typeUid, null, null);
  }

  @Override
  public GroupwareItemReference createRootFolderForType(Uid interfaceUid, Uid typeUid, MailboxReference mailbox) {
    return createItemReferenceInDifferentMailbox(interfaceUid, typeUid, null, mailbox);
  }

  @Override
  public GroupwareItemReference createItemReference(Uid interfaceUid, Uid typeUid, String itemNo) {
    return createItemReferenceInDifferentMailbox(interfaceUid, typeUid, itemNo, null);
  }

  /**
   * setMailbox runs even when mailbox is null, overwriting whatever the constructor may have set.
   */
  @Override
  public GroupwareItemReference createItemReferenceInDifferentMailbox(Uid interfaceUid, Uid typeUid, String itemNo, MailboxReference mailbox) {
    GroupwareItemReference ref = new GroupwareItemReference(interfaceUid, typeUid, itemNo);
    ref.setMailbox(mailbox);
    return ref;
  }
}
