/*
 * Declares one call that takes a name string and returns a string.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITestRestSpringProcessService extends IService{
  public String getHelloWorld(String name) throws ProcessingException;

}
