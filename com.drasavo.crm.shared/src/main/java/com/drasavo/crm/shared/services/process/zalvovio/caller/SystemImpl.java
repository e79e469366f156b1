/*
 * Describes the system caller role with id SystemCode.ID, the FirstGroupImpl contact operations
 * and the MixedImpl step configuration, which InternalProcessingImpl and PoliceOrLegalEmployeeImpl
 * also use.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.MixedImpl;

/**
 *         System
 */
public class SystemImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 4463379463570635846L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.SystemCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FirstGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new MixedImpl();
  }

  @Override
  public void setAllowedRoles() {
    allowedRoles.add(IdentificationMethodCodeType.SystemCode.ID);
  }
}
