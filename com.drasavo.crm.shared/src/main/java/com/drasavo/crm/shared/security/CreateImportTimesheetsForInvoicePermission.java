package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * <ul>
 * <li>level 1: CreateImportTimesheetsForInvoice creation not allowed!</li>
 * <li>level 5: CreateImportTimesheetsForInvoice not project-dependent and execution allowed!</li>
 * </ul>
 */
public class CreateImportTimesheetsForInvoicePermission extends BasicPermission {

  /**
   * Logger is declared but not read by this permission.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateImportTimesheetsForInvoicePermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Not project-dependent: one global name, and level 5 allows the import outright.
   */
  public CreateImportTimesheetsForInvoicePermission() {
    super("CreateImportTimesheetsForInvoice");
  }
}
