/*
 * Form data of a country code: the base code form fields plus four value fields and two table
 * fields, each fetched by its class through getFieldByClass. Both tables follow one pattern,
 * overriding the base table methods so that they return their own row class and callers need no
 * casts.
 */
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Country code form data.
 */
public class CountryCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each field is looked up by class on every call; this class holds no field instance of its own.
   */
  public ISOCountryCode getISOCountryCode() {
    return getFieldByClass(ISOCountryCode.class);
  }

  public AddressFormat getAddressFormat() {
    return getFieldByClass(AddressFormat.class);
  }

  /**
   * Inside this class the simple name CountryCode means the nested String field below, not the
   * code class of the same package.
   */
  public CountryCode getCountryCode() {
    return getFieldByClass(CountryCode.class);
  }

  /**
   * Boolean wrapper, so the value can be null, while CountryCodeRow stores the flag as a primitive
   * boolean.
   */
  public IsFormattingLocale getIsFormattingLocale() {
    return getFieldByClass(IsFormattingLocale.class);
  }

  public class ISOCountryCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AddressFormat extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CountryCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class IsFormattingLocale extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public PoBoxNameTable getPoBoxNameTable() {
    return getFieldByClass(PoBoxNameTable.class);
  }

  public CountryNameRuleTable getCountryNameRuleTable() {
    return getFieldByClass(CountryNameRuleTable.class);
  }

  /**
   * Table of PO box names; createRow and getRowType tell the base class which row class to build.
   */
  public class PoBoxNameTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * Covariant overrides that cast what the base class returns; each cast holds only while
     * createRow returns this row class.
     */
    @Override
    public PoBoxNameTableRowData addRow() {
      return (PoBoxNameTableRowData) super.addRow();
    }

    @Override
    public PoBoxNameTableRowData addRow(int rowState) {
      return (PoBoxNameTableRowData) super.addRow(rowState);
    }

    @Override
    public PoBoxNameTableRowData createRow() {
      return new PoBoxNameTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PoBoxNameTableRowData.class;
    }

    @Override
    public PoBoxNameTableRowData[] getRows() {
      // The array cast succeeds only if the base class builds the array with this row type, not as
      // a plain row data array.
      return (PoBoxNameTableRowData[]) super.getRows();
    }

    @Override
    public PoBoxNameTableRowData rowAt(int index) {
      return (PoBoxNameTableRowData) super.rowAt(index);
    }

    /**
     * One PO box name: a global text key and a Default flag that may be null.
     */
    public static class PoBoxNameTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Boolean m_default;

      public Boolean getDefault() {
        return m_default;
      }

      public void setDefault(Boolean newValue) {
        m_default = newValue;
      }

      private GlobalTextKey m_poBox;

      public GlobalTextKey getPoBox() {
        return m_poBox;
      }

      public void setPoBox(GlobalTextKey poBox) {
        m_poBox = poBox;
      }
    }
  }

  /**
   * Table of country name rules, with the same overrides as PoBoxNameTable.
   */
  public class CountryNameRuleTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CountryNameRuleTableRowData addRow() {
      return (CountryNameRuleTableRowData) super.addRow();
    }

    @Override
    public CountryNameRuleTableRowData addRow(int rowState) {
      return (CountryNameRuleTableRowData) super.addRow(rowState);
    }

    @Override
    public CountryNameRuleTableRowData createRow() {
      return new CountryNameRuleTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CountryNameRuleTableRowData.class;
    }

    @Override
    public CountryNameRuleTableRowData[] getRows() {
      return (CountryNameRuleTableRowData[]) super.getRows();
    }

    @Override
    public CountryNameRuleTableRowData rowAt(int index) {
      return (CountryNameRuleTableRowData) super.rowAt(index);
    }

    /**
     * Holds the same two values as CountryNameRuleBean, a country uid and a name, with the uid
     * stored as the sender country.
     */
    public static class CountryNameRuleTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_name;

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }

      private Uid m_senderCountry;

      public Uid getSenderCountry() {
        return m_senderCountry;
      }

      public void setSenderCountry(Uid senderCountry) {
        m_senderCountry = senderCountry;
      }
    }
  }

}
