/*
 * Declares one server call that stores an email dropped on the client as raw bytes and returns the
 * stored message's key.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service storing incoming emails (implemented by EmailSupportService).
 */
public interface IEmailSupportService extends IService {
  EmailMessageKey storeIncomingMessageFromClientDrop(byte[] content) throws ProcessingException;
}
