/*
 * Service contract for keeping the process definition cache current. updateCache takes changed
 * code rows plus a step-to-process uid map, and removeFromCache drops whole processes by uid.
 */
package com.drasavo.crm.shared.core.process.cache;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessDefinitionCacheService extends IService {

  void updateCache(CoreCodeRow[] processCodeRows, Map<Uid, Uid> stepUidToProcessUidMap) throws ProcessingException;

  void removeFromCache(Uid... processUids);
}
