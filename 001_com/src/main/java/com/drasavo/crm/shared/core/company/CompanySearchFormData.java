package com.drasavo.crm.shared.core.company;

import java.util.Date;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanySearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Segmentation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyType extends AbstractValueFieldData<IDomainKey> {
    private static final long serialVersionUID = 1L;
  }

  public class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Rating extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class OpenEntity extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Own extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  private CompanySearchFormData.City m_city;

  public CompanySearchFormData.City getCity() {
    return m_city;
  }

  public void setCity(CompanySearchFormData.City city) {
    m_city = city;
  }

  private Uid m_currency;

  public Uid getCurrency() {
    return m_currency;
  }

  public void setCurrency(Uid currency) {
    m_currency = currency;
  }

  private Date m_lastCommunicationFrom;

  public Date getLastCommunicationFrom() {
    return m_lastCommunicationFrom;
  }

  public void setLastCommunicationFrom(Date lastCommunicationFrom) {
    m_lastCommunicationFrom = lastCommunicationFrom;
  }

  private Date m_lastCommunicationTo;

  public Date getLastCommunicationTo() {
    return m_lastCommunicationTo;
  }

  public void setLastCommunicationTo(Date lastCommunicationTo) {
    m_lastCommunicationTo = lastCommunicationTo;
  }

  private Date m_lastTaskFrom;

  public Date getLastTaskFrom() {
    return m_lastTaskFrom;
  }

  public void setLastTaskFrom(Date lastTaskFrom) {
    m_lastTaskFrom = lastTaskFrom;
  }

  private Date m_lastTaskTo;

  public Date getLastTaskTo() {
    return m_lastTaskTo;
  }

  public void setLastTaskTo(Date lastTaskTo) {
    m_lastTaskTo = lastTaskTo;
  }

  private Date m_timeFrameFrom;

  public Date getTimeFrameFrom() {
    return m_timeFrameFrom;
  }

  public void setTimeFrameFrom(Date timeFrameFrom) {
    m_timeFrameFrom = timeFrameFrom;
  }

  private Date m_timeFrameTo;

  public Date getTimeFrameTo() {
    return m_timeFrameTo;
  }

  public void setTimeFrameTo(Date timeFrameTo) {
    m_timeFrameTo = timeFrameTo;
  }

  private Long m_turnoverFrom;

  public Long getTurnoverFrom() {
    return m_turnoverFrom;
  }

  public void setTurnoverFrom(Long turnoverFrom) {
    m_turnoverFrom = turnoverFrom;
  }

  private Long m_turnoverTo;

  public Long getTurnoverTo() {
    return m_turnoverTo;
  }

  public void setTurnoverTo(Long turnoverTo) {
    m_turnoverTo = turnoverTo;
  }

  private CompanySearchFormData.ZipCode m_zipCode;

  public CompanySearchFormData.ZipCode getZipCode() {
    return m_zipCode;
  }

  public void setZipCode(CompanySearchFormData.ZipCode zipCode) {
    m_zipCode = zipCode;
  }
}
