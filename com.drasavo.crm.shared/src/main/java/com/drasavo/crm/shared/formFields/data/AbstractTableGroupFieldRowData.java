package com.drasavo.crm.shared.formFields.data;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents the input data for table group fields, that is, the data included in a row of a table group field.
 */
@XmlRootElement(name = "table_row")
public abstract class AbstractTableGroupFieldRowData implements Serializable {

  private static final long serialVersionUID = 7790993105323909577L;

  /**
   * Returns the row's column values in a fixed order that the matching buildFromTableData reads
   * back by index.
   */
  public abstract Object[] toObjectArray();
}
