/*
 * Search form data with three value fields: a name string, an array of role Uids and an active
 * flag. Each getter fetches its field through getFieldByClass, with the nested class as the lookup
 * key.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class RelationSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class RoleUids extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public RoleUids getRoleUids() {
    return getFieldByClass(RoleUids.class);
  }

  /**
   * Holds a Boolean object, so besides true and false the value can be null when the field was
   * never set.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }
}
