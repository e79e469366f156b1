/*
 * Registers a factory with JAXB through @XmlRegistry for the five booking-adjustment model types.
 * Each method holds no state and returns a new instance made with that type's no-argument
 * constructor.
 */
package com.drasavo.crm.shared.services.workflow.bookingadjustments;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public ObjectFactory() {
  }

  public BookingAdjustmentType createBookingAdjustmentType() {
    return new BookingAdjustmentType();
  }

  public OutgoingBookingAdjustment createOutgoingBookingAdjustment() {
    return new OutgoingBookingAdjustment();
  }

  public BookingAdjustmentApproval createBookingAdjustmentApproval() {
    return new BookingAdjustmentApproval();
  }

  public TransactionSearch createTransactionSearch() {
    return new TransactionSearch();
  }

  public OriginalTrxOrBalance createOriginalTrxOrBalance() {
    return new OriginalTrxOrBalance();
  }
}
