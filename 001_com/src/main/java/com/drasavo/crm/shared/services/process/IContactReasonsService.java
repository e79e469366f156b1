package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.data.form.AbstractFormData;

/**
 * Service contract for the reasons attached to a contact.
 */
public interface IContactReasonsService extends IService {

  AbstractFormData load(AbstractFormData formData) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  /**
   * Stores the given reason numbers for the contact and returns an int count.
   */
  int storeContactReasonTable(Long contactNr, Long[] reasonNr) throws ProcessingException;

  Long[] getSelectedContactReasonsList(Long contactNr) throws ProcessingException;

  /**
   * Returns the reasons as untyped rows; the list method returns only the numbers.
   */
  Object[][] getSelectedReasonsData(Long contactNr) throws ProcessingException;

}
