package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Case Frame Step Template codes (maintained in the code table).
 */
public class CaseFrameStepTemplateCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  /**
   * This is a separate code type from CaseFrameStepCodeType. Its ID must match this type's own
   * entry in the code table.
   */
  public static final long ID = 106268L;

  @Override
  public String getConfiguredText() {
    return "Case Frame Step Template";
  }
}
