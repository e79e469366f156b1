package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * A step of a process in {@link ProcessCodeType}; its value is the key of its step type.
 */
public class ProcessStepCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public ProcessStepCode(CoreCodeRow row) {
    super(row);
  }

  public ProcessStepDefinitionKey getStepDefinitionKey() {
    // Null when the code has no value. A value of 0 also gives null, because create treats 0 as a
    // missing key.
    return getValue() != null ? ProcessStepDefinitionKey.create(getValue().longValue()) : null;
  }

  /**
   * @return the step data of this step (its type's, with its uid), null if the step is unknown
   */
  public IProcessStepData getStepData() throws ProcessingException {
    // Looked up by this code's id through the step service on every call; nothing is cached here.
    return SERVICES.getService(IProcessStepService.class).getProcessStepData(getId());
  }

  public ProcessCode getProcessCode() {
    // Walks up through all ancestors, so steps below intermediate codes still find their process.
    // Null if no ancestor is a ProcessCode.
    for (ICoreCode c = getParentCode(); c != null; c = c.getParentCode()) {
      if (c instanceof ProcessCode) {
        return (ProcessCode) c;
      }
    }
    return null;
  }

  /**
   * @return the following step of the same process, null if this is the last
   */
  public ProcessStepCode getNextStepCode() {
    // Only siblings under the same parent count. Children that are not steps are skipped. Null if
    // this code is not among its parent's children.
    ICoreCode parent = getParentCode();
    if (parent == null) {
      return null;
    }
    boolean found = false;
    for (ICoreCode c : parent.getChildCodes()) {
      if (found && c instanceof ProcessStepCode) {
        return (ProcessStepCode) c;
      }
      found = found || c == this;
    }
    return null;
  }
}
