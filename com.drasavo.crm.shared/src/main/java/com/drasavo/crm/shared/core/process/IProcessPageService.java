/*
 * Service contract for process definition pages. It returns table data for process groups and for
 * process versions, each built from a page param, search form data and custom column descriptors.
 * It also returns the definition bean of a single process by Uid.
 */
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IProcessPageService extends IService {
  ProcessGroupDefinitionTablePageData getProcessGroupDefinitionTableData(ProcessGroupDefinitionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  ProcessVersionDefinitionTablePageData getProcessVersionDefinitionTableData(ProcessVersionDefinitionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  ProcessDefinitionBean getProcessDefinitionBean(Uid processUid) throws ProcessingException;
}
