package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.ThirdGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

/**
 * Role 703113 using the third operation group; unlike CompanyAccountHolderImpl it does not allow
 * 703112 or 703115.
 */
public class CompanyImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 7258426069826744686L;

  public CompanyImpl() {
    super();
  }

  @Override
  public Long getId() {
    return 703113L;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new ThirdGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllEnabledImpl();
  }

  @Override
  public void setAllowedRoles() {
    allowedRoles.add(703113L); // Company
    allowedRoles.add(703114L); // Delegate
    allowedRoles.add(703116L); // Bank
    allowedRoles.add(703133L); // Insurance
    allowedRoles.add(703118L); // InternalProcessing
    allowedRoles.add(703119L); // Police/Legal Employee
    allowedRoles.add(703130L); // Third Party
    allowedRoles.add(703121L);
  }

}
