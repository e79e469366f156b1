/*
 * Callback that a transaction member invokes to publish its local changes.
 */
package com.drasavo.crm.server.core.common.cache;

import org.eclipse.scout.rt.server.transaction.ITransactionMember;

public interface ITransactionalCacheCommitCallback<M extends ITransactionMember> {

  void publishTransactionLocalChanges(M transactionMember);

}
