package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Category form data.
 */
public class CategoryFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private CategoryKey m_categoryKey;
  private AbstractFormFieldData m_sharingTable;
  private SemaphoreToken m_semaphore;
  private Object m_categoryRootFolderKey;

  public CategoryKey getCategoryKey() {
    return m_categoryKey;
  }

  public void setCategoryKey(CategoryKey categoryKey) {
    m_categoryKey = categoryKey;
  }

  public AbstractFormFieldData getSharingTable() {
    return m_sharingTable;
  }

  public void setSharingTable(AbstractFormFieldData sharingTable) {
    m_sharingTable = sharingTable;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public Object getCategoryRootFolderKey() {
    return m_categoryRootFolderKey;
  }

  public void setCategoryRootFolderKey(Object categoryRootFolderKey) {
    m_categoryRootFolderKey = categoryRootFolderKey;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public Folder getFolder() {
    return getFieldByClass(Folder.class);
  }

  public RegisteredOn getRegisteredOn() {
    return getFieldByClass(RegisteredOn.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class Folder extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class RegisteredOn extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Links getLinks() {
    return getFieldByClass(Links.class);
  }

  public class Links extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public LinksRowData addRow() {
      return (LinksRowData) super.addRow();
    }

    @Override
    public LinksRowData addRow(int rowState) {
      return (LinksRowData) super.addRow(rowState);
    }

    @Override
    public LinksRowData createRow() {
      return new LinksRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return LinksRowData.class;
    }

    @Override
    public LinksRowData[] getRows() {
      return (LinksRowData[]) super.getRows();
    }

    @Override
    public LinksRowData rowAt(int index) {
      return (LinksRowData) super.rowAt(index);
    }

    public static class LinksRowData extends AbstractTableRowData {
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
