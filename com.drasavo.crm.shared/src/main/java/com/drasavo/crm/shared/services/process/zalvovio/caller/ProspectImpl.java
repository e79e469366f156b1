/*
 * Describes the prospect caller role with id ProspectCode.ID, the FirstGroupImpl contact
 * operations and every step disabled via AllDisabledImpl, and each getter returns a fresh object.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllDisabledImpl;

/**
 *         Interessent
 */
public class ProspectImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 3517979119981714023L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.ProspectCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FirstGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllDisabledImpl();
  }

  @Override
  public void setAllowedRoles() {
    allowedRoles.add(IdentificationMethodCodeType.ProspectCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.InternalProcessingCode.ID);
    allowedRoles.add(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID);
  }
}
