package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.List;

/**
 * Contract for code name lookups.
 */
public interface IUclService extends IService {

  /**
   * Return the code name for specified cod id
   */
  String getCodeName(Long codeId) throws ProcessingException;

  /**
   * Return the code names found for specified list of codeIds, with comma separator
   */
  String getCodeNameList(List<Long> codeIds) throws ProcessingException;

}
