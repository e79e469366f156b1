/*
 * Form data for editing a relation code. It extends the generic code form data with six value
 * fields: four Boolean, one Integer and one Uid. Each getter finds its field through
 * getFieldByClass, so the inner class itself identifies the field, and the returned field data is
 * the instance held by this form data.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class RelationCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  public AutofillPerson getAutofillPerson() {
    return getFieldByClass(AutofillPerson.class);
  }

  /**
   * Non-static inner class, so each field instance belongs to its enclosing form data. The value
   * is a boxed Boolean, so it can be null as well as true or false.
   */
  public class AutofillPerson extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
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

  /**
   * Boxed Integer: null when no number was entered, where RelationCodeRow stores a primitive int.
   */
  public class NumberOfAutomaticallyCreatedEntries extends AbstractValueFieldData<Integer> {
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

  public PersonSelection getPersonSelection() {
    return getFieldByClass(PersonSelection.class);
  }

  /**
   * Holds a Uid value, null when nothing is selected.
   */
  public class PersonSelection extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
