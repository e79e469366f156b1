/*
 * Deletes one folder together with its content rows, and hands its direct child folders to the
 * folder service for removal, as a counting semaphore task. runWithinSemaphore first reads the
 * folder's key descriptor and uses it to send client notifications. It then removes the children,
 * then the BsiFolderContent rows, and last the BsiFolder row itself, so the descriptor is read
 * while its row still exists. getAllChildFolderKeys supplies the child keys for the removal step.
 * Each statement is built with the QL builder against entity names and bound through a CoreBinds
 * instance that is cleared between statements.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

import static org.eclipse.scout.ql.QL.deleteFrom;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL.ISelectStatementAfterWhere;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.service.SERVICES;

public class RemoveFolderSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<FolderKey> {

  /**
   * A null key returns at once without counting an execution. A key with no matching folder skips
   * every delete but is still counted. singleTransactionMode only decides whether row-level
   * constraints apply to the final folder delete, and requested is not read here.
   */
  @Override
  public void runWithinSemaphore(boolean singleTransactionMode, boolean requested, FolderKey folderKey) throws ProcessingException {
    if (folderKey == null) {
      return;
    }

    CoreBinds bindHandler = new CoreBinds();
    // get the key's KeyDescriptor
    HQuery<IDomainKeyDescriptor> query = JPA.createSQL92Query(IDomainKeyDescriptor.class, select(
        "itemKeyDescriptor"
    ).from("BsiFolder").where(
        eq("key", bindHandler.setFolderKey(folderKey))
    ));
    // Row-level constraints are switched off for this lookup, so they do not narrow which folder
    // row is found.
    query = bindHandler.applyQueryParameters(query).enableRowLevelConstraints(false);

    IDomainKeyDescriptor keyDescId = query.uniqueResult();
    // Nothing below runs unless the folder row was found, and the notification goes out before any
    // row is deleted.
    if (keyDescId != null) {
      // send the client notifications
      SERVICES.getService(IFolderBaseService.class).sendClientNotifications(keyDescId);
      // remove the child folders
      FolderKey[] childFolderKeys = getAllChildFolderKeys(folderKey);
      // Only direct children are collected. Whatever lies below them is left to the folder
      // service's remove, called with true and this array.
      SERVICES.getService(IFolderBaseService.class).remove(true, childFolderKeys);
      // remove folder's content
      bindHandler.clear();
      // The handler is cleared first so only this statement's bind is applied. Content rows are
      // matched on their folderKey property, not on key.
      HQuery<?> deleteQuery = JPA.createSQL92Query(
          deleteFrom("BsiFolderContent").where(
              eq("folderKey", bindHandler.setFolderKey(folderKey))
          ));
      // Content rows are deleted with row-level constraints off, so those constraints cannot
      // exclude any of them.
      deleteQuery = bindHandler.applyQueryParameters(deleteQuery).enableRowLevelConstraints(false);
      deleteQuery.executeUpdate();

      //remove folder
      bindHandler.clear();
      deleteQuery = JPA.createSQL92Query(
          deleteFrom("BsiFolder").where(
              eq("key", bindHandler.setFolderKey(folderKey))
          ));
      // Only this delete can turn row-level constraints on, and it does so only outside
      // single-transaction mode. For example, singleTransactionMode=true gives
      // enableRowLevelConstraints(false).
      deleteQuery = bindHandler.applyQueryParameters(deleteQuery).enableRowLevelConstraints(!singleTransactionMode);
      deleteQuery.executeUpdate();
    }

    // Reached for every non-null key, whether or not a folder row was found.
    incrementExecutionCounter();
  }

  /**
   * Selects the keys of folders whose parentFolderKey equals the given key, which are only the
   * direct children; an empty array means there are none. Unlike the lookups above, row-level
   * constraints are not disabled here.
   */
  protected FolderKey[] getAllChildFolderKeys(FolderKey parentFolderKey) {
    CoreBinds bindHandler = new CoreBinds();
    ISelectStatementAfterWhere query = select(
        "key"
    ).from("BsiFolder").where(
        eq("parentFolderKey", bindHandler.setFolderKey(parentFolderKey))
    );
    return bindHandler.applyQueryParameters(JPA.createSQL92Query(FolderKey.class, query)).arrayResult();
  }

}
