/*
 * Registers library names for a sub screen name; its one call throws plain Exception.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.service.IService;

import java.util.List;

public interface IJarLibrariesStartupProcessService extends IService {

  void registerStartup(String subScreenName, List<String> libs) throws Exception;

}
