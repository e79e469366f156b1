/*
 * Typed page data for the not-assigned person interest list, built on
 * AbstractPersonInterestTablePageData. Its overrides narrow results to
 * NotAssignedPersonInterestTableRowData, and createRow together with getRowType fix that row
 * class. Each row adds the following to whatever its base row class defines: a PersonKey, a
 * company as plain text, and four Uid columns for function, level, language and salutation.
 */
package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

public class NotAssignedPersonInterestTablePageData extends AbstractPersonInterestTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public NotAssignedPersonInterestTableRowData addRow() {
    return (NotAssignedPersonInterestTableRowData) super.addRow();
  }

  @Override
  public NotAssignedPersonInterestTableRowData addRow(int rowState) {
    return (NotAssignedPersonInterestTableRowData) super.addRow(rowState);
  }

  @Override
  public NotAssignedPersonInterestTableRowData createRow() {
    return new NotAssignedPersonInterestTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return NotAssignedPersonInterestTableRowData.class;
  }

  @Override
  public NotAssignedPersonInterestTableRowData[] getRows() {
    // The cast holds only if the base array was built with the element type that getRowType
    // returns.
    return (NotAssignedPersonInterestTableRowData[]) super.getRows();
  }

  @Override
  public NotAssignedPersonInterestTableRowData rowAt(int index) {
    return (NotAssignedPersonInterestTableRowData) super.rowAt(index);
  }

  /**
   * A static nested class, so rows can be created without an enclosing page instance, unlike the
   * inner rows in the form data.
   */
  public static class NotAssignedPersonInterestTableRowData extends AbstractPersonInterestTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Key of the person shown in the row, null until set.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    /**
     * Held as a String rather than a CompanyKey, so this column carries display text and not a
     * reference.
     */
    private String m_company;

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }
    /**
     * Each Uid column stays null until its setter is called, and none of these columns is checked
     * against the others.
     */
    private Uid m_function;

    public Uid getFunction() {
      return m_function;
    }

    public void setFunction(Uid function) {
      m_function = function;
    }
    private Uid m_level;

    public Uid getLevel() {
      return m_level;
    }

    public void setLevel(Uid level) {
      m_level = level;
    }
    private Uid m_language;

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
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
