/*
 * Extends the shared email support service with server-side import steps per email account. These
 * are refreshing one IMAP adapter or initialising all of them, fetching messages, moving fetched
 * messages, and reading a single incoming message into storage, which returns its key. Fetching
 * and moving each have their own adapter getter. Both batch calls take a job run descriptor, a
 * maximum count and a BooleanHolder named stopped.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessage;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.IEmailSupportService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.BooleanHolder;

public interface IEmailSupportServerService extends IServerService, IEmailSupportService {

  void refreshAdapter(EmailAccountKey accountKey) throws ProcessingException;

  void initAllAdapters() throws ProcessingException;

  void fetchEmails(IJobRunDesc jobRunDesc, EmailAccountKey emailAccountNr, int maxCount, boolean onlyRecent, boolean doCommit, BooleanHolder stopped) throws ProcessingException;

  void moveFetchedEmails(IJobRunDesc jobRunDesc, EmailAccountKey emailAccountNr, int maxCount, BooleanHolder stopped) throws ProcessingException;

  CoreImapAdapter getFetchEmailImapAdapter(EmailAccountKey emailAccountNr);

  CoreImapAdapter getMoveEmailImapAdapter(EmailAccountKey emailAccountNr);

  EmailMessageKey readAndStoreIncomingMessage(IJobRunDesc jobRunDesc, EmailMessage emailMessage, String mailboxFolder, Uid emailRuleUid, boolean forceFetch) throws ProcessingException;

}
