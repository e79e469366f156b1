/*
 * Service contract for reading process, step and transition data by Uid, either one at a time or
 * as maps keyed by the requested Uids. It also returns lookup rows for choosing a next step in a
 * process, leaving out the given Uids.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Map;
import java.util.List;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.IService;

public interface IProcessStepService extends IService {
  /**
   * The map variants take varargs, so several items come back from one call.
   */
  Map<Uid, IProcessData> getProcessDataMap(Uid... processUids) throws ProcessingException;

  Map<Uid, IProcessStepData> getProcessStepDataMap(Uid... stepUids) throws ProcessingException;

  Map<Uid, ProcessStepTransitionData> getProcessStepTransitionDataMap(Uid... transitionStepUids) throws ProcessingException;

  IProcessStepData getProcessStepData(Uid stepUid) throws ProcessingException;

  IProcessData getProcessData(Uid processUid) throws ProcessingException;

  List<LookupRow> getProcessNextStepLookupRows(Uid processUid, List<Uid> excludedUids) throws ProcessingException;
}
