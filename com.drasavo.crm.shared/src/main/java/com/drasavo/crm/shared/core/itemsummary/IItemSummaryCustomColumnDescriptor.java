package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

/**
 * A part of an item summary that shows one custom column; the result column index is set when the
 * column is read from the shared query of all fields, and stays null when it is loaded on its own.
 */
public interface IItemSummaryCustomColumnDescriptor {

  CustomColumnDescriptor getColDesc();

  /**
   * Position of this column in the row of the shared query.
   */
  Integer getResultColumnIndex();

  /**
   * Setting it back to null marks the column as loaded on its own again.
   */
  void setResultColumnIndex(Integer resultColumnIndex);
}
