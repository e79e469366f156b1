package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

/**
 * Transfer tree node of its kind of configuration items.
 */
public class CodeTransferNodeData extends ConfigurationTransferNodeData {
  /**
   * No members; the type itself marks a node as holding codes.
   */
  private static final long serialVersionUID = 1L;
}
