package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;
import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Groupware domain.
 */
public interface IGroupwareDomain extends IDomain {
  Object createItemReference(Uid uid, Uid uid2, String s);

  Object createItemReferenceInDifferentMailbox(Uid uid, Uid uid2, String s, MailboxReference mailboxReference);

  Object createRootFolderForType(Uid uid, Uid uid2, MailboxReference mailboxReference);
}
