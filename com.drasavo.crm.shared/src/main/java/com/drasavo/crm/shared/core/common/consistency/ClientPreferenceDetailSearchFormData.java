/*
 * Search criteria for the stored client preferences shown on the detail page. Each criterion is an
 * inner field data class, and its getter fetches the form's instance by class through
 * getFieldByClass, so a getter only works while its inner class stays a member of this form data.
 */
package com.drasavo.crm.shared.core.common.consistency;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Client preference detail search form data.
 */
public class ClientPreferenceDetailSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public User getUser() {
    return getFieldByClass(User.class);
  }

  public ClientPreferenceType getClientPreferenceType() {
    return getFieldByClass(ClientPreferenceType.class);
  }

  public Key getKey() {
    return getFieldByClass(Key.class);
  }

  public Value getValue() {
    return getFieldByClass(Value.class);
  }

  public Prefix getPrefix() {
    return getFieldByClass(Prefix.class);
  }

  public PatternValid getPatternValid() {
    return getFieldByClass(PatternValid.class);
  }

  /**
   * The user criterion is the only one typed as String; the other criteria hold untyped values.
   */
  public class User extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ClientPreferenceType extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Key extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Value extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Prefix extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Filters on the row's pattern check, which can be true, false or null, null being the result
   * for keys of no standard type.
   */
  public class PatternValid extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }
}
