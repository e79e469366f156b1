package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

/**
 * Node of the configuration transfer tree holding the item summaries.
 */
public class ItemSummaryTransferNodeData extends ConfigurationTransferNodeData {
  private static final long serialVersionUID = 1L;
}
