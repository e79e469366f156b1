/*
 * Declares four ways to build a GroupwareItemReference from interface and type uids, optionally
 * with an item number and a mailbox. GroupwareDomainSupport implements all four through the
 * four-argument method, passing null for whatever an overload omits.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;

/**
 * Shared part of the Groupware domain.
 */
public interface IGroupwareDomain extends IDomain {
  GroupwareItemReference createRootFolderForType(Uid interfaceUid, Uid typeUid);

  GroupwareItemReference createRootFolderForType(Uid interfaceUid, Uid typeUid, MailboxReference mailbox);

  GroupwareItemReference createItemReference(Uid interfaceUid, Uid typeUid, String itemNo);

  GroupwareItemReference createItemReferenceInDifferentMailbox(Uid interfaceUid, Uid typeUid, String itemNo, MailboxReference mailbox);
}
