package com.drasavo.crm.shared.services.custom.cm8;

import com.drasavo.commons.service.IService;

public interface ICM8Service extends IService {

  /**
   * Takes no arguments and returns nothing.
   */
  void gambardella();

}
