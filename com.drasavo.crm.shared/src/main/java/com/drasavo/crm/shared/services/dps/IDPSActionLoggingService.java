package com.drasavo.crm.shared.services.dps;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.List;

/**
 * Service contract for the action log. An entry is first registered empty and becomes meaningful
 * only after updateActionPerformed. The SOAP request and response are attached afterwards by
 * request id, so callers must use the same id for both updates.
 */
public interface IDPSActionLoggingService extends IService {

  /**
   * This method creates an initial empty entry. All entries will become real
   * entries after a first update.
   *
   * @param actionPerformed
   * @throws ProcessingException
   */
  void registerActionPerformed(DPSActionPerformed actionPerformed) throws ProcessingException;

  /**
   * Service Operation to read the list of DPSActionPerformed by the CaseNr.
   *
   * @param caseNr
   * @throws ProcessingException
   */
  List<DPSActionPerformed> getActionPerformedByCaseNr(Long caseNr) throws ProcessingException;

  /**
   * This method updates an exisiting entry.
   *
   * @param actionPerformed
   * @throws ProcessingException
   */
  void updateActionPerformed(DPSActionPerformed actionPerformed) throws ProcessingException;

  /**
   * Updates SoapRequest by RequestID
   *
   * @param requestId
   * @param soapRequest
   * @throws ProcessingException
   */
  void updateSoapRequestByRequestId(String requestId, String soapRequest) throws ProcessingException;

  /**
   * Updates SoapResponse by RequestID
   *
   * @param requestId
   * @param soapResponse
   * @throws ProcessingException
   */
  void updateSoapResponseByRequestId(String requestId, String soapResponse) throws ProcessingException;
}
