/*
 * Carries a folder form's data: the folder's key, its parent folder's key, the kind of item key it
 * holds, and the lock token, as plain properties. The user, name and locked-by fields are found by
 * class through getFieldByClass. SemaphoreUtility.fillLockedByBoxData writes a veto message into
 * the LockedByBox's info label.
 */
package com.drasavo.crm.shared.core.common.sharing.folder;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Folder form data.
 */
public class FolderFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private FolderKey m_folderKey;
  private FolderKey m_parentFolderKey;
  /**
   * The lock token for this folder; it is Serializable and can be passed to
   * ISemaphoreProcessService.release.
   */
  private SemaphoreToken m_semaphore;

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public FolderKey getFolderKey() {
    return m_folderKey;
  }

  public void setFolderKey(FolderKey folderKey) {
    m_folderKey = folderKey;
  }

  public FolderKey getParentFolderKey() {
    return m_parentFolderKey;
  }

  public void setParentFolderKey(FolderKey parentFolderKey) {
    m_parentFolderKey = parentFolderKey;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public User getUser() {
    return getFieldByClass(User.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public class User extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The box that SemaphoreUtility.fillLockedByBoxData receives in order to show why the folder is
   * locked.
   */
  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * SemaphoreUtility finds this method by reflection under the name getInfoLabel; renaming it
     * makes fillLockedByBoxData throw IllegalArgumentException.
     */
    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    /**
     * A value field, so fillLockedByBoxData can set the veto message on it; a label that was not
     * an AbstractValueFieldData would be silently skipped.
     */
    public class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }
}
