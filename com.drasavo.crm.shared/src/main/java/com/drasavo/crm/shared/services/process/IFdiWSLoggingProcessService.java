package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Date;
import java.util.List;

/**
 * Service contract for the web service call log table. All operations declare ProcessingException,
 * so callers must handle backend failures for every call.
 */
public interface IFdiWSLoggingProcessService extends IService {

  /**
   * Takes a complete log bean. Unlike createFdiWebServiceEntry, it returns nothing, so no
   * generated id is handed back to the caller.
   */
  void logWsCall(FdiLogWSBean wsLog) throws ProcessingException;

  /**
   * Operation which adds an entry to the fdi web service table
   */
  FdiLogWSBean createFdiWebServiceEntry(FdiLogWSBean fdiWebServiceData) throws ProcessingException;

  /**
   * Operation which updates an Entry in the fdi web service table
   */
  int updateFdiWebServiceEntry(FdiLogWSBean fdiWebServiceData) throws ProcessingException;

  /**
   * Operation would remove a fdi web service entry
   */
  int deleteFdiWebService(Long[] ids) throws ProcessingException;

  /**
   * Führt einen Update Query auf die Fdi_Log-Eintr?ge jenes WS-Calls aus. Dabei
   * werden die Felder SOAP_RESPONSE,SOAP_FAULT_CODE,SOAP_FAULT_STRING und
   * RESPONSE_DATE aktualisiert
   */
  void updateSoapResponseByRequestId(String requestId, String soapResponse, String soapFaultcode, String soapFaultstring, Date responseDate) throws ProcessingException;

  /**
   * Führt einen Update Query auf die Fdi_Log-Eintr?ge jenes WS-Calls aus. Dabei
   * wird das Feld SOAP_REQUEST aktualisiert
   */
  void updateSoapRequestByRequestId(String requestId, String soapRequest) throws ProcessingException;

  /**
   * Operation would return data of fdi web service
   */
  FdiLogWSBean getFdiWebService(Long id) throws ProcessingException;

  /**
   * Returns a list rather than a single bean, so one case number may have several failed calls.
   * The list may be empty.
   */
  List<FdiLogWSBean> getWSFailedCallsByCaseNr(Long caseNr) throws ProcessingException;

  /**
   * Returns a single bean for a case number, while getWSFailedCallsByCaseNr can return several
   * entries for the same case.
   */
  FdiLogWSBean getFdiWebServiceByCaseNr(Long caseNr) throws ProcessingException;
}
