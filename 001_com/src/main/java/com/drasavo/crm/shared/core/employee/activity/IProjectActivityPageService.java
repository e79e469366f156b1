package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.List;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import org.eclipse.scout.service.IService;

public interface IProjectActivityPageService extends IService {
  void checkPermissions() throws ProcessingException;

  IContribution createQueryContribution() throws ProcessingException;

  HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  void postProcessData(ProjectActivityCodeTablePageData tablePageData) throws ProcessingException;

  void postProcessData(ProjectActivityTablePageData tablePageData) throws ProcessingException;
}
