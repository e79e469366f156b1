/*
 * Form data that moves a category between the form and the server. The category key, the semaphore
 * token and the root folder key are plain properties. Owner, folder, registered-on, name, the
 * sharing table, the links table and the locked-by box are inner field data objects, which are
 * fetched by class. Each row of the links table holds a domain descriptor, a domain name and a
 * count.
 */
package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import com.drasavo.crm.shared.core.common.field.AbstractSharingTableData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Category form data.
 */
public class CategoryFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private CategoryKey m_categoryKey;
  /**
   * Token of the semaphore that guards the category.
   */
  private SemaphoreToken m_semaphore;
  private FolderKey m_categoryRootFolderKey;

  public CategoryKey getCategoryKey() {
    return m_categoryKey;
  }

  public void setCategoryKey(CategoryKey categoryKey) {
    m_categoryKey = categoryKey;
  }

  /**
   * getFieldByClass returns the inner field data object of this form data that matches the class,
   * so these getters always hand out the same instance rather than a new one.
   */
  public SharingTable getSharingTable() {
    return getFieldByClass(SharingTable.class);
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public FolderKey getCategoryRootFolderKey() {
    return m_categoryRootFolderKey;
  }

  public void setCategoryRootFolderKey(FolderKey categoryRootFolderKey) {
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

  /**
   * This is an inner class rather than a static one, because the field data object belongs to this
   * form data instance.
   */
  public class Owner extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value type is Object, so whoever reads this value has to cast it.
   */
  public class Folder extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value type is Object, so whoever reads this value has to cast it.
   */
  public class RegisteredOn extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SharingTable extends AbstractSharingTableData {
    private static final long serialVersionUID = 1L;
  }

  public Links getLinks() {
    return getFieldByClass(Links.class);
  }

  /**
   * Table field data whose overridden methods all narrow the row type to LinksRowData.
   */
  public class Links extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public LinksRowData addRow() {
      // The cast holds because new rows are made by createRow below.
      return (LinksRowData) super.addRow();
    }

    @Override
    public LinksRowData addRow(int rowState) {
      return (LinksRowData) super.addRow(rowState);
    }

    @Override
    public LinksRowData createRow() {
      // Every row of this table comes from here, which keeps the casts in addRow and rowAt valid.
      return new LinksRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // This must name the same class that createRow builds, because the row array behind getRows
      // is created from this type, and the cast to LinksRowData[] depends on it.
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

    /**
     * This is a static class, so rows can be created without an enclosing table instance.
     */
    public static class LinksRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private IDomainKeyDescriptor m_domainKeyDescriptor;

      public IDomainKeyDescriptor getDomainKeyDescriptor() {
        return m_domainKeyDescriptor;
      }

      public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
        m_domainKeyDescriptor = domainKeyDescriptor;
      }

      private String m_domainName;

      public String getDomainName() {
        return m_domainName;
      }

      public void setDomainName(String domainName) {
        m_domainName = domainName;
      }

      /**
       * This is a Long rather than a primitive, so a row may hold no count at all.
       */
      private Long m_count;

      public Long getCount() {
        return m_count;
      }

      public void setCount(Long count) {
        m_count = count;
      }
    }
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * Group field data that only holds the info label's string value.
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
