// Stand-in for the framework interface org.eclipse.scout.rt.server.transaction.ITransaction (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.transaction;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ITransaction {

  /**
   * Adds a member; a member already registered under the same id is released and replaced.
   */
  void registerMember(ITransactionMember member) throws ProcessingException;

  /**
   * @return the member registered under that id, or null
   */
  ITransactionMember getMember(String memberId);

  boolean isCancelled();
}
