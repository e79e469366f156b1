/*
 * SQL-backed code type with ID 670100 that declares no codes here. It only sets a caption through
 * Texts under the key "VisiwoGeneralVariablesManagement" and the icon "document_plain".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class DocumentBuildingBlockCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(DocumentBuildingBlockCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 670100;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("VisiwoGeneralVariablesManagement");
  }

  @Override
  public String getConfiguredIconId() {
    return "document_plain";
  }

}
