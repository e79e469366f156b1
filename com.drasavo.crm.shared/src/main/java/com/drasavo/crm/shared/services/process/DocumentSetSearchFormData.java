/*
 * Search form data with two value fields, a Long-typed Name and a String-typed Text. Each is
 * obtained from Scout's getFieldByClass using its inner class as key, and the class holds no other
 * state.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class DocumentSetSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public Name getName() {

    return getFieldByClass(Name.class);
  }

  public Text getText() {

    return getFieldByClass(Text.class);
  }

  public class Name extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Text extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
