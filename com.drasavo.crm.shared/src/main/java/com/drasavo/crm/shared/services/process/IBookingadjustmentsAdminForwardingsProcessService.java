/*
 * Declares the service for booking adjustment forwarding settings. It loads and stores the
 * settings form, reads the finance team, compliance team and compliance boundary as boxed Longs,
 * and tests an outgoing adjustment against limits.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.bookingadjustments.OutgoingBookingAdjustment;

import java.util.Date;

public interface IBookingadjustmentsAdminForwardingsProcessService extends IService {

  BookingadjustmentsAdminForwardingsFormData load(BookingadjustmentsAdminForwardingsFormData formData) throws ProcessingException;

  BookingadjustmentsAdminForwardingsFormData store(BookingadjustmentsAdminForwardingsFormData formData) throws ProcessingException;

  Long getFinanceTeam() throws ProcessingException;

  Long getComplianceTeam() throws ProcessingException;

  Long getComplianceBoundary() throws ProcessingException;

  /**
   * Both limit checks take the execution date together with the adjustment and return a primitive
   * boolean.
   */
  boolean isAmountOverComplianceBoundary(OutgoingBookingAdjustment obj, Date executionDate) throws ProcessingException;

  boolean isAmountOverAgentLimit(OutgoingBookingAdjustment obj, Date executionDate) throws ProcessingException;

}
