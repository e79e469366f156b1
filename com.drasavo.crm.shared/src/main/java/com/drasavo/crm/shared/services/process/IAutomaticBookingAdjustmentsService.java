/*
 * Defines the service that executes a single booking adjustment described by a bean and hands back
 * the resulting workflow data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.zalvovio.BookingAdjustmentBean;
import com.drasavo.crm.shared.services.workflow.bookingadjustments.BookingAdjustmentWorkflowData;

public interface IAutomaticBookingAdjustmentsService extends IService {
  /**
   * Errors arrive as ProcessingException, and then no workflow data is returned.
   */
  public BookingAdjustmentWorkflowData executeBookingAdjustment(BookingAdjustmentBean bab) throws ProcessingException;
}
