package com.drasavo.crm.shared.core.person.relation;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class RelationCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public AutofillPerson getAutofillPerson() {
    return getFieldByClass(AutofillPerson.class);
  }

  public class AutofillPerson extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  private Object m_codeTypeClass;

  public Object getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Object codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  private Uid m_codeUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }

  public IdentifierHasToBeUnique getIdentifierHasToBeUnique() {
    return getFieldByClass(IdentifierHasToBeUnique.class);
  }

  public class IdentifierHasToBeUnique extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public NumberOfAutomaticallyCreatedEntries getNumberOfAutomaticallyCreatedEntries() {
    return getFieldByClass(NumberOfAutomaticallyCreatedEntries.class);
  }

  public class NumberOfAutomaticallyCreatedEntries extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public OneEntryMandatory getOneEntryMandatory() {
    return getFieldByClass(OneEntryMandatory.class);
  }

  public class OneEntryMandatory extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public OnlyOneEntryPossible getOnlyOneEntryPossible() {
    return getFieldByClass(OnlyOneEntryPossible.class);
  }

  public class OnlyOneEntryPossible extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Owner getOwner() {
    return getFieldByClass(Owner.class);
  }

  public class Owner extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  private Uid m_parentUid;

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public PersonSelection getPersonSelection() {
    return getFieldByClass(PersonSelection.class);
  }

  public class PersonSelection extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
