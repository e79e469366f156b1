package com.drasavo.crm.shared.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Code that is valid only together with certain codes of another code type.
 */
public interface IDependentCode extends ICoreCode {

  /**
   * @return true if the code may be used with the given code (a code without dependencies goes with any)
   */
  boolean implies(Uid uid);
}
