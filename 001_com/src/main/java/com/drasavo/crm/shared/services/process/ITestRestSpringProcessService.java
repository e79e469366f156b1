package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract with one call that takes a name and returns a String.
 */
public interface ITestRestSpringProcessService extends IService{
  public String getHelloWorld(String name) throws ProcessingException;

}
