/*
 * Holds the values of one additional-information record as Scout form data: an identifying number,
 * a validity period, a type, a source, a responsible, a text, a priority and an active flag. Each
 * getter fetches the matching field object from the base class by its inner class with
 * getFieldByClass and casts it. Callers therefore read and write values through that field object
 * rather than through plain bean properties.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class AdditionaInfoDetailsFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast relies on getFieldByClass returning the instance of exactly this inner class, so
   * renaming or retyping an inner class means changing its getter with it.
   */
  public InformationNr getInformationNr() {
    return (InformationNr) getFieldByClass(InformationNr.class);
  }

  public DateFrom getDateFrom() {
    return (DateFrom) getFieldByClass(DateFrom.class);
  }

  public DateUntil getDateUntil() {
    return (DateUntil) getFieldByClass(DateUntil.class);
  }

  public TypeUid getTypeUid() {
    return (TypeUid) getFieldByClass(TypeUid.class);
  }

  public Source getSource() {
    return (Source) getFieldByClass(Source.class);
  }

  public Responsible getResponsible() {
    return (Responsible) getFieldByClass(Responsible.class);
  }

  public Text getText() {
    return (Text) getFieldByClass(Text.class);
  }

  public Priority getPriority() {
    return (Priority) getFieldByClass(Priority.class);
  }

  public Active getActive() {
    return (Active) getFieldByClass(Active.class);
  }

  /**
   * The inner classes are non-static, so each field object belongs to one enclosing form data
   * instance. The generic parameter fixes the value type, here Long.
   */
  public class InformationNr extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class DateUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class TypeUid extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Source extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Text extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Priority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
