/*
 * Answers mailbox lookups for a groupware interface. Text searches strip wildcards, reject an
 * empty filter, and pass it to the groupware base service. Each returned mailbox reference becomes
 * a lookup row keyed by the reference itself, with its display name as text. Key lookups query
 * nothing and just echo the key with a generated text.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.groupware.GroupwareMailboxLookupCall;
import com.drasavo.crm.shared.core.groupware.IGroupwareMailboxLookupService;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class GroupwareMailboxLookupService extends AbstractCoreLookupService implements IGroupwareMailboxLookupService {

  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // The row is built from the key alone, so key 42 yields the text "Text for key 42".
    return new LookupRow[]{new LookupRow(call.getKey(), new StringBuilder("Text for key ").append(call.getKey()).toString())};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // The cast requires the caller to pass a GroupwareMailboxLookupCall, which supplies the
    // interface uid and the item-type uid used for the access check; any other LookupCall type
    // raises ClassCastException.
    GroupwareMailboxLookupCall mailboxLookupCall = (GroupwareMailboxLookupCall) call;

    // init
    List<LookupRow> result = new ArrayList<>();
    // search filter
    String searchFilter = call.getText();
    // Wildcards are removed before the emptiness check, so a filter of "*" or "**" counts as empty
    // and is vetoed, while "a*b" is searched as "ab".
    searchFilter = StringUtility.replace(searchFilter, "*", "");
    if (StringUtility.isNullOrEmpty(searchFilter)) {
      throw new VetoException(TEXTS.get("VetoAtLeastOneCharacter"));
    }
    // execute search
    MailboxReference[] mailboxes = SERVICES.getService(IGroupwareBaseService.class).getMailboxes(mailboxLookupCall.getInterfaceUid(), searchFilter, mailboxLookupCall.getCheckAccessForItemTypeUid());
    // A null result from getMailboxes gives an empty array rather than an error.
    if (mailboxes != null) {
      for (MailboxReference mailboxRef : mailboxes) {
        result.add(new LookupRow(mailboxRef, mailboxRef.getDisplayName()));
      }
    }

    return result.toArray(new LookupRow[0]);
  }
}
