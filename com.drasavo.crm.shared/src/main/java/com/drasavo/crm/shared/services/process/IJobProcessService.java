/*
 * Declares job form calls, starting a job, status updates and reads keyed by job id, and parsing a
 * response string into a JobResponse.
 */
package com.drasavo.crm.shared.services.process;

import ch.zalvovio.osgi.stub.model.job.JobResponse;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IJobProcessService extends IService {

  JobFormData load(JobFormData formData) throws ProcessingException;

  JobFormData store(JobFormData formData) throws ProcessingException;

  void remove(JobFormData formData) throws ProcessingException;

  /**
   * Takes the job id as a primitive long, while the status calls take it as a String, so callers
   * convert between them.
   */
  void startJob(long jobId, String jobName) throws ProcessingException;

  void updateStatus(String jobId, String status) throws ProcessingException;

  void updateStatusAndReturnCode(String jobId, Integer returnCode, String status) throws ProcessingException;

  String getStatus(String jobId) throws ProcessingException;

  /**
   * Get job response out of an ACM-Response
   * 
   * @param responseString
   * @return
   * @throws ProcessingException
   */
  JobResponse getJobResponse(String responseString) throws ProcessingException;
}
