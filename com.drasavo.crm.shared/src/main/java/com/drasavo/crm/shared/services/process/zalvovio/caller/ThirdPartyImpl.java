/*
 * Describes the third-party caller role with id ThirdPartyCode.ID, the ThirdGroupImpl contact
 * operations also used by PoliceOrLegalEmployeeImpl, and all steps disabled via AllDisabledImpl.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.ThirdGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllDisabledImpl;

/**
 *         Drittperson/Anwalt
 */
public class ThirdPartyImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = -2845703576308710174L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.ThirdPartyCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new ThirdGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllDisabledImpl();
  }

  @Override
  public void setAllowedRoles() {

  }
}
