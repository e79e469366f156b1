/*
 * Step configuration that runs step 2 but skips step 3, since only isSkipStep3 returns true.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller.step;

public class MixedImpl extends AbstractStepConfiguration {

  private static final long serialVersionUID = -7912114655720400036L;

  @Override
  public boolean isSkipStep2() {

    return false;
  }

  @Override
  public boolean isSkipStep3() {

    return true;
  }

}
