// Stand-in for the framework interface org.eclipse.scout.rt.server.transaction.ITransactionMember (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.transaction;

/**
 * A resource taking part in a server transaction: asked in phase 1 whether it can commit, then committed in phase 2
 * or rolled back, and always released at the end.
 */
public interface ITransactionMember {

  String getMemberId();

  boolean needsCommit();

  boolean commitPhase1();

  void commitPhase2();

  void rollback();

  void release();
}
