/*
 * Carries one validation rule between a Scout form and its service. The rule number is a plain
 * bean property. The case and sub-case ids and the parent and child element values are String
 * field data, and TypeGroup is Boolean field data. Because the rule number lives in its own member
 * rather than in the field map, it is reached through getRuleNr and setRuleNr, while the other
 * values go through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmesValidationRuleFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Null until setRuleNr is called, and the setter accepts null as well.
   */
  private Long m_ruleNr;

  @BsiCaseBeanProperty
  public void setRuleNr(Long ruleNr) {
    m_ruleNr = ruleNr;
  }

  @BsiCaseBeanProperty
  public Long getRuleNr() {
    return m_ruleNr;
  }

  public CaseId getCaseId() {
    return getFieldByClass(CaseId.class);
  }

  public SubCaseId getSubCaseId() {
    return getFieldByClass(SubCaseId.class);
  }

  public ParentElement getParentElement() {
    return getFieldByClass(ParentElement.class);
  }

  public ChildElement getChildElement() {
    return getFieldByClass(ChildElement.class);
  }

  public TypeGroup getTypeGroup() {
    return getFieldByClass(TypeGroup.class);
  }

  public class CaseId extends AbstractValueFieldData<String> {
  private static final long serialVersionUID = 1L;
  }

  public class SubCaseId extends AbstractValueFieldData<String> {
  private static final long serialVersionUID = 1L;
  }

  public class ParentElement extends AbstractValueFieldData<String> {
  private static final long serialVersionUID = 1L;
  }

  public class ChildElement extends AbstractValueFieldData<String> {
  private static final long serialVersionUID = 1L;
  }

  public class TypeGroup extends AbstractValueFieldData<Boolean> {
  private static final long serialVersionUID = 1L;
  }
}
