/*
 * SQL-backed code type with ID 71063 that declares no codes of its own. It sets a caption from
 * Texts and the icon "gear", and reports itself as a hierarchy.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class DepartmentCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(DepartmentCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 71063;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Department");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * Returns true, marking this type's codes as a hierarchy rather than a flat list.
   */
  public boolean getConfiguredIsHierarchy() {
    return true;
  }

}
