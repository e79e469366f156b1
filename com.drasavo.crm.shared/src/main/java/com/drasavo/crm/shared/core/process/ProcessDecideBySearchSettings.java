/*
 * Holds what a decision by search needs: the descriptor of the key type that is searched, the
 * source of the step parameter whose item is looked for, and the search form data. The descriptor
 * and form data references are final. The parameter source is the one field that can change: after
 * a duplication it is moved to the copy of its step.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Settings of a decision by search: the search (form data) over items of a key type and the input
 * whose item is looked for in the result.
 */
public class ProcessDecideBySearchSettings implements IDecisionSettings {
  private static final long serialVersionUID = 1L;

  private final IDomainKeyDescriptor m_domainKeyDescriptor;
  private ProcessStepParameterSource m_parameterSource;
  private final AbstractFormData m_searchFormData;

  public ProcessDecideBySearchSettings(IDomainKeyDescriptor domainKeyDescriptor, ProcessStepParameterSource parameterSource, AbstractFormData searchFormData) {
    m_domainKeyDescriptor = domainKeyDescriptor;
    m_parameterSource = parameterSource;
    m_searchFormData = searchFormData;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public ProcessStepParameterSource getParameterSource() {
    return m_parameterSource;
  }

  public AbstractFormData getSearchFormData() {
    return m_searchFormData;
  }

  @Override
  public void updateDecisionSettingsAfterDuplicate(IProcessDuplicator duplicator) throws ProcessingException {
    // A null source stays null. Otherwise the duplicator maps the source's step uid to its target
    // uid, and the field is replaced by what copyForStep returns for that uid. This must run after
    // the duplicator knows the target step; otherwise getTargetUid has nothing to map.
    if (m_parameterSource != null) {
      m_parameterSource = m_parameterSource.copyForStep(duplicator.getTargetUid(m_parameterSource.getStepUid()));
    }
  }
}
