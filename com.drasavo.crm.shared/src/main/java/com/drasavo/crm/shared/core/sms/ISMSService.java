/*
 * Service contract for sending SMS: the full send adds sender, status and type codes, a send date,
 * a job id and a log flag to the short address-and-message send.
 */
package com.drasavo.crm.shared.core.sms;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISMSService extends IService {
  void send(String recipient, String message, String sender, Uid senderType, String status, Uid statusType, Uid smsTypeUid, Date sendDate, String jobId, boolean log) throws ProcessingException;

  void send(String address, String message) throws ProcessingException;
}
