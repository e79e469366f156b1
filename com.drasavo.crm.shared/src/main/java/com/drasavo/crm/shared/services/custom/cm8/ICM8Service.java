/*
 * Declares one no-argument method with no result and no checked exception.
 */
package com.drasavo.crm.shared.services.custom.cm8;

import org.eclipse.scout.service.IService;

public interface ICM8Service extends IService {

  void gambardella();

}
