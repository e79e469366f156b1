/*
 * Declares a contact reasons service that loads and stores generic AbstractFormData, plus calls
 * keyed by contact number that store reason keys and read them back.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IContactReasonsService extends IService {

  AbstractFormData load(AbstractFormData formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * getSelectedContactReasonsList returns keys in the same Long[] shape this method takes, and the
   * int result goes to the caller.
   */
  int storeContactReasonTable(Long contactNr, Long[] reasonNr) throws ProcessingException;

  Long[] getSelectedContactReasonsList(Long contactNr) throws ProcessingException;

  Object[][] getSelectedReasonsData(Long contactNr) throws ProcessingException;

}
