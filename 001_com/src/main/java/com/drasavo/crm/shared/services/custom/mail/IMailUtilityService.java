package com.drasavo.crm.shared.services.custom.mail;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface IMailUtilityService extends IService {

  /**
   * The trailing varargs may be empty, so a call with only from, to and subject is legal.
   */
  void sendPlainTextTextEmail(String from, String to, String subject, String... fileNames) throws ProcessingException;

}
