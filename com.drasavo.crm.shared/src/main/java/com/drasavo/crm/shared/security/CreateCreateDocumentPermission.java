/*
 * Declares a fixed-name permission for creating documents, with no per-object data or database
 * check, unlike the level-checked permissions beside it.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * <ul>
 * <li>level 1: Create allowed for: Create Document</li>
 * </ul>
 */
public class CreateCreateDocumentPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateCreateDocumentPermission.class);

  private static final long serialVersionUID = 1L;

  public CreateCreateDocumentPermission() {
    // The name never varies, so any two instances imply each other.
    super("CreateCreateDocument");
  }

}
