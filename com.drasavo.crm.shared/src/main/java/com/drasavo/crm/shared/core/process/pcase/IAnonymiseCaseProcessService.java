/*
 * Service contract with one parameterless anonymise call, a varargs call over case keys, and two
 * varargs calls over info Uids; each may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.service.IService;

public interface IAnonymiseCaseProcessService extends IService {
  void anonymiseAll() throws ProcessingException;

  void setPersonal(Uid... infoIds) throws ProcessingException;

  void setNotPersonal(Uid... infoIds) throws ProcessingException;

  void anonymise(CaseKey... caseKeys) throws ProcessingException;
}
