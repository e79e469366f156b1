package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IBudgetReportPageService extends IService {
  IContribution createQueryContribution() throws ProcessingException;

  HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
