/*
 * Declares the Scout service for booking adjustment booking types. It offers form data operations,
 * lookups that return BookingAdjustmentType objects by id or by search text, a table data query
 * driven by a SearchFilter, and bulk activate and disable calls over arrays of keys.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.bookingadjustments.BookingAdjustmentType;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.List;

public interface IBookingAdjustmentBookingTypeProcessService extends IService {

  BookingAdjustmentBookingTypeFormData create(BookingAdjustmentBookingTypeFormData formData) throws ProcessingException;

  BookingAdjustmentBookingTypeFormData load(BookingAdjustmentBookingTypeFormData formData) throws ProcessingException;

  BookingAdjustmentType loadBookingAdjustmentType(Long bookingAdjustmentId) throws ProcessingException;

  List<BookingAdjustmentType> loadBookingAdjustmentTypes(String search) throws ProcessingException;

  List<BookingAdjustmentType> loadAutomaticBookingAdjustmentTypes(String search) throws ProcessingException;

  BookingAdjustmentBookingTypeFormData prepareCreate(BookingAdjustmentBookingTypeFormData formData) throws ProcessingException;

  BookingAdjustmentBookingTypeFormData store(BookingAdjustmentBookingTypeFormData formData) throws ProcessingException;

  /**
   * Rows come back as an untyped Object[][], so the caller must match the column order that the
   * implementation produces.
   */
  Object[][] getBookingTypeTableData(SearchFilter searchFilter) throws ProcessingException;

  /**
   * Keys are passed as one array, so several booking cases can be switched in a single call;
   * disableBookingCases takes the same shape.
   */
  void activateBookingCases(Long[] keys) throws ProcessingException;

  void disableBookingCases(Long[] keys) throws ProcessingException;

}
