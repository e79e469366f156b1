/*
 * Typed page data for interest groups. Each override calls AbstractTablePageData and narrows the
 * result to InterestGroupTableRowData, while createRow and getRowType tell the base class which
 * row class to use. The casts in addRow, getRows and rowAt hold only as long as those two methods
 * name the same class. Each row holds a single interest group Uid.
 */
package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class InterestGroupTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InterestGroupTableRowData addRow() {
    return (InterestGroupTableRowData) super.addRow();
  }

  @Override
  public InterestGroupTableRowData addRow(int rowState) {
    return (InterestGroupTableRowData) super.addRow(rowState);
  }

  @Override
  public InterestGroupTableRowData createRow() {
    return new InterestGroupTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InterestGroupTableRowData.class;
  }

  @Override
  public InterestGroupTableRowData[] getRows() {
    // This array cast succeeds only if the base class builds its array with the element type that
    // getRowType reports.
    return (InterestGroupTableRowData[]) super.getRows();
  }

  @Override
  public InterestGroupTableRowData rowAt(int index) {
    return (InterestGroupTableRowData) super.rowAt(index);
  }

  public static class InterestGroupTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The group's Uid, which stays null until setInterestGroup is called.
     */
    private Uid m_interestGroup;

    public Uid getInterestGroup() {
      return m_interestGroup;
    }

    public void setInterestGroup(Uid interestGroup) {
      m_interestGroup = interestGroup;
    }
  }
}
