package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEmployeePageService extends IService {
  void checkPermissions() throws ProcessingException;

  IContribution createQueryContribution() throws ProcessingException;
}
