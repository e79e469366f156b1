/*
 * Holds the ticker search criteria as Scout value fields, each found by class through
 * getFieldByClass: a typist, a subject text and an active flag. Each getter returns the field
 * holder, not its value.
 */
package com.drasavo.crm.shared.core.user.tickermessage;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TickerSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Typed as Object, so the value is taken as the search field supplies it and is not converted
   * here.
   */
  public static class Typist extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public Typist getTypist() {
    return getFieldByClass(Typist.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }
}
