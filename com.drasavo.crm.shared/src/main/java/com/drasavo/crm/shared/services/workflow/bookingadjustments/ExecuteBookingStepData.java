/*
 * Records the outcome of the booking-execution step as a single rejected flag, on a step base
 * typed with BookingAdjustmentExecuteBookingFormData.
 */
package com.drasavo.crm.shared.services.workflow.bookingadjustments;

import com.drasavo.crm.shared.services.process.BookingAdjustmentExecuteBookingFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class ExecuteBookingStepData extends AbstractZalvovioWorkflowStepData<BookingAdjustmentExecuteBookingFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 753406L;

  // OUT
  private boolean outRejected;

  /**
   * The flag is a primitive boolean, so it reads false until setOutRejected(true) is called and is
   * never null.
   */
  public boolean isOutRejected() {
    return outRejected;
  }

  public void setOutRejected(boolean outRejected) {
    this.outRejected = outRejected;
  }

  @Override
  protected boolean getConfiguredConstraintsValidationEnabled() {
    return false;
  }

}
