/*
 * Search form data made only of value fields: free-text strings, a domain key, two Boolean flags,
 * Uid rating and currency, an array of domain key descriptors, and From/To pairs of dates and Long
 * amounts. Each nested class is one field, and its value is read or set on the instance that
 * getFieldByClass returns for that class. Only some fields have a typed getter here; the rest are
 * reached by calling getFieldByClass with their class directly.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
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

  /**
   * Holds any IDomainKey rather than one concrete key class, so the value's kind is known only
   * from the key object itself.
   */
  public class CompanyType extends AbstractValueFieldData<IDomainKey> {
    private static final long serialVersionUID = 1L;
  }

  public class Keywords extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean value can be true, false or null, so an unset flag differs from false; the same
   * holds for Own.
   */
  public class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Rating extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds an array of key descriptors, so several entity kinds can be given at once; null and an
   * empty array are distinct values.
   */
  public class OpenEntity extends AbstractValueFieldData<IDomainKeyDescriptor[]> {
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

  public CompanySearchFormData.City getCity() {
    return getFieldByClass(City.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The From/To fields come in same-typed pairs; each side is a separate field and may be set
   * without the other.
   */
  public LastCommunicationFrom getLastCommunicationFrom() {
    return getFieldByClass(LastCommunicationFrom.class);
  }

  public class LastCommunicationFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastCommunicationTo getLastCommunicationTo() {
    return getFieldByClass(LastCommunicationTo.class);
  }

  public class LastCommunicationTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastTaskFrom getLastTaskFrom() {
    return getFieldByClass(LastTaskFrom.class);
  }

  public class LastTaskFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public LastTaskTo getLastTaskTo() {
    return getFieldByClass(LastTaskTo.class);
  }

  public class LastTaskTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TimeFrameFrom getTimeFrameFrom() {
    return getFieldByClass(TimeFrameFrom.class);
  }

  public class TimeFrameFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TimeFrameTo getTimeFrameTo() {
    return getFieldByClass(TimeFrameTo.class);
  }

  public class TimeFrameTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Turnover bounds use Long rather than long, so either may be null when not given.
   */
  public TurnoverFrom getTurnoverFrom() {
    return getFieldByClass(TurnoverFrom.class);
  }

  public class TurnoverFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public TurnoverTo getTurnoverTo() {
    return getFieldByClass(TurnoverTo.class);
  }

  public class TurnoverTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public CompanySearchFormData.ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

}
