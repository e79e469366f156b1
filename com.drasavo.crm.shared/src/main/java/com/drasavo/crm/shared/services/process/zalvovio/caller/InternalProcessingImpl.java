/*
 * Describes the internal-processing caller role with id InternalProcessingCode.ID, the
 * SecondGroupImpl contact operations and the MixedImpl step configuration, and each getter call
 * builds a new object.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.SecondGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.MixedImpl;

/**
 *         Interne Bearbeitung
 */
public class InternalProcessingImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 4794243744133935963L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.InternalProcessingCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new SecondGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new MixedImpl();
  }

  @Override
  public void setAllowedRoles() {

  }

}
