package com.drasavo.crm.shared.services.custom.mail;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMailUtilityService extends IService {

  /**
   * The trailing varargs may be empty, so a call with only from, to and subject is legal.
   */
  void sendPlainTextTextEmail(String from, String to, String subject, String... fileNames) throws ProcessingException;

}
