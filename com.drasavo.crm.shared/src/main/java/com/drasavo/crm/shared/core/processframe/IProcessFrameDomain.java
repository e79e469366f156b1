/*
 * Adds factories for an empty CaseFrameParam and a new CaseFrameData to the generic domain
 * contract.
 */
package com.drasavo.crm.shared.core.processframe;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.domain.IDomain;

public interface IProcessFrameDomain extends IDomain {
  CaseFrameParam createCaseFrameParam() throws ProcessingException;

  CaseFrameData createCaseFrameData() throws ProcessingException;

}
