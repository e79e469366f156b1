/*
 * Form data of the bookmark form: it carries the bookmark itself, its root folder key and a
 * semaphore token as plain properties, and its fields as nested field data classes. Folder, owner,
 * title, key stroke and description are value fields; Sharing is a table of sharing rows;
 * LockedByBox is a box holding an info label. Each field getter returns the instance the form data
 * holds for that nested class through getFieldByClass, so fields are reached by class and not by
 * name.
 */
package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.common.field.AbstractSharingTableData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark;

/**
 * Core bookmark form data.
 */
public class CoreBookmarkFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Bookmark m_bookmark;
  private FolderKey m_bookmarkRootFolderKey;
  private SemaphoreToken m_semaphore;

  public Bookmark getBookmark() {
    return m_bookmark;
  }

  public void setBookmark(Bookmark bookmark) {
    m_bookmark = bookmark;
  }

  public FolderKey getBookmarkRootFolderKey() {
    return m_bookmarkRootFolderKey;
  }

  public void setBookmarkRootFolderKey(FolderKey bookmarkRootFolderKey) {
    m_bookmarkRootFolderKey = bookmarkRootFolderKey;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public Folder getFolder() {
    return getFieldByClass(Folder.class);
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public Title getTitle() {
    return getFieldByClass(Title.class);
  }

  public KeyStroke getKeyStroke() {
    return getFieldByClass(KeyStroke.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  /**
   * Folder and KeyStroke are typed Object, so readers must cast their values themselves.
   */
  public class Folder extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Owner extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public class Title extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class KeyStroke extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Sharing getSharing() {
    return getFieldByClass(Sharing.class);
  }

  public class Sharing extends AbstractSharingTableData {
    private static final long serialVersionUID = 1L;

    /**
     * The addRow, getRows and rowAt overrides only narrow the return type to SharingRowData; their
     * casts rely on rows being made by createRow.
     */
    @Override
    public SharingRowData addRow() {
      return (SharingRowData) super.addRow();
    }

    @Override
    public SharingRowData addRow(int rowState) {
      return (SharingRowData) super.addRow(rowState);
    }

    @Override
    public SharingRowData createRow() {
      return new SharingRowData();
    }

    /**
     * getRowType names the same class that createRow instantiates; keep both in step when the row
     * type changes.
     */
    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return SharingRowData.class;
    }

    @Override
    public SharingRowData[] getRows() {
      return (SharingRowData[]) super.getRows();
    }

    @Override
    public SharingRowData rowAt(int index) {
      return (SharingRowData) super.rowAt(index);
    }

    public static class SharingRowData extends AbstractSharingTableData.AbstractSharingTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * LockedByBox carries no value of its own; it only nests the InfoLabel field, reached through
   * its own getFieldByClass.
   */
  public class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    public class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }
}
