package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PersonSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Advisor extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Email extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Function extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Interest extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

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

  public class Level extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class OpenEntity extends AbstractValueFieldData<IDomainKeyDescriptor[]> {
    private static final long serialVersionUID = 1L;
  }

  public class Own extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class PersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  private City m_city;

  public City getCity() {
    return m_city;
  }

  public void setCity(City city) {
    m_city = city;
  }

  private LastCommunicationFrom m_lastCommunicationFrom;

  public LastCommunicationFrom getLastCommunicationFrom() {
    return m_lastCommunicationFrom;
  }

  public void setLastCommunicationFrom(LastCommunicationFrom lastCommunicationFrom) {
    m_lastCommunicationFrom = lastCommunicationFrom;
  }

  private LastCommunicationTo m_lastCommunicationTo;

  public LastCommunicationTo getLastCommunicationTo() {
    return m_lastCommunicationTo;
  }

  public void setLastCommunicationTo(LastCommunicationTo lastCommunicationTo) {
    m_lastCommunicationTo = lastCommunicationTo;
  }

  private LastTaskFrom m_lastTaskFrom;

  public LastTaskFrom getLastTaskFrom() {
    return m_lastTaskFrom;
  }

  public void setLastTaskFrom(LastTaskFrom lastTaskFrom) {
    m_lastTaskFrom = lastTaskFrom;
  }

  private LastTaskTo m_lastTaskTo;

  public LastTaskTo getLastTaskTo() {
    return m_lastTaskTo;
  }

  public void setLastTaskTo(LastTaskTo lastTaskTo) {
    m_lastTaskTo = lastTaskTo;
  }

  private ZipCode m_zipCode;

  public ZipCode getZipCode() {
    return m_zipCode;
  }

  public void setZipCode(ZipCode zipCode) {
    m_zipCode = zipCode;
  }
}
