package com.drasavo.crm.shared.core.user.role;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRolePermissionProcessService extends IService {
  void resetPermissions() throws ProcessingException;
}
