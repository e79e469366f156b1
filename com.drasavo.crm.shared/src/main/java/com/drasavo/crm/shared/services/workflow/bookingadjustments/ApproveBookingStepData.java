/*
 * Step data for the booking adjustment approval form, carrying its definition number. Its only
 * behaviour turns off the inherited constraint validation for this step.
 */
package com.drasavo.crm.shared.services.workflow.bookingadjustments;

import com.drasavo.crm.shared.services.process.BookingAdjustmentApproveBookingFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class ApproveBookingStepData extends AbstractZalvovioWorkflowStepData<BookingAdjustmentApproveBookingFormData> {
	private static final long serialVersionUID = 1L;
	public static final long DEFINITION_NR = 753405L;

	@Override
	protected boolean getConfiguredConstraintsValidationEnabled() {
		// Returning false disables constraint validation in the superclass for this step.
		return false;
	}
}
