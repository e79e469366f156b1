/*
 * Form data for configurable process wizard fields, added on top of what
 * AbstractConfigurableFormData carries. It exposes getters for a case key and a process Uid, and
 * setters for an array of attribute beans and a Uid-to-Boolean map.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.HashMap;

public class ProcessWizardConfigurableFieldsFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;
  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  private AttributeBean[] m_attributeBeans;

  /**
   * The array is stored by reference, not copied, so later changes by the caller show through;
   * null is accepted.
   */
  public void setAttributeBeans(AttributeBean[] attributeBeans) {
    m_attributeBeans = attributeBeans;
  }

  /**
   * the process's attribute fields, each with whether it is mandatory
   */
  private HashMap<Uid, Boolean> m_attributeFieldVisibilityMapping;

  /**
   * The map is kept as the same instance the caller passes, so later edits to it affect this form
   * data.
   */
  public void setAttributeFieldVisibilityMapping(HashMap<Uid, Boolean> attributeFieldVisibilityMapping) {
    m_attributeFieldVisibilityMapping = attributeFieldVisibilityMapping;
  }
}
