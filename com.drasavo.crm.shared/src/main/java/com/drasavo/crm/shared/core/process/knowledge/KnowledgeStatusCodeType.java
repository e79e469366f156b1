/*
 * Code type with ID 530000 that declares no codes of its own; it only sets its ID and returns a
 * fixed English label as its configured text.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

/**
 * Knowledge Status codes (maintained in the code table).
 */
public class KnowledgeStatusCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 530000L;

  @Override
  public String getConfiguredText() {
    return "Knowledge Status";
  }
}
