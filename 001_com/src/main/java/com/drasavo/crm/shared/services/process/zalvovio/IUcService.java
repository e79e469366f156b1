package com.drasavo.crm.shared.services.process.zalvovio;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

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
