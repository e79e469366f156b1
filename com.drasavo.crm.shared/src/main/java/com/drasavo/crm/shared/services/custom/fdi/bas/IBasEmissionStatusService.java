/*
 * Declares a service for emission status lookups, either by number alone or by bank account number
 * plus number, along with a check whether a number has an associated entry and a lookup of a
 * directory path.
 */
package com.drasavo.crm.shared.services.custom.fdi.bas;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.custom.fdi.IFdiBatchAccountStatus;

public interface IBasEmissionStatusService extends IService {

  public IFdiBatchAccountStatus getEmissionStatus(Long nr) throws ProcessingException;

  public IFdiBatchAccountStatus getEmissionStatus(Long bankAccountNr, Long nr) throws ProcessingException;

  public boolean isBasEntryAssociated(Long nr) throws ProcessingException;
  
  public String getBasFileDirectoryPath() throws ProcessingException;
}
