/*
 * Form data for legal-entity search criteria, held as fourteen value-field holders, each an inner
 * class typed by its value: String, Boolean, Date or an array of IDomainKeyDescriptor. Holders are
 * looked up by class through getFieldByClass from AbstractFormData. Six of them have typed get and
 * set wrappers here; the rest are reached by passing their class directly.
 */
package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class LegalEntitySearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Inner classes are not static, so each field instance is tied to an enclosing
   * LegalEntitySearchFormData object.
   */
  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Advisor extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Email extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * LastCommunicationFrom and LastCommunicationTo, like the LastTask pair below, each hold one
   * Date; nothing in this class checks that the From value is not after the To value.
   */
  public class LastCommunicationFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LastCommunicationTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LastTaskFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LastTaskTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class LegalEntityName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds an array of IDomainKeyDescriptor rather than a single value, so one field can carry
   * several descriptors, or none when the array is empty.
   */
  public class OpenEntity extends AbstractValueFieldData<IDomainKeyDescriptor[]> {
    private static final long serialVersionUID = 1L;
  }

  public class Own extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the holder kept for City.class, not its value; the value is read with getValue on that
   * holder.
   */
  public City getCity() {
    return getFieldByClass(City.class);
  }

  /**
   * Stores the given holder under City.class in place of the current one; the other setters below
   * work the same way for their own class.
   */
  public void setCity(City city) {
    setFieldByClass(City.class, city);
  }

  public LastCommunicationFrom getLastCommunicationFrom() {
    return getFieldByClass(LastCommunicationFrom.class);
  }

  public void setLastCommunicationFrom(LastCommunicationFrom lastCommunicationFrom) {
    setFieldByClass(LastCommunicationFrom.class, lastCommunicationFrom);
  }

  public LastCommunicationTo getLastCommunicationTo() {
    return getFieldByClass(LastCommunicationTo.class);
  }

  public void setLastCommunicationTo(LastCommunicationTo lastCommunicationTo) {
    setFieldByClass(LastCommunicationTo.class, lastCommunicationTo);
  }

  public LastTaskFrom getLastTaskFrom() {
    return getFieldByClass(LastTaskFrom.class);
  }

  public void setLastTaskFrom(LastTaskFrom lastTaskFrom) {
    setFieldByClass(LastTaskFrom.class, lastTaskFrom);
  }

  public LastTaskTo getLastTaskTo() {
    return getFieldByClass(LastTaskTo.class);
  }

  public void setLastTaskTo(LastTaskTo lastTaskTo) {
    setFieldByClass(LastTaskTo.class, lastTaskTo);
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public void setZipCode(ZipCode zipCode) {
    setFieldByClass(ZipCode.class, zipCode);
  }
}
