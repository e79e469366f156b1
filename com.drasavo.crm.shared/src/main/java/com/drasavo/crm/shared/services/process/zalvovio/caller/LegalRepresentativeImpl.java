/*
 * Describes the legal-representative caller role with id LegalRepresentativeCode.ID. It shares the
 * SecondGroupImpl contact operations with InternalProcessingImpl, but enables every step through
 * AllEnabledImpl instead of MixedImpl.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.SecondGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllEnabledImpl;

/**
 *         Gesetzlicher Vertreter
 */
public class LegalRepresentativeImpl extends AbstractCustomerFunctionAndRole {

  private static final long serialVersionUID = -2436712053535303613L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.LegalRepresentativeCode.ID;
  }

  @Override
  public AbstractContactOperation getContactOperationGroup() {
    return new SecondGroupImpl();
  }

  @Override
  public AbstractStepConfiguration getStepEnablingConfiguration() {
    return new AllEnabledImpl();
  }

  @Override
  public void setAllowedRoles() {

  }
}
