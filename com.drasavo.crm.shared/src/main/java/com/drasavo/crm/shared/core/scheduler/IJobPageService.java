/*
 * Service contract behind the job pages, with one method each for the tables of jobs, job runs,
 * job logs and job run files. Each method takes that page's parameter object, the search form data
 * and the custom column descriptors, and reports failures as ProcessingException. It returns
 * untyped AbstractTablePageData, which a caller must cast to the page's own data class.
 */
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.monitoring.JobLogTablePageParam;
import com.drasavo.crm.shared.core.common.monitoring.JobRunFileTablePageParam;
import com.drasavo.crm.shared.core.common.monitoring.JobRunTablePageParam;
import com.drasavo.crm.shared.core.common.monitoring.JobTablePageParam;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service of the job page (implemented by JobPageService).
 */
public interface IJobPageService extends IService {
  AbstractTablePageData getJobTableData(JobTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getJobRunTableData(JobRunTablePageParam pageParam, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getJobLogTableData(JobLogTablePageParam pageParam, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Takes the same three kinds of argument as the other methods; only the parameter type tells the
   * four calls apart.
   */
  AbstractTablePageData getJobRunFileTableData(JobRunFileTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
