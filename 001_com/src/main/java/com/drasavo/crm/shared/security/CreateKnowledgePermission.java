package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Flat permission named "CreateKnowledge"; a plain BasicPermission, so there is no level or object
 * scope.
 */
public class CreateKnowledgePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(CreateKnowledgePermission.class);

  private static final long serialVersionUID = 1L;

  public CreateKnowledgePermission() {
    super("CreateKnowledge");
  }
}
