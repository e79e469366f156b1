/*
 * Contract that returns report data for one target plan key, given a language uid and a partition
 * uid.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITargetPlanReportService extends IService {
  TargetPlanReportData report(TargetPlanKey targetKey, Uid languageUid, Uid partitionUid) throws ProcessingException;
}
