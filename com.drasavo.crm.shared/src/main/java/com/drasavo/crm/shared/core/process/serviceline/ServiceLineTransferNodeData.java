/*
 * Serializable transfer node data for service lines that adds nothing to the
 * ConfigurationTransferNodeData it extends.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
public class ServiceLineTransferNodeData extends ConfigurationTransferNodeData {
  private static final long serialVersionUID = 1L;
}
