package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.MixedImpl;

/**
 * Role 703120; its allowed list includes its own code and the main cardholder code.
 */
public class ApplicantsImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = 9066911076831134587L;

  public ApplicantsImpl() {
    super();
  }

  @Override
  public Long getId() {
    return 703120L;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    // A new operation-group and step object is created on every call, so results are not shared
    // between callers.
    return new FirstGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    // MixedImpl here, where most other roles use AllEnabledImpl or AllDisabledImpl.
    return new MixedImpl();
  }

  @Override
  public void setAllowedRoles() {
    allowedRoles.add(703110L); // Hauptkarteninhaber
    allowedRoles.add(703120L); // ApplicantsImpl
    allowedRoles.add(703114L); // Delegate
    allowedRoles.add(703115L); // LegalRepresentative
    allowedRoles.add(703116L); // Bank
    allowedRoles.add(703118L); // InternalProcessing
    allowedRoles.add(703119L); // PoliceOrLegalEmployee
    allowedRoles.add(703130L); // Third Party
  }
}
