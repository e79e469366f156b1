/*
 * Subtype of the configuration transfer node data that adds no members of its own.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
public class ProcessAdministrationTransferNodeData extends ConfigurationTransferNodeData {
  private static final long serialVersionUID = 1L;
}
