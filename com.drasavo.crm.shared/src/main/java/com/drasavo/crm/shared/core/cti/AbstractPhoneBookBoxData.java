/*
 * Abstract form field data for a phone book box that holds one table field, PhoneBookTable. Its
 * rows carry a company key, a person key, an icon id, a phone number, a text and a tooltip.
 * Subclasses such as SoftPhoneFormData.PhoneBookBox add fields of their own.
 */
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractPhoneBookBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  /**
   * Non-static inner class, so each table instance belongs to an enclosing box instance. The
   * overrides narrow the base row methods to PhoneBookTableRowData by casting.
   */
  public class PhoneBookTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PhoneBookTableRowData addRow() {
      return (PhoneBookTableRowData) super.addRow();
    }

    @Override
    public PhoneBookTableRowData addRow(int rowState) {
      return (PhoneBookTableRowData) super.addRow(rowState);
    }

    @Override
    public PhoneBookTableRowData createRow() {
      // The casts in addRow, getRows and rowAt rely on this method and getRowType agreeing on the
      // row class.
      return new PhoneBookTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PhoneBookTableRowData.class;
    }

    @Override
    public PhoneBookTableRowData[] getRows() {
      return (PhoneBookTableRowData[]) super.getRows();
    }

    @Override
    public PhoneBookTableRowData rowAt(int index) {
      return (PhoneBookTableRowData) super.rowAt(index);
    }

    /**
     * Inner row class bound to its table instance. A row holds both a company key and a person
     * key, each null until set.
     */
    public class PhoneBookTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CompanyKey m_companyKey;

      public CompanyKey getCompanyKey() {
        return m_companyKey;
      }

      public void setCompanyKey(CompanyKey companyKey) {
        m_companyKey = companyKey;
      }

      private String m_iconId;

      public String getIconId() {
        return m_iconId;
      }

      public void setIconId(String iconId) {
        m_iconId = iconId;
      }

      private PersonKey m_personKey;

      public PersonKey getPersonKey() {
        return m_personKey;
      }

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }

      private String m_phoneNo;

      public String getPhoneNo() {
        return m_phoneNo;
      }

      public void setPhoneNo(String phoneNo) {
        m_phoneNo = phoneNo;
      }

      private String m_text;

      public String getText() {
        return m_text;
      }

      public void setText(String text) {
        m_text = text;
      }

      private String m_tooltip;

      public String getTooltip() {
        return m_tooltip;
      }

      public void setTooltip(String tooltip) {
        m_tooltip = tooltip;
      }
    }
  }

  /**
   * Returns the table field that the base holds for PhoneBookTable, not a field of this class.
   */
  public PhoneBookTable getPhoneBookTable() {
    return getFieldByClass(PhoneBookTable.class);
  }
}
