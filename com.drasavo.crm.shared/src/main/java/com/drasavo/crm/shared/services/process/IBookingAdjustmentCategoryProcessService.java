/*
 * Declares the Scout service for booking adjustment categories. It covers create, load and store,
 * bulk activation and disabling by key arrays, and reading, adding and removing virtual team
 * permissions for one category id.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBookingAdjustmentCategoryProcessService extends IService {

  BookingAdjustmentCategoryFormData create(BookingAdjustmentCategoryFormData formData) throws ProcessingException;

  /**
   * Takes a primitive long rather than form data, so callers must already hold the id and cannot
   * pass null.
   */
  BookingAdjustmentCategoryFormData load(long id) throws ProcessingException;

  void store(BookingAdjustmentCategoryFormData formData) throws ProcessingException;

  void disableBookingCategory(Long[] keys) throws ProcessingException;

  void activateBookingCategory(Long[] keys) throws ProcessingException;

  Object[][] getVirtualTeamPermissions(long bookingCaseCategory) throws ProcessingException;

  void addVirtualTeamPermission(long bookingCaseCategory, Long[] virtualTeamIds) throws ProcessingException;

  void removeVirtualTeamPermissions(long bookingCaseCategory, Long[] virtualTeamIds) throws ProcessingException;

}
