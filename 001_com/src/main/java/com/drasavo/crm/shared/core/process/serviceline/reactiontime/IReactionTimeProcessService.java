package com.drasavo.crm.shared.core.process.serviceline.reactiontime;

import org.eclipse.scout.service.IService;

public interface IReactionTimeProcessService extends IService {
}
