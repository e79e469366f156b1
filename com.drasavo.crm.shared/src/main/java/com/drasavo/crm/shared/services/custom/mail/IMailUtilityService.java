package com.drasavo.crm.shared.services.custom.mail;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMailUtilityService extends IService {

  /**
   * Sends the text as a plain-text mail from the sender to every recipient given last.
   */
  void sendPlainTextTextEmail(String from, String subject, String text, String... to) throws ProcessingException;

}
