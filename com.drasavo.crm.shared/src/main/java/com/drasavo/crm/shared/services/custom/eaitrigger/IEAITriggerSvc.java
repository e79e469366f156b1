package com.drasavo.crm.shared.services.custom.eaitrigger;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Export and import entry points driven by the task controller; schGetTaskList builds the work
 * list that schHandleTask later processes one Task at a time.
 */
public interface IEAITriggerSvc extends IService {

  /**
   * @param schedulerId
   * @param exportMappingId
   * @param userId
   * @return
   * @throws ProcessingException
   */
  int exportDataAsCsv(Long schedulerId, Long exportMappingId, Long userId) throws ProcessingException;

  /**
   * @param importMappingId
   * @return
   * @throws ProcessingException
   */
  String importDataAsCsv(Long importMappingId) throws ProcessingException;

  /**
   * Method is triggered by the task controller. It writes the export jobs into the database and finally will execute them
   * 
   * @throws ProcessingException
   */
  void exportData(Long exportMappingId, Long userId) throws ProcessingException;

  /**
   * Method is triggered by the task controller. It writes the import jobs into the database and finally will execute them
   * 
   * @throws ProcessingException
   */
  void importData(Long importMappingId) throws ProcessingException;

  /**
   * Method cals the lookup service of the host system with the given formdata (proxydata)
   * 
   * @param schedulerId
   * @throws ProcessingException
   */
  void lookupData(Long schedulerId) throws ProcessingException;

  /**
   * Method is triggered by the task controller. It creates a worklist of all the open jobs
   * 
   * @throws ProcessingException
   */
  Task[] schGetTaskList() throws ProcessingException;

  /**
   * Method is intended to be called from task controller.
   * It's processing jobs created by schGetTaskList.
   * 
   * @throws ProcessingException
   */
  void schHandleTask(Task task) throws ProcessingException;

  /**
   * @param webServiceWsdlUrl
   * @param schedulerId
   * @throws ProcessingException
   */
  void fireExport(String webServiceWsdlUrl, Long schedulerId) throws ProcessingException;
}
