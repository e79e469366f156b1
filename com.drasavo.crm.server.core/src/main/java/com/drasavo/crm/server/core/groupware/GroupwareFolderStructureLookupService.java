/*
 * Supplies lookup rows that describe a groupware folder tree below a root folder. getDataByText
 * walks the tree breadth-first through IGroupwareBaseService.getFolders, collecting each folder
 * with the reference of the folder it was found under. Each pair becomes a tree-node lookup row
 * whose parent key is that reference, or none for direct children of the root. getDataByKey asks
 * no provider and only builds a placeholder text from the key.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.groupware.GroupwareFolderStructureLookupCall;
import com.drasavo.crm.shared.core.groupware.IGroupwareFolderStructureLookupService;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareFolderHeader;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class GroupwareFolderStructureLookupService extends AbstractCoreLookupService implements IGroupwareFolderStructureLookupService{

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    return new LookupRow[]{new LookupRow(call.getKey(), "Text for " + call.getKey())};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall lookupCall) throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();
    if(lookupCall instanceof GroupwareFolderStructureLookupCall){
      GroupwareFolderStructureLookupCall call = (GroupwareFolderStructureLookupCall) lookupCall;
      // Neither a root nor an interface means nothing to look up, so the result is empty. An
      // interface without a root is an error.
      if(call.getRootFolder() == null && call.getInterfaceUid() == null){
        return result.toArray(new LookupRow[0]);
      }
      GroupwareItemReference root = call.getRootFolder();
      if(root == null){
        throw new ProcessingException("Missing root folder");
      }
      List<P_FolderWithParent> folderStructure = getFolderStructure(root);
      for (P_FolderWithParent entry : folderStructure) {
        GroupwareFolderHeader child = entry.getFolder();
        GroupwareItemReference parent = entry.getParent();
        // create lookup row. Direct children of the root folder have no parent row
        LookupRow newRow = new LookupRow(child.getItemReference(), child.getName(), "tree_node", null, null, null, null, true, parent == root ? null : parent, true);
        result.add(newRow);
      }
    }

    // Lookup calls of any other class also get an empty array.
    return result.toArray(new LookupRow[0]);
  }

  protected List<P_FolderWithParent> getFolderStructure(GroupwareItemReference startFolder) throws ProcessingException {
    List<P_FolderWithParent> folders = new ArrayList<P_FolderWithParent>();
    // processedPaths holds the item numbers already expanded. A folder reached twice, or through a
    // cycle, is listed again as a child, but its sub-folders are fetched only once, so the walk
    // ends.
    Set<String> processedPaths = new HashSet<String>();

    // The FIFO queue makes the walk breadth-first, so rows come out level by level. Null
    // references are skipped when polled.
    Queue<GroupwareItemReference> foldersToProcess = new LinkedBlockingDeque<GroupwareItemReference>();
    foldersToProcess.add(startFolder);
    while (!foldersToProcess.isEmpty()) {
      GroupwareItemReference currentFolder = foldersToProcess.poll();
      if(currentFolder == null || processedPaths.contains(currentFolder.getItemNo())){
        continue;
      }

      // Remember current folder. It has been processed already
      processedPaths.add(currentFolder.getItemNo());

      // Process all sub-folders of current folder.
      GroupwareFolderHeader[] newFolders = SERVICES.getService(IGroupwareBaseService.class).getFolders(currentFolder);
      for (GroupwareFolderHeader childFolder : newFolders) {
        folders.add(new P_FolderWithParent(childFolder, currentFolder));
        foldersToProcess.add(childFolder.getItemReference());
      }

    }

    return folders;
  }
  /**
   * Pair of a folder header and the reference of the folder it was found under, fixed at
   * construction since there are no setters.
   */
  private class P_FolderWithParent {
    private GroupwareFolderHeader m_folder;
    private GroupwareItemReference m_parent;

    private P_FolderWithParent(GroupwareFolderHeader folder, GroupwareItemReference parent) {
      super();
      m_folder = folder;
      m_parent = parent;
    }

    public GroupwareFolderHeader getFolder() {
      return m_folder;
    }

    public GroupwareItemReference getParent() {
      return m_parent;
    }
  }


}
