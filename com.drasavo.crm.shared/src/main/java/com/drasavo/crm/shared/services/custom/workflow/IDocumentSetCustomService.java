/*
 * Declares a Scout service that returns text: the document set for a workflow's information step,
 * and a document's text by its number.
 */
package com.drasavo.crm.shared.services.custom.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IDocumentSetCustomService extends IService {
  public String getInformationStepDocumentSet(Long workflowUid) throws ProcessingException;

  public String getDocumentText(Long documentNr) throws ProcessingException;

}
