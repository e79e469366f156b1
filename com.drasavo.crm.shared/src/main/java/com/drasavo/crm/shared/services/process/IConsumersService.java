/*
 * Declares start and stop calls for consumers, with no arguments, results or checked exceptions.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.service.IService;

public interface IConsumersService extends IService {

  void startConsumers();

  void stopConsumers();
}
