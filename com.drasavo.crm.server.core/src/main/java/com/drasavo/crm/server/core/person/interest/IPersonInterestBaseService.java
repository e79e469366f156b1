/*
 * Declares the server service for a person's interests. It prepares, creates, loads and stores
 * form data, removes interests by key, and assigns one interest to several persons.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestFormParam;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IPersonInterestBaseService extends IServerService{

  void prepareCreate(PersonInterestFormParam inputParam, AbstractFormData outputFormData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(PersonInterestFormParam inputParam, AbstractFormData outputFormData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Takes any number of keys, including none, in one call.
   */
  public int remove(PersonInterestKey... keys) throws ProcessingException;

  /**
   * Applies the single interest to every person key passed.
   */
  public int assignInterest(Uid interestUid, PersonKey... personNos) throws ProcessingException;
}
