package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

/**
 * Transfer tree node of its kind of configuration items.
 */
public class AttributeTransferNodeData extends ConfigurationTransferNodeData {
  /**
   * Adds nothing to the base node. The type alone marks a node as an attribute node.
   */
  private static final long serialVersionUID = 1L;
}
