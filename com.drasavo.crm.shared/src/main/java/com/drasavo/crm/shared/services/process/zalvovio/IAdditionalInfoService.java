/*
 * Declares create, read, update and delete operations for AdditionalInfoBean records, plus checks,
 * expiry handling and sync operations; every method may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAdditionalInfoService extends IService {

  AdditionalInfoBean getAdditionalInfo(Long nr) throws ProcessingException;

  AdditionalInfoBean getAdditionalInfoEnabled(Long nr) throws ProcessingException;

  AdditionalInfoBean getAdditionalInfoDisabled(Long nr) throws ProcessingException;

  AdditionalInfoBean createAdditionalInfo(AdditionalInfoBean additionalInfo) throws ProcessingException;

  int updateAdditionalInfo(AdditionalInfoBean additionalInfo) throws ProcessingException;

  /**
   * Takes an array of keys and returns an int, as do updateAdditionalInfo and
   * setExpiredAdditionalInfoInactive; createAdditionalInfo instead returns a bean.
   */
  int deleteAdditionalInfo(Long[] keys) throws ProcessingException;

  boolean hasPolePosition(Long accountNr, Long personNr) throws ProcessingException;

  boolean hasPolePosition(Long nr, Long of, String gr) throws ProcessingException;

  Object[][] getExpiredAdditionalInfo(Long days) throws ProcessingException;

  int setExpiredAdditionalInfoInactive(Long[] keys) throws ProcessingException;

  void syncSensitivePolePosition() throws ProcessingException;

  void syncAdditionalInfo() throws ProcessingException;

  Long getAdditionaInfoWorflowUid() throws ProcessingException;

  Object[][] loadRelatedGFInfo(Long nr) throws ProcessingException;
}
