/*
 * Holds ticket form data to be announced when the surrounding transaction commits. Callers set the
 * list, and needsCommit reports true once it is set. Phase one always agrees, and phase two passes
 * the member to the callback, which can read the list through the getter.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.server.core.common.cache.ITransactionalCacheCommitCallback;
import com.drasavo.crm.shared.core.ticket.TicketFormData;

import java.util.List;

import org.eclipse.scout.rt.server.transaction.AbstractTransactionMember;

public class TicketTransactionMember extends AbstractTransactionMember {

  public static final String TRANSACTION_MEMBER_ID = TicketTransactionMember.class.getSimpleName();

  private List<TicketFormData> m_ticketsToNotifyList;

  private final ITransactionalCacheCommitCallback<TicketTransactionMember> m_commitCallback;

  public TicketTransactionMember(ITransactionalCacheCommitCallback<TicketTransactionMember> commitCallback) {
    super(TRANSACTION_MEMBER_ID);
    m_commitCallback = commitCallback;
  }

  public List<TicketFormData> getTicketsToNotifyList() {
    return m_ticketsToNotifyList;
  }

  public void setTicketsToNotifyList(List<TicketFormData> ticketsToNotifyList) {
    m_ticketsToNotifyList = ticketsToNotifyList;
  }

  @Override
  public boolean needsCommit() {
    // A non-null list counts even when empty, so an empty list still triggers the callback.
    if (m_ticketsToNotifyList != null) {
      return true;
    }
    return false;
  }

  @Override
  public boolean commitPhase1() {
    return true;
  }

  @Override
  public void commitPhase2() {
    m_commitCallback.publishTransactionLocalChanges(this);
  }

  @Override
  public void rollback() {
    if (m_ticketsToNotifyList != null) {
      // Clearing empties the list in place instead of nulling it. Because the setter stores the
      // caller's reference, that caller's list object is emptied too.
      m_ticketsToNotifyList.clear();
    }
  }

  @Override
  public void release() {
  }

}
