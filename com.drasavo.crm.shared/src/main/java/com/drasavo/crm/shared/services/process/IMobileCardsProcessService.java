/*
 * Declares getMsidsn, which returns a String for a case number; its primitive long parameter makes
 * a null Long throw on unboxing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMobileCardsProcessService extends IService {
  
  String getMsidsn(long caseNr) throws ProcessingException;
  
}
