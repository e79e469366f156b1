/*
 * Holds the rows of the lock table page, one SemaphoreTableRowData per locked item. The overrides
 * narrow the base class's row methods to this row type, so callers get typed rows without casting.
 * The casts work only because createRow and getRowType both name SemaphoreTableRowData.
 */
package com.drasavo.crm.shared.core.common.semaphore;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the Semaphore table page.
 */
public class SemaphoreTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public SemaphoreTableRowData addRow() {
    // The cast holds only because createRow below builds every row as a SemaphoreTableRowData.
    return (SemaphoreTableRowData) super.addRow();
  }

  @Override
  public SemaphoreTableRowData addRow(int rowState) {
    return (SemaphoreTableRowData) super.addRow(rowState);
  }

  @Override
  public SemaphoreTableRowData createRow() {
    return new SemaphoreTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // getRows casts the whole array to SemaphoreTableRowData[], which works only if the base class
    // builds that array with the row type returned here.
    return SemaphoreTableRowData.class;
  }

  @Override
  public SemaphoreTableRowData[] getRows() {
    return (SemaphoreTableRowData[]) super.getRows();
  }

  @Override
  public SemaphoreTableRowData rowAt(int index) {
    return (SemaphoreTableRowData) super.rowAt(index);
  }

  /**
   * One row per locked item: the kind of item, its key, when the lock was registered, and who
   * holds it.
   */
  public static class SemaphoreTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private IDomainKeyDescriptor m_domainName;
    private IDomainKey m_name;
    private Date m_registered;
    private String m_lockedBy;

    /**
     * @return the kind of the locked item (the descriptor of its key)
     */
    public IDomainKeyDescriptor getDomainName() {
      return m_domainName;
    }

    public void setDomainName(IDomainKeyDescriptor domainName) {
      m_domainName = domainName;
    }

    /**
     * @return the key of the locked item
     */
    public IDomainKey getName() {
      return m_name;
    }

    public void setName(IDomainKey name) {
      m_name = name;
    }

    public Date getRegistered() {
      return m_registered;
    }

    public void setRegistered(Date registered) {
      m_registered = registered;
    }

    public String getLockedBy() {
      return m_lockedBy;
    }

    public void setLockedBy(String lockedBy) {
      m_lockedBy = lockedBy;
    }
  }
}
