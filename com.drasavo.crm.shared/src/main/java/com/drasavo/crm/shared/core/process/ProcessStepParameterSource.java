package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.io.Serializable;

/**
 * Where the value of a step input comes from: an output (by index) of an earlier step, or the case
 * or its person (the pseudo steps {@link ProcessCodeType#PROCESS_CASE_PARAMETER_UID} and
 * {@link ProcessCodeType#PROCESS_PERSON_PARAMETER_UID}).
 */
public class ProcessStepParameterSource implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Every field is final. copyForStep makes a new instance rather than changing the step uid.
   */
  private final Uid m_stepUid;
  private final int m_index;
  /**
   * Only case and person sources get a descriptor. createFromStep always leaves it null.
   */
  private final IDomainKeyDescriptor m_domainKeyDescriptor;
  private final String m_label;
  private final String m_iconId;

  protected ProcessStepParameterSource(Uid stepUid, int index, IDomainKeyDescriptor domainKeyDescriptor, String label, String iconId) {
    m_stepUid = stepUid;
    m_index = index;
    m_domainKeyDescriptor = domainKeyDescriptor;
    m_label = label;
    m_iconId = iconId;
  }

  public static ProcessStepParameterSource createFromCase(int index, IDomainKeyDescriptor domainKeyDescriptor, String label) {
    // The index is passed in, not taken from an output parameter, because the case is no real
    // step.
    return new ProcessStepParameterSource(ProcessCodeType.PROCESS_CASE_PARAMETER_UID, index, domainKeyDescriptor, label, null);
  }

  public static ProcessStepParameterSource createFromProcess(int index, IDomainKeyDescriptor domainKeyDescriptor, String label) {
    // Uses the person pseudo step uid.
    return new ProcessStepParameterSource(ProcessCodeType.PROCESS_PERSON_PARAMETER_UID, index, domainKeyDescriptor, label, null);
  }

  public static ProcessStepParameterSource createFromStep(Uid stepUid, AbstractProcessStepOutputParameter<?> outParam, String label, String iconId) {
    // outParam must not be null. Only its index is kept, e.g. output 2 of step S becomes (S, 2).
    return new ProcessStepParameterSource(stepUid, outParam.getIndex(), null, label, iconId);
  }

  /**
   * @return a source without label and icon
   */
  public static ProcessStepParameterSource createRawFromStep(Uid stepUid, AbstractProcessStepOutputParameter<?> outParam) {
    return createFromStep(stepUid, outParam, null, null);
  }

  /**
   * @return the same source for another step (e.g. the copy of the step)
   */
  public ProcessStepParameterSource copyForStep(Uid stepUid) {
    // Keeps index, descriptor, label and icon; only the step uid changes.
    return new ProcessStepParameterSource(stepUid, m_index, m_domainKeyDescriptor, m_label, m_iconId);
  }

  public Uid getStepUid() {
    return m_stepUid;
  }

  public int getIndex() {
    return m_index;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public String getLabel() {
    return m_label;
  }

  public String getIconId() {
    return m_iconId;
  }

  @Override
  public String toString() {
    // Only step uid and index appear; descriptor, label and icon are left out.
    return "ProcessStepParameterSource[" + m_stepUid + ", " + m_index + "]";
  }
}
