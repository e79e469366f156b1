/*
 * Data of the interfaces log search form, with six search values: source system, interface and
 * status as Uid codes, start and end as dates, and free exception text. Each value lives in its
 * own nested value field data class. Each getter finds that class's instance through
 * getFieldByClass, so the nested class itself, not a property name, identifies the field. The
 * holders carry no logic of their own.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class InterfacesLogRootSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public SourceSystem getSourceSystem() {
    // The nested class passed here is the lookup key, so each getter must name its own field
    // class.
    return getFieldByClass(SourceSystem.class);
  }

  public static class SourceSystem extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Interface getInterface() {
    return getFieldByClass(Interface.class);
  }

  public static class Interface extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Start getStart() {
    return getFieldByClass(Start.class);
  }

  public static class Start extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public End getEnd() {
    return getFieldByClass(End.class);
  }

  public static class End extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ExceptionText getExceptionText() {
    return getFieldByClass(ExceptionText.class);
  }

  /**
   * A plain String value, unlike the other fields, which hold Uid codes or dates.
   */
  public static class ExceptionText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
