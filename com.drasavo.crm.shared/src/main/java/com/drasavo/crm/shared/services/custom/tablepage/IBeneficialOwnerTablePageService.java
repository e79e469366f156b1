/*
 * Scout service contract returning beneficial-owner table rows either per company id or per card
 * id, with an enum naming those two views.
 */
package com.drasavo.crm.shared.services.custom.tablepage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IBeneficialOwnerTablePageService extends IService {

  Object[][] getCompanyBoTableData(Long companyId) throws ProcessingException;
  
  Object[][] getCardBoTableData(Long cardId) throws ProcessingException; 

  public enum PresentationType {
    CARD,
    COMPANY,
  }
}
