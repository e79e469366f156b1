/*
 * Declares a service for red flag contact links. It offers prepareCreate on
 * RedFlagContactTaskFormData, separate task-link and visit-link creation from that same type, and
 * array-based removal of each link kind.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRedFlagContactTaskProcessService extends IService {

  RedFlagContactTaskFormData prepareCreate(RedFlagContactTaskFormData formData) throws ProcessingException;

  RedFlagContactTaskFormData createTaskLink(RedFlagContactTaskFormData taskFormData) throws ProcessingException;

  RedFlagContactTaskFormData createVisitLink(RedFlagContactTaskFormData visitFormData) throws ProcessingException;

  /**
   * Both removals take an array of link numbers and return an int.
   */
  int removeTaskLinks(Long[] taskLinkNrs) throws ProcessingException;

  int removeVisitLinks(Long[] ineractionLinkNrs) throws ProcessingException;

}
