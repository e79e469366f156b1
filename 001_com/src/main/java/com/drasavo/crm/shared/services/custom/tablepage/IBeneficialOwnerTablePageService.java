package com.drasavo.crm.shared.services.custom.tablepage;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Shared contract for beneficial owner table data, shown either for a company or for a card.
 */
public interface IBeneficialOwnerTablePageService extends IService {

  Object[][] getCompanyBoTableData(Long companyId) throws ProcessingException;
  
  Object[][] getCardBoTableData(Long cardId) throws ProcessingException; 

  /**
   * Picks whether the owners are shown for a card or for a company.
   */
  public enum PresentationType {
    CARD,
    COMPANY,
  }
}
