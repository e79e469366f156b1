package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.service.IService;

public interface ITaskProcessService extends IService {
}
