/*
 * Builds the parameter overview table: each parameter class known to DomainRegistry becomes one
 * row. The partitioned parameter service loads each parameter instance, which supplies its id,
 * description and display text.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.parameter.IParameter;
import com.drasavo.crm.shared.core.configuration.parameter.IParameterPageService;
import com.drasavo.crm.shared.core.configuration.parameter.IPartitionedParameterService;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterTablePageData;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterTablePageParam;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Collection;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ParameterPageService extends AbstractService implements IParameterPageService {

  /**
   * Fills the rows in the order DomainRegistry returns the parameter classes; the page param,
   * filter data and custom column arguments are not read here.
   */
  @Override
  public AbstractTablePageData getParameterTableData(ParameterTablePageParam pageInput, AbstractFormData filterInput, List<CustomColumnDescriptor> customColumns) throws ProcessingException {

    ParameterTablePageData data = DomainRegistry.newPageData(ParameterTablePageData.class);
    Collection<Class<? extends IParameter<?, ?>>> parameterClasses = DomainRegistry.getAllParameterClasses();
    IPartitionedParameterService parameterService = SERVICES.getService(IPartitionedParameterService.class);
    
    for (Class<? extends IParameter<?, ?>> parameterClass : parameterClasses) {
      // Loads the instance through the service, so the row shows the value the service resolves.
      IParameter<?,?> parameter = parameterService.getItem(parameterClass);
      ParameterTablePageData.ParameterTableRowData row = data.addRow();
      row.setParameter(parameterClass);
      // The id is turned into text with String.valueOf, whatever its type.
      row.setParameterId(String.valueOf(parameter.getId()));
      row.setParameterDescription(parameter.getDescription());
      // The value column shows the parameter's display text, not its raw stored value.
      row.setValue(parameter.getDisplayText());
    }
    
    return data;
  }
}
