package com.drasavo.crm.shared.core.ticket.testcycle;

import org.eclipse.scout.service.IService;

public interface ITicketTestcycleProcessService extends IService {
}
