package com.drasavo.crm.shared.formFields.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * This class represents the data model for Table Group fields.
 * <p>
 * Such tables will have a predefined structure consisting of a list of rows represented by AbstractTableGroupFieldRowData objects
 * linked to the current table.
 */
public abstract class AbstractTableGroupFieldData<T extends AbstractTableGroupFieldRowData> implements Serializable {

  private static final long serialVersionUID = 1173606016810774485L;

  private List<T> rowsData = new ArrayList<T>();

  /**
   * Add a row to the tables rows data list.
   *
   * @param rowData
   */
  public final void addRowData(T rowData) {
    rowsData.add(rowData);
  }

  /**
   * @return the list of rows data for that group field table.
   */
  @XmlElementWrapper(name = "table_rows")
  public List<T> getRowsData() {
    return rowsData;
  }

  /**
   * Builds one row per entry in insertion order; an empty list gives a zero-length matrix.
   */
  public final Object[][] toObjectMatrix() {
    // The second size of 8 is discarded, since each slot is replaced by the array the row returns,
    // so row width follows toObjectArray.
    Object[][] res = new Object[rowsData.size()][8];
    int rowCounter = 0;
    for (T rowData : rowsData) {
      res[rowCounter] = rowData.toObjectArray();
      rowCounter++;
    }
    return res;
  }

}
