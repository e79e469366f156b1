/*
 * Service contract behind the booking adjustment approval form. prepareCreate, create, load and
 * store all accept and return BookingAdjustmentApproveBookingFormData, and any of them may throw
 * ProcessingException, so callers keep the returned object and handle that exception.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBookingAdjustmentApproveBookingProcessService extends IService {

  BookingAdjustmentApproveBookingFormData prepareCreate(BookingAdjustmentApproveBookingFormData formData) throws ProcessingException;

  BookingAdjustmentApproveBookingFormData create(BookingAdjustmentApproveBookingFormData formData) throws ProcessingException;

  BookingAdjustmentApproveBookingFormData load(BookingAdjustmentApproveBookingFormData formData) throws ProcessingException;

  BookingAdjustmentApproveBookingFormData store(BookingAdjustmentApproveBookingFormData formData) throws ProcessingException;
}
