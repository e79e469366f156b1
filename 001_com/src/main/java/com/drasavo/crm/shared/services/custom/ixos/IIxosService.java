package com.drasavo.crm.shared.services.custom.ixos;

import com.drasavo.commons.service.IService;

/**
 * Service with one method that takes no arguments.
 */
public interface IIxosService extends IService {

  public void gambardella();
  
}
