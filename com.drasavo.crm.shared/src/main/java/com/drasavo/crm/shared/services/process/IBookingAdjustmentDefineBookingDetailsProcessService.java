/*
 * Service contract for the booking adjustment step that defines booking details. Its four form
 * operations, prepareCreate, create, load and store, each take and return
 * BookingAdjustmentDefineBookingDetailsFormData and report failure as ProcessingException, so
 * callers work on the returned object.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBookingAdjustmentDefineBookingDetailsProcessService extends IService {

  BookingAdjustmentDefineBookingDetailsFormData prepareCreate(BookingAdjustmentDefineBookingDetailsFormData formData) throws ProcessingException;

  BookingAdjustmentDefineBookingDetailsFormData create(BookingAdjustmentDefineBookingDetailsFormData formData) throws ProcessingException;

  BookingAdjustmentDefineBookingDetailsFormData load(BookingAdjustmentDefineBookingDetailsFormData formData) throws ProcessingException;

  BookingAdjustmentDefineBookingDetailsFormData store(BookingAdjustmentDefineBookingDetailsFormData formData) throws ProcessingException;
}
