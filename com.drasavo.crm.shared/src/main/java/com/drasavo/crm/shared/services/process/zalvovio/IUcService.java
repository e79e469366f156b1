package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.List;

/**
 * Contract for code type lookups.
 */
public interface IUcService extends IService {

  /**
   * Returns the code type for a single code id.
   */
  Long getCodeType(Long codeId) throws ProcessingException;

  /**
   * Return the code types found for specified list of codeIds, with comma separator
   */
  String getCodeTypeList(List<Long> codeIds) throws ProcessingException;

}
