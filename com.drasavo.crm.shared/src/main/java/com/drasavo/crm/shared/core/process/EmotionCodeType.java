/*
 * Code type for emotion codes loaded through its SQL-backed base class, with the fixed label
 * "Emotion".
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Emotion codes (maintained in the code table).
 */
public class EmotionCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 101665L;

  @Override
  public String getConfiguredText() {
    // Fixed text used as the code type's label.
    return "Emotion";
  }
}
