package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A process in {@link ProcessCodeType}; its steps are its child codes.
 */
public class ProcessCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public ProcessCode(CoreCodeRow row) {
    super(row);
  }

  /**
   * @return the first step (child) of the process, null if it has none
   */
  public ProcessStepCode getFirstChildStepCode() {
    // Child codes that are not steps are skipped, so the first step in child order is returned.
    for (ICoreCode c : getChildCodes()) {
      if (c instanceof ProcessStepCode) {
        return (ProcessStepCode) c;
      }
    }
    return null;
  }

  /**
   * @return true if the step is a step of this process
   */
  public boolean isMember(Uid stepUid) {
    for (ICoreCode c : getChildCodes()) {
      // Only steps count: a child code of another kind with this uid does not make the step a
      // member.
      if (c instanceof ProcessStepCode && c.getId().equals(stepUid)) {
        return true;
      }
    }
    return false;
  }
}
