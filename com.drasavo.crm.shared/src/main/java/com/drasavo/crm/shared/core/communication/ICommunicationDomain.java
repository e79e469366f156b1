package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Communication domain.
 */
public interface ICommunicationDomain extends IDomain {
  /**
   * Builds a communication subject from an e-mail's subject, sender and recipient.
   */
  String createCommunicationSubjectForEmail(String subject, String from, String to);
}
