/*
 * Gives the booking-details step its input, the booking adjustment type, on a step base typed with
 * BookingAdjustmentDefineBookingDetailsFormData.
 */
package com.drasavo.crm.shared.services.workflow.bookingadjustments;

import com.drasavo.crm.shared.services.process.BookingAdjustmentDefineBookingDetailsFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class DefineBookingDetailsStepData extends AbstractZalvovioWorkflowStepData<BookingAdjustmentDefineBookingDetailsFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 753404L;

  // IN
  private BookingAdjustmentType inBookingCaseType;

  /**
   * Returns null until the setter is called; this class does not check the type it is given.
   */
  public BookingAdjustmentType getInBookingCaseType() {
    return inBookingCaseType;
  }

  public void setInBookingCaseType(BookingAdjustmentType inBookingCaseType) {
    this.inBookingCaseType = inBookingCaseType;
  }

  /**
   * Constraint validation is switched off for this step, as in the booking-case step.
   */
  @Override
  protected boolean getConfiguredConstraintsValidationEnabled() {
    return false;
  }

}
