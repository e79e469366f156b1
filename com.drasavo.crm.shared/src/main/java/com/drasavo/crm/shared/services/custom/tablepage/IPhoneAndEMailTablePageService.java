/*
 * Scout service contract for phone and e-mail table rows, loaded either for a person id or for a
 * consolidated person id, plus an e-mail bounce query per person.
 */
package com.drasavo.crm.shared.services.custom.tablepage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPhoneAndEMailTablePageService extends IService {

  public Object[][] getPersonPhoneTableData(long personId) throws ProcessingException;

  public Object[][] getConsolidatedPersonPhoneTableData(long consolidatedPersonId) throws ProcessingException;

  public Object[][] getPersonEmailTableData(long personId) throws ProcessingException;

  public Object[][] getPersonEmailBounceTableData(long personId) throws ProcessingException;

  public Object[][] getConsolidatedPersonEmailTableData(long consolidatedPersonId) throws ProcessingException;

  /**
   * Matches the two id kinds that the methods above accept.
   */
  public enum PhoneAndEMailTablePagePresentationType {
    PERSON,
    CONSOLIDATED_PERSON,
  }
}
