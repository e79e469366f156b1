package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAnonymiseCaseProcessService extends IService {
  void anonymiseAll() throws ProcessingException;
}
