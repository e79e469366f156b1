package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
public class ProcessDecideBySearchSettings {
  private IDomainKeyDescriptor m_domainKeyDescriptor;

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }
  private ProcessStepParameterSource m_parameterSource;

  public ProcessStepParameterSource getParameterSource() {
    return m_parameterSource;
  }
  private AbstractFormData m_searchFormData;

  public AbstractFormData getSearchFormData() {
    return m_searchFormData;
  }
}
