package com.drasavo.crm.shared.services.wsconsumer.fdi;

/**
 * Enum to describe the message type of a FDI Web Service request
 */
public enum FdiMessageType {

  /**
   * Initiates a Business-Request
   */
  BUSINESSREQUEST,
  /**
   * Initiates a status-request
   */
  STATUSREQUEST;
}
