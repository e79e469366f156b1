/*
 * Declares one no-argument closeCase that returns nothing and declares no checked exception.
 */
package com.drasavo.crm.shared.services.custom.closecase;

import org.eclipse.scout.service.IService;

public interface IOIBCloseCaseService extends IService {

  void closeCase();

}
