/*
 * Code of the global text type code type that can name a process service interface, used to check
 * whether texts of that type may be removed.
 */
package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;

/**
 * Abstract global text type code.
 */
public class AbstractGlobalTextTypeCode extends CoreCode {
  private static final long serialVersionUID = 1L;
  /**
   * Null unless the code type sets it, and GlobalTextTypeCodeType sets it only for the person
   * title and po box name codes.
   */
  private Class<? extends IGlobalTextCodeProcessService> m_processServiceInterfaceForRemoveCheck;

  public AbstractGlobalTextTypeCode(CoreCodeRow row) {
    super(row);
  }

  public Class<? extends IGlobalTextCodeProcessService> getProcessServiceInterfaceForRemoveCheck() {
    return m_processServiceInterfaceForRemoveCheck;
  }

  public void setProcessServiceInterfaceForRemoveCheck(Class<? extends IGlobalTextCodeProcessService> processServiceInterfaceForRemoveCheck) {
    m_processServiceInterfaceForRemoveCheck = processServiceInterfaceForRemoveCheck;
  }
}
