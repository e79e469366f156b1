package com.drasavo.crm.shared.core.process.pcasestat;

import org.eclipse.scout.service.IService;

public interface ICaseStatisticsPageService extends IService {
}
