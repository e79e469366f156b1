/*
 * Carries the result of the step that chooses the booking case. That result is the booking
 * adjustment type picked and the transaction search criteria entered, both kept on a step base
 * typed with BookingAdjustmentChooseBookingCaseFormData.
 */
package com.drasavo.crm.shared.services.workflow.bookingadjustments;

import com.drasavo.crm.shared.services.process.BookingAdjustmentChooseBookingCaseFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class ChooseBookingCaseStepData extends AbstractZalvovioWorkflowStepData<BookingAdjustmentChooseBookingCaseFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 753403L;

  // OUT
  private BookingAdjustmentType m_outBookingType;
  /**
   * The chosen type is the same class that DefineBookingDetailsStepData takes as its input booking
   * case type.
   */
  private TransactionSearch m_outTransactionSearch;

  public BookingAdjustmentType getOutBookingType() {
    return m_outBookingType;
  }

  public void setOutBookingType(BookingAdjustmentType bookingType) {
    m_outBookingType = bookingType;
  }

  public TransactionSearch getOutTransactionSearch() {
    return m_outTransactionSearch;
  }

  public void setOutTransactionSearch(TransactionSearch outTransactionSearch) {
    m_outTransactionSearch = outTransactionSearch;
  }

  /**
   * Returning false switches off the constraint validation this hook controls in the base class.
   * DefineBookingDetailsStepData and ExecuteBookingStepData do the same, but ChooseCardStepData
   * does not.
   */
  @Override
  protected boolean getConfiguredConstraintsValidationEnabled() {
    return false;
  }
}
