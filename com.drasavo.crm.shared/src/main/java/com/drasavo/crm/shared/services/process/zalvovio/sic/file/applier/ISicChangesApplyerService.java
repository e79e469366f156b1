/*
 * Service contract with a single execute() that declares no checked exception, unlike the
 * downloader and loader execute().
 */
package com.drasavo.crm.shared.services.process.zalvovio.sic.file.applier;

import org.eclipse.scout.service.IService;

public interface ISicChangesApplyerService extends IService {

  void execute();

}
