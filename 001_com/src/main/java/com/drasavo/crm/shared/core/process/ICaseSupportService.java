package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.service.IService;

public interface ICaseSupportService extends IService {
}
