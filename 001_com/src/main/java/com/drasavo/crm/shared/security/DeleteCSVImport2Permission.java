package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A fixed-name permission "DeleteCSVImport2" that is granted or denied as a whole by name.
 */
public class DeleteCSVImport2Permission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteCSVImport2Permission.class);

  private static final long serialVersionUID = 1L;

  public DeleteCSVImport2Permission() {
    super("DeleteCSVImport2");
  }
}
