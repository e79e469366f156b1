// Stand-in for the framework's transaction implementation in org.eclipse.scout.rt.server.transaction (no registry serves it).
package org.eclipse.scout.rt.server.transaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * The transaction of one server job: collects members and failures, then commits in two phases or rolls back.
 */
public class BasicTransaction implements ITransaction {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(BasicTransaction.class);

  private final Map<String, ITransactionMember> m_members = new LinkedHashMap<String, ITransactionMember>();
  private final List<Throwable> m_failures = new ArrayList<Throwable>();
  private volatile boolean m_cancelled;

  @Override
  public synchronized void registerMember(ITransactionMember member) throws ProcessingException {
    if (m_cancelled) {
      throw new ProcessingException("transaction cancelled, member " + member.getMemberId() + " not registered");
    }
    ITransactionMember old = m_members.remove(member.getMemberId());
    if (old != null && old != member) {
      old.release();
    }
    m_members.put(member.getMemberId(), member);
  }

  @Override
  public synchronized ITransactionMember getMember(String memberId) {
    return m_members.get(memberId);
  }

  @Override
  public boolean isCancelled() {
    return m_cancelled;
  }

  public void cancel() {
    m_cancelled = true;
    addFailure(new InterruptedException("transaction cancelled"));
  }

  public synchronized void addFailure(Throwable t) {
    m_failures.add(t);
  }

  public synchronized boolean hasFailures() {
    return !m_failures.isEmpty();
  }

  public synchronized Throwable[] getFailures() {
    return m_failures.toArray(new Throwable[m_failures.size()]);
  }

  private synchronized ITransactionMember[] members() {
    return m_members.values().toArray(new ITransactionMember[m_members.size()]);
  }

  /**
   * Phase 1 on every member that needs a commit; a member voting no (or throwing) fails the transaction.
   *
   * @return true if all members agreed
   */
  public boolean commitPhase1() {
    for (ITransactionMember m : members()) {
      try {
        if (m.needsCommit() && !m.commitPhase1()) {
          addFailure(new IllegalStateException("commit phase 1 refused by " + m));
        }
      }
      catch (Throwable t) {
        addFailure(t);
      }
    }
    return !hasFailures();
  }

  public void commitPhase2() {
    for (ITransactionMember m : members()) {
      try {
        if (m.needsCommit()) {
          m.commitPhase2();
        }
      }
      catch (Throwable t) {
        LOG.error("commit phase 2 of " + m, t);
        addFailure(t);
      }
    }
  }

  public void rollback() {
    for (ITransactionMember m : members()) {
      try {
        m.rollback();
      }
      catch (Throwable t) {
        LOG.error("rollback of " + m, t);
      }
    }
  }

  public void release() {
    for (ITransactionMember m : members()) {
      try {
        m.release();
      }
      catch (Throwable t) {
        LOG.error("release of " + m, t);
      }
    }
    synchronized (this) {
      m_members.clear();
    }
  }
}
