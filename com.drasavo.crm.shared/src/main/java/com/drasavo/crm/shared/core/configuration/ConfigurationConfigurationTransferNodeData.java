package com.drasavo.crm.shared.core.configuration;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

/**
 * Transfer tree node of its kind of configuration items.
 */
public class ConfigurationConfigurationTransferNodeData extends ConfigurationTransferNodeData {
  /**
   * Adds no state to its base; the subclass type alone marks this kind of node.
   */
  private static final long serialVersionUID = 1L;
}
