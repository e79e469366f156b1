/*
 * Declares one service method, gambardella, which takes no arguments, returns nothing and declares
 * no checked exception.
 */
package com.drasavo.crm.shared.services.custom.ixos;

import org.eclipse.scout.service.IService;

public interface IIxosService extends IService {

  public void gambardella();
  
}
