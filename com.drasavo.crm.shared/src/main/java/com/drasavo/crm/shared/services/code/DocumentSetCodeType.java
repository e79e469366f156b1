/*
 * SQL-backed code type with ID 71300, caption key "DocumentSet" and icon "document_gear",
 * declaring a single code here.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class DocumentSetCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(GenericWorkflowCodeType.class);
  private static final long serialVersionUID = 1L;
  public static final long ID = 71300;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("DocumentSet");
  }

  @Override
  public String getConfiguredIconId() {
    return "document_gear";

  }

  public class RrsRiskInstructions extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 710106;

    @Override
    public Long getId() {
      return ID;
    }
  }

}
