package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.service.IService;

public interface ICaseProcessService extends IService {
}
