package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.IDomain;
import com.drasavo.crm.shared.core.pim.AbstractPIMItem;
import com.drasavo.crm.shared.core.pim.PIMMail;

import java.io.File;
import java.util.Properties;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Shared part of the Email domain: reading mail files and messages.
 */
public interface IEmailDomain extends IDomain {

  /**
   * @return true for a mail file (.eml or .msg)
   */
  boolean isEmail(File fEmail);

  /**
   * The same check on a path string.
   */
  boolean isEmail(String path);

  /**
   * @return true for a MIME (RFC 822) mail file (.eml)
   */
  boolean isMimeMessage(File fEmail);

  /**
   * The same check on a path string, true only for .eml.
   */
  boolean isMimeMessage(String path);

  /**
   * With addAttachments false, the result has no attachments.
   */
  PIMMail mimeMessage2PimMail(MimeMessage mm, boolean addAttachments) throws ProcessingException;

  /**
   * @return the mail of a MIME mail file
   */
  AbstractPIMItem file2Pim(File f, boolean resolveAttachment) throws ProcessingException;

  /**
   * @return the bare address of an address with display name or mailto: prefix
   */
  String getUnformattedEmailAddress(String addr);

  /**
   * @return the properties of the mail sessions that parse stored messages
   */
  Properties getInitMailProperties();
}
