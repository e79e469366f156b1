/*
 * Template transfer node data, adding no fields or behaviour to ConfigurationTransferNodeData.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

public class TemplateTransferNodeData extends ConfigurationTransferNodeData {
  private static final long serialVersionUID = 1L;
}
