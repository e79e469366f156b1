package com.drasavo.crm.shared.services.process;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InsuranceCoverageDetailsStepFormDataTest {

  /**
   * The minimum-payment-fulfilled field of this form holds its value like the form's other fields.
   */
  @Test
  public void minimumPaymentFulfilledHoldsItsValue() {
    InsuranceCoverageDetailsStepFormData formData = new InsuranceCoverageDetailsStepFormData();
    formData.getMinimumPaymentFulfilled().setValue("yes");
    assertEquals("yes", formData.getMinimumPaymentFulfilled().getValue());
  }
}
