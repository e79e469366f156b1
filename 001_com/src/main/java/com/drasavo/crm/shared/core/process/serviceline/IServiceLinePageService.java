package com.drasavo.crm.shared.core.process.serviceline;

import org.eclipse.scout.service.IService;

public interface IServiceLinePageService extends IService {
}
