/*
 * Declares the server operations behind the bank connection form: preparing and creating a new
 * record, loading one chosen by a form parameter, storing form data, and removing records by key.
 * Each operation can fail with ProcessingException.
 */
package com.drasavo.crm.server.core.bankconnection;

import com.drasavo.crm.shared.core.bankconnection.BankConnectionFormParam;
import com.drasavo.crm.shared.core.bankconnection.BankConnectionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IBankConnectionBaseService extends IService {

  void create(AbstractFormData formData) throws ProcessingException;

  void load(BankConnectionFormParam formParam, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  void prepareCreate(BankConnectionFormParam formParam, AbstractFormData formData) throws ProcessingException;

  int remove(BankConnectionKey... keys) throws ProcessingException;

}
