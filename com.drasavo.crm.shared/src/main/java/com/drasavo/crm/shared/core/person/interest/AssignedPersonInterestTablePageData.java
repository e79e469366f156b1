/*
 * Table page data for assigned person interests. Rows extend the shared interest row with company
 * text and Uids for function, language, level and salutation. createRow and getRowType name
 * AssignedPersonInterestTableRowData, and the overrides narrow the base results to it.
 */
package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class AssignedPersonInterestTablePageData extends AbstractPersonInterestTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AssignedPersonInterestTableRowData addRow() {
    return (AssignedPersonInterestTableRowData) super.addRow();
  }

  @Override
  public AssignedPersonInterestTableRowData addRow(int rowState) {
    return (AssignedPersonInterestTableRowData) super.addRow(rowState);
  }

  @Override
  public AssignedPersonInterestTableRowData createRow() {
    return new AssignedPersonInterestTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AssignedPersonInterestTableRowData.class;
  }

  @Override
  public AssignedPersonInterestTableRowData[] getRows() {
    return (AssignedPersonInterestTableRowData[]) super.getRows();
  }

  @Override
  public AssignedPersonInterestTableRowData rowAt(int index) {
    return (AssignedPersonInterestTableRowData) super.rowAt(index);
  }

  public static class AssignedPersonInterestTableRowData extends AbstractPersonInterestTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_company;

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }
    /**
     * Function, language, level and salutation are Uid codes rather than text, so a display needs
     * the matching code lookup; each is null until set.
     */
    private Uid m_function;

    public Uid getFunction() {
      return m_function;
    }

    public void setFunction(Uid function) {
      m_function = function;
    }
    private Uid m_language;

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }
    private Uid m_level;

    public Uid getLevel() {
      return m_level;
    }

    public void setLevel(Uid level) {
      m_level = level;
    }
    private Uid m_salutation;

    public Uid getSalutation() {
      return m_salutation;
    }

    public void setSalutation(Uid salutation) {
      m_salutation = salutation;
    }
  }
}
