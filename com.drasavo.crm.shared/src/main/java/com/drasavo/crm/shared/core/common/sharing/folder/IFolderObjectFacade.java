/*
 * Lets an implementing object expose one folder key through a getter.
 */
package com.drasavo.crm.shared.core.common.sharing.folder;

public interface IFolderObjectFacade {

  FolderKey getFolderKey();
}
