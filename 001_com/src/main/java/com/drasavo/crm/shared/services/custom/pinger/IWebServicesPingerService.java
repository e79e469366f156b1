package com.drasavo.crm.shared.services.custom.pinger;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Shared contract for the web services pinger; each method takes an operation code and answers
 * with a string result.
 */
public interface IWebServicesPingerService extends IService {

  String pingIsData(int operation) throws ProcessingException;
  
  String pingACRM(int operation) throws ProcessingException;
}
