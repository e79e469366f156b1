/*
 * Form field data for an address box. It carries the address table as a nested field, plus a
 * default country and a recipient. AddressTable supplies the concrete row type that the inherited
 * table logic casts to. AddressTable and its row class are inner classes, so each instance keeps a
 * reference to its enclosing object.
 */
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractAddressesBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public class AddressTable extends AbstractAddressTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public AddressTableRowData addRow() {
      return (AddressTableRowData) super.addRow();
    }

    @Override
    public AddressTableRowData addRow(int rowState) {
      return (AddressTableRowData) super.addRow(rowState);
    }

    @Override
    public AddressTableRowData createRow() {
      // createRow and getRowType both name AddressTableRowData, which matches the casts in the
      // neighbouring overrides.
      return new AddressTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return AddressTableRowData.class;
    }

    @Override
    public AddressTableRowData[] getRows() {
      return (AddressTableRowData[]) super.getRows();
    }

    @Override
    public AddressTableRowData rowAt(int index) {
      return (AddressTableRowData) super.rowAt(index);
    }

    public class AddressTableRowData extends AbstractAddressTableData.AbstractAddressTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  /**
   * Looks the table up among the field data by its class instead of keeping it in a field.
   */
  public AddressTable getAddressTable() {
    return getFieldByClass(AddressTable.class);
  }

  private CountryBean m_defaultCountry;

  public CountryBean getDefaultCountry() {
    return m_defaultCountry;
  }

  public void setDefaultCountry(CountryBean defaultCountry) {
    m_defaultCountry = defaultCountry;
  }

  private AddressRecipientBean m_recipient;

  public AddressRecipientBean getRecipient() {
    return m_recipient;
  }

  public void setRecipient(AddressRecipientBean recipient) {
    m_recipient = recipient;
  }
}
