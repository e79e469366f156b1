/*
 * Step configuration in which isSkipStep2 and isSkipStep3 both return false, so neither step is
 * skipped.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller.step;

public class AllEnabledImpl extends AbstractStepConfiguration {

  private static final long serialVersionUID = 5538657576186723523L;

  @Override
  public boolean isSkipStep2() {

    return false;
  }

  @Override
  public boolean isSkipStep3() {

    return false;
  }

}
