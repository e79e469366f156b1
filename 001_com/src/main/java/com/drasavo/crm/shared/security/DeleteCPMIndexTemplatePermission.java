package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * A fixed-name permission "DeleteCPMIndexTemplate" that is checked only by name. It has no
 * per-record level.
 */
public class DeleteCPMIndexTemplatePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteCPMIndexTemplatePermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteCPMIndexTemplatePermission() {
    super("DeleteCPMIndexTemplate");
  }
}
