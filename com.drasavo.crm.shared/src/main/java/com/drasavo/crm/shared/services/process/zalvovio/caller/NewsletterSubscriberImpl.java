/*
 * Describes the newsletter-subscriber caller role with id NewsletterSubscriberCode.ID, the
 * FirstGroupImpl contact operations and every step disabled through AllDisabledImpl.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.FirstGroupImpl;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AllDisabledImpl;

/**
 *         Newsletter Abonnent
 */
public class NewsletterSubscriberImpl extends AbstractCustomerFunctionAndRole {

  /**
   * Holds the same value as SystemImpl's serialVersionUID. The two are separate classes, so Java
   * serialization still tells them apart by class name.
   */
  private static final long serialVersionUID = 4463379463570635846L;

  @Override
  public Long getId() {
    return IdentificationMethodCodeType.NewsletterSubscriberCode.ID;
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
    allowedRoles.add(IdentificationMethodCodeType.NewsletterSubscriberCode.ID);
  }
}
