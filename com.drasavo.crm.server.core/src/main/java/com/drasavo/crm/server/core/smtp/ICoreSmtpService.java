/*
 * Declares the server service that sends MIME messages over SMTP. The sending account is given as
 * nothing, a stored account key, a loaded account entity or ready-made connection settings, and
 * CoreSmtpService resolves each form down to the settings overload.
 */
package com.drasavo.crm.server.core.smtp;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ICoreSmtpService extends IServerService {
  void sendMessage(MimeMessage message) throws ProcessingException;

  void sendMessage(MimeMessage message, EmailAccountKey emailAccountKey) throws ProcessingException;

  void sendMessage(MimeMessage message, BsiEmailAccount emailAccount) throws ProcessingException;

  void sendMessage(MimeMessage message, CoreSmtpAccountSettings settings) throws ProcessingException;
}
