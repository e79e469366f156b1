/*
 * Hierarchy permission named "ExcelExport" with no record id and no database check.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class ExcelExportPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public ExcelExportPermission() {
    super("ExcelExport");
  }
}
