/*
 * Carries four single-value fields, two holding a Long and two holding a String. Each one is a
 * nested value-field class fetched by its class through the inherited getFieldByClass, and the
 * class keeps no other state.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CodeSourceMappingFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CodeSourceMappingFormData.class);
  private static final long serialVersionUID = 1L;

  public CodeSourceMappingFormData() {
  }

  public T17934 getT17934() {
    return this.getFieldByClass(T17934.class);
  }

  public Type getType() {
    return this.getFieldByClass(Type.class);
  }

  public Name getName() {
    return this.getFieldByClass(Name.class);
  }

  public T17932 getT17932() {
    return this.getFieldByClass(T17932.class);
  }

  @Order(10.0)
  public class T17934 extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public T17934() {
    }
  }

  @Order(20.0)
  public class Type extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Type() {
    }
  }

  /**
   * The value type is Long, so getValue on this field returns a number, not text.
   */
  @Order(30.0)
  public class Name extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Name() {
    }
  }

  /**
   * Ordered last at 40. Like the other fields it is an inner class tied to an enclosing instance.
   */
  @Order(40.0)
  public class T17932 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public T17932() {
    }
  }
}
