/*
 * Declares a Scout service for caller identification: a card holder check, plus question and
 * related-entity tables built from person, company and case numbers.
 */
package com.drasavo.crm.shared.services.custom.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.AbstractCallerInfoBoxData;

public interface ICustomerIdentificationCustomService extends IService {

  public boolean isPersonCompanyCardHolder(Long cardHolderNr) throws ProcessingException;

  public Object[][] getIdentificationQuestions(Long personNr, Long companyNr, Long reasonNr, Long teamNr, Long caseNr) throws ProcessingException;

  public Object[][] getRelatedEntities(Long personNr, Long companyNr, Long caseNr) throws ProcessingException;

  public AbstractCallerInfoBoxData processCallerInfoData(Long callerNr, Long callerType, Long caseNr) throws ProcessingException;

  /**
   * This overload also takes an existing caller info box data object. The other form is given only
   * the caller number, caller type and case number.
   */
  public AbstractCallerInfoBoxData processCallerInfoData(Long callerNr, Long callerType, Long caseNr, AbstractCallerInfoBoxData callerInfoBox) throws ProcessingException;
}
