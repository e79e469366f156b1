package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

/**
 * Transfer tree node of its kind of configuration items.
 */
public class GlobalTextTransferNodeData extends ConfigurationTransferNodeData {
  /**
   * This adds nothing to ConfigurationTransferNodeData; only its type tells it apart.
   */
  private static final long serialVersionUID = 1L;
}
