package com.drasavo.crm.shared.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

/**
 * Transfer tree node of its kind of configuration items.
 */
public class CustomColumnCodeTransferNodeData extends ConfigurationTransferNodeData {
  /**
   * Adds no fields of its own to ConfigurationTransferNodeData.
   */
  private static final long serialVersionUID = 1L;
}
