/*
 * Declares a Scout service contract that answers role checks and returns the name for the
 * currently logged-in user, so none of its methods takes a user argument.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IUserUtilityService extends IService {

  boolean isLoggedUserStandard() throws ProcessingException;

  boolean isLoggedUserSpecialist() throws ProcessingException;

  boolean isLoggedUserAdministrator() throws ProcessingException;

  String getLoggedUserName() throws ProcessingException;

}
