/*
 * Scout service contract with two ping calls, each taking an int operation code and returning a
 * String result.
 */
package com.drasavo.crm.shared.services.custom.pinger;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IWebServicesPingerService extends IService {

  String pingIsData(int operation) throws ProcessingException;
  
  String pingACRM(int operation) throws ProcessingException;
}
