/*
 * Declares a Scout service contract for e-mail addresses: searching by address text, loading a
 * person's list with or without a workflow id, and storing or deleting a single EmailAddressBean.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.List;

public interface IEmailAddressService extends IService {

  List<EmailAddressBean> searchEmail(String addressEmail) throws ProcessingException;

  /**
   * Takes a primitive long, so passing a null Long fails with NullPointerException during unboxing
   * at the call site.
   */
  List<EmailAddressBean> loadPersonEmailList(long personNr) throws ProcessingException;

  List<EmailAddressBean> loadPersonEmailList(long workflowId, long personNr) throws ProcessingException;

  void storePersonEmail(EmailAddressBean email) throws ProcessingException;

  void deletePersonEmail(EmailAddressBean email) throws ProcessingException;
}
