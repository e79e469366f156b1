package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.surprize.AbstractSurprizeWorkflowData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.List;

/**
 * Contract for Surprize structures, status, logs and points.
 */
public interface ISurprizeService extends IService {

  List<SurprizeBean.SurprizeStructureBean> getStructures(String sectionIdentifier) throws ProcessingException;

  SurprizeBean.SurprizeOverviewBean getOverview(String section) throws ProcessingException;

  SurprizeBean.SurprizeStatusBean getStatus(Long cardNr) throws ProcessingException;

  /**
   * Insert and update both return a log bean. Callers should use the returned one.
   */
  SurprizeBean.SurprizeLogBean insertLog(SurprizeBean.SurprizeLogBean logBean) throws ProcessingException;

  SurprizeBean.SurprizeLogBean updateLog(SurprizeBean.SurprizeLogBean logBean) throws ProcessingException;

  /**
   * Takes the card plus a function value; checkMC needs only the card.
   */
  boolean checkTL(Long cardNr, Long function) throws ProcessingException;

  boolean checkMC(Long cardNr) throws ProcessingException;

  /**
   * Get the merit reason id to be used to perform SP update according function type
   * 
   * @param workflowData
   * @return
   * @throws ProcessingException
   */
  String getMeritReasonCode(AbstractSurprizeWorkflowData workflowData) throws ProcessingException;

  /**
   * Returns raw rows as Object[][]. The four String/Long filters after the search filter are
   * positional, so keep their order.
   */
  Object[][] getTransferPointsSearchTable(SearchFilter searchFilter, String productGroupIdentifier, String productTypeIdentifier, String sectionIdentifier, Long accountNr)
      throws ProcessingException;

  /**
   * Get ADVCustomerID according to surprize customer id
   * @param customerId
   * @return Response ADVCustomerID
   * @throws ProcessingException
   */
  String getADVCustomerIDBySurprizeID(String customerId) throws ProcessingException;

}
