// Stand-in for the framework class org.eclipse.scout.rt.server.transaction.AbstractTransactionMember (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.transaction;

public abstract class AbstractTransactionMember implements ITransactionMember {
  private final String m_memberId;

  public AbstractTransactionMember(String memberId) {
    m_memberId = memberId;
  }

  @Override
  public String getMemberId() {
    return m_memberId;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + m_memberId + "]";
  }
}
