/*
 * SQL-backed code type with ID 670110, ten above the building block type at 670100, that declares
 * no codes. It only sets the caption key "Textbausteine" and the icon "document_plain".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class DocumentBuildingBlockTbsCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(DocumentBuildingBlockCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 670110;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Textbausteine");
  }

  @Override
  public String getConfiguredIconId() {
    return "document_plain";
  }

}
