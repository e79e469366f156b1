/*
 * Abstract table page data shared by the person interest tables. It holds no row plumbing itself,
 * so subclasses supply createRow, getRowType and the typed accessors. Its nested abstract row
 * carries the common fields: first and last name, interest and interest group Uids, outline text,
 * the person interest key and a quantity.
 */
package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public abstract class AbstractPersonInterestTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Abstract, so rows exist only as concrete subclasses, such as the ones the page data subclasses
   * return from createRow.
   */
  public abstract static class AbstractPersonInterestTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_firstName;

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }
    private Uid m_interest;

    public Uid getInterest() {
      return m_interest;
    }

    public void setInterest(Uid interest) {
      m_interest = interest;
    }
    private Uid m_interestGroup;

    public Uid getInterestGroup() {
      return m_interestGroup;
    }

    public void setInterestGroup(Uid interestGroup) {
      m_interestGroup = interestGroup;
    }
    private String m_lastName;

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }
    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
    private PersonInterestKey m_personInterestKey;

    public PersonInterestKey getPersonInterestKey() {
      return m_personInterestKey;
    }

    public void setPersonInterestKey(PersonInterestKey personInterestKey) {
      m_personInterestKey = personInterestKey;
    }
    /**
     * A boxed Integer, so a row can hold no quantity (null) as distinct from zero; unboxing a null
     * value would throw.
     */
    private Integer m_quantity;

    public Integer getQuantity() {
      return m_quantity;
    }

    public void setQuantity(Integer quantity) {
      m_quantity = quantity;
    }
  }
}
