/*
 * Transfer node data for knowledge that adds no state beyond ConfigurationTransferNodeData.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
public class KnowledgeTransferNodeData extends ConfigurationTransferNodeData {
  private static final long serialVersionUID = 1L;
}
