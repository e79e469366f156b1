package com.drasavo.crm.shared.core.common.bookmark;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.services.common.bookmark.Bookmark;

/**
 * Core bookmark form data.
 */
public class CoreBookmarkFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Bookmark m_bookmark;
  private Object m_bookmarkRootFolderKey;
  private SemaphoreToken m_semaphore;

  public Bookmark getBookmark() {
    return m_bookmark;
  }

  public void setBookmark(Bookmark bookmark) {
    m_bookmark = bookmark;
  }

  public Object getBookmarkRootFolderKey() {
    return m_bookmarkRootFolderKey;
  }

  public void setBookmarkRootFolderKey(Object bookmarkRootFolderKey) {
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

  public class Folder extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Owner extends AbstractValueFieldData<Uid> {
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

  public class Sharing extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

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

    public static class SharingRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  private Object m_lockedByBox;

  public Object getLockedByBox() {
    return m_lockedByBox;
  }

  public void setLockedByBox(Object lockedByBox) {
    m_lockedByBox = lockedByBox;
  }
}
