/*
 * Serializable bag of inputs for the folder form, taken by prepareCreate and load of
 * IFolderProcessService. It holds the folder key, the parent folder key, a domain key descriptor,
 * a name and a partition Uid. Every setter stores its value as given, with no checks, so any of
 * the five may be null when read.
 */
package com.drasavo.crm.shared.core.common.sharing.folder;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.io.Serializable;

/**
 * Folder form param.
 */
public class FolderFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private FolderKey m_folderKey;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private String m_name;
  private FolderKey m_parentFolderKey;
  private Uid m_partitionUid;

  public FolderKey getFolderKey() {
    return m_folderKey;
  }

  public void setFolderKey(FolderKey folderKey) {
    m_folderKey = folderKey;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public FolderKey getParentFolderKey() {
    return m_parentFolderKey;
  }

  public void setParentFolderKey(FolderKey parentFolderKey) {
    m_parentFolderKey = parentFolderKey;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
