package com.drasavo.crm.shared.core.itemsummary;

import java.io.Serializable;

/**
 * A field of an item summary; identified by its uuid, which keys the loaded field data.
 */
public interface IItemSummaryFieldDescriptor extends Serializable {

  /**
   * Loaded field data is mapped by this uuid, so it must be unique within a summary; a duplicate
   * would overwrite the other field's data.
   */
  String getUuid();

  /**
   * @return the label the field is shown with, null if none
   */
  String getDisplayLabel();

  /**
   * @return the name of the kind of field, shown in messages
   */
  String getFieldTypeLabel();

  /**
   * @return the group field holding this field, null on the top level
   */
  IItemSummaryFieldDescriptor getParentFieldDescriptor();
}
