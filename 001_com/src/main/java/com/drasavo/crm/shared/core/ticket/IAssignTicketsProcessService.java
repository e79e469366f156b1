package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.service.IService;

public interface IAssignTicketsProcessService extends IService {
}
