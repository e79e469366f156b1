package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

/**
 * Role 703112; it allows its own code among ten, including Company and Insurance.
 */
public class CompanyAccountHolderImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 2267298402560408561L;

  public CompanyAccountHolderImpl() {
    super();
  }

  @Override
  public Long getId() {
    return 703112L;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new FirstGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllEnabledImpl();
  }

  @Override
  public void setAllowedRoles() {
    allowedRoles.add(703113L); // Company
    allowedRoles.add(703112L); // CompanyAccountHolder
    allowedRoles.add(703114L); // Delegate
    allowedRoles.add(703115L); // LegalRepresentative
    allowedRoles.add(703116L); // Bank
    allowedRoles.add(703133L); // Insurance
    allowedRoles.add(703118L); // InternalProcessing
    allowedRoles.add(703119L); // Police/Legal Employee
    allowedRoles.add(703130L); // Third Party
    // Code with no label; it is kept in both company-related allowed lists.
    allowedRoles.add(703121L);
  }

}
