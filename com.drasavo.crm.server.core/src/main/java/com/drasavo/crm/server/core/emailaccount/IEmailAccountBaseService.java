/*
 * Declares the server-side operations for inbound email accounts. These cover form create, load,
 * store and remove by key, value encryption and decryption, checks against the runtime
 * environment, and getters and setters for the ticket and default accounts. It also defines the
 * names used for job locks on fetching email and on moving fetched emails.
 */
package com.drasavo.crm.server.core.emailaccount;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;
import com.drasavo.crm.shared.core.emailaccount.EmailAccountFormParam;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IEmailAccountBaseService extends IServerService {

  String CRM_JOB_LOCK_JOB_NO_FETCH = "FETCH_EMAIL";
  /**
   * The prefix form appends "_" to the base name, giving "FETCH_EMAIL_" for fetch locks and
   * "ASYNC_MOVE_FETCHED_EMAILS_" for move locks.
   */
  String CRM_JOB_LOCK_JOB_NO_FETCH_BASE_PART = CRM_JOB_LOCK_JOB_NO_FETCH + "_";
  String CRM_JOB_LOCK_JOB_NO_MOVE = "ASYNC_MOVE_FETCHED_EMAILS";
  String CRM_JOB_LOCK_JOB_NO_MOVE_BASE_PART = CRM_JOB_LOCK_JOB_NO_MOVE + "_";

  void prepareCreate(EmailAccountFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(EmailAccountFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  int remove(EmailAccountKey[] keys) throws ProcessingException;

  String encrypt(String value) throws ProcessingException;

  String decrypt(String value) throws ProcessingException;

  boolean isEmailAccountValidInCurrentRuntimeEnvironment(String modeConfig, String mailhostConfig) throws ProcessingException;

  BsiEmailAccount getTicketEmailAccount() throws ProcessingException;

  void setTicketEmailAccount(EmailAccountKey key) throws ProcessingException;

  BsiEmailAccount getDefaultAccount() throws ProcessingException;

  void setDefaultAccount(EmailAccountKey key) throws ProcessingException;

  EmailAccountKey[] getActiveInboundEmailAccountKeys() throws ProcessingException;
}
