package com.drasavo.crm.server.core.marketing.mailmerge;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Holds the sender and recipient addresses of a mail.
 */
public class MailAddressBean {

  /**
   * Sender the sender of this email.
   */
  private final String m_sender;
  /**
   * senderName the Senders name (as it is showed to the recipients)
   */
  private final String m_senderName;
  /**
   * email the address of the recipient
   */
  private String m_email;
  /**
   * lastName the lastname of the recipient
   */
  private String m_lastName;
  /**
   * firstName the firsname of the recipient
   */
  private String m_firstName;

  /**
   * replyTo Adress of the replyTo, if none, then the sender address is used
   */
  private final String m_replayTo;

  /**
   * The sender, sender name and reply-to are fixed at construction; only the recipient fields can
   * change afterwards.
   */
  public MailAddressBean(String sender, String senderName, String replayTo, String email, String lastName, String firstName) {
    m_sender = sender;
    m_senderName = senderName;
    m_replayTo = replayTo;
    m_email = email;
    m_lastName = lastName;
    m_firstName = firstName;

  }

  /**
   * assigns all values to the message
   *
   * @param msg
   * @throws ProcessingException
   */
  public void setValues(MimeMessage msg) throws ProcessingException {

    try {
      // The sender address is always set, so a null sender is expected to make this fail.
      msg.setFrom(new InternetAddress(getSender(), getSenderName()));
      if (getReplayTo() != null) {
        // The reply-to address is shown with the sender's name; when it is null no reply-to header
        // is set here.
        msg.setReplyTo(new Address[]{new InternetAddress(getReplayTo(), getSenderName())});
      }
      if (getEmail() != null) {
        // The display name joins first and last name with a space; a message without email gets no
        // TO recipient.
        msg.setRecipient(Message.RecipientType.TO, new InternetAddress(getEmail(), StringUtility.concatenateTokens(getFirstName(), " ", getLastName())));
      }
    }
    catch (Throwable t) {
      throw new ProcessingException("assign values failed", t);
    }
  }

  public String getSender() {
    return m_sender;
  }

  public String getSenderName() {
    return m_senderName;
  }

  public String getReplayTo() {
    return m_replayTo;
  }

  public String getEmail() {
    return m_email;
  }

  public void setEmail(String email) {
    m_email = email;
  }

  public String getLastName() {
    return m_lastName;
  }

  public void setLastName(String lastName) {
    m_lastName = lastName;
  }

  public String getFirstName() {
    return m_firstName;
  }

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

}
