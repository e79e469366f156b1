/*
 * Transfer node data for user administration that adds nothing to its configuration base.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;

public class UserAdminTransferNodeData extends ConfigurationTransferNodeData {
  private static final long serialVersionUID = 1L;
}
