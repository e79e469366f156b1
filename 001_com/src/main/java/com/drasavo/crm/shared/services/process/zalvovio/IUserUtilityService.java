package com.drasavo.crm.shared.services.process.zalvovio;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Checks against the logged-in user, so no user argument is taken.
 */
public interface IUserUtilityService extends IService {

  boolean isLoggedUserStandard() throws ProcessingException;

  boolean isLoggedUserSpecialist() throws ProcessingException;

  boolean isLoggedUserAdministrator() throws ProcessingException;

  String getLoggedUserName() throws ProcessingException;

}
