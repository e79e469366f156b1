package com.drasavo.crm.shared.services.process.zalvovio.sic.file.applier;

import com.drasavo.commons.service.IService;

/**
 * Service run through execute; it declares no checked exception.
 */
public interface ISicChangesApplyerService extends IService {

  void execute();

}
