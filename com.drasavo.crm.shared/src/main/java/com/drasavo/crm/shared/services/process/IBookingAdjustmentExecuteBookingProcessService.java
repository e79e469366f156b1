/*
 * Service contract for the booking adjustment execution form. prepareCreate, create, load and
 * store each take and return BookingAdjustmentExecuteBookingFormData, and any of them can throw
 * ProcessingException, so callers continue with the returned object.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBookingAdjustmentExecuteBookingProcessService extends IService {

  BookingAdjustmentExecuteBookingFormData prepareCreate(BookingAdjustmentExecuteBookingFormData formData) throws ProcessingException;

  BookingAdjustmentExecuteBookingFormData create(BookingAdjustmentExecuteBookingFormData formData) throws ProcessingException;

  BookingAdjustmentExecuteBookingFormData load(BookingAdjustmentExecuteBookingFormData formData) throws ProcessingException;

  BookingAdjustmentExecuteBookingFormData store(BookingAdjustmentExecuteBookingFormData formData) throws ProcessingException;
}
