/*
 * Holds one response as Scout form data: a responseNr bean property stored in this object, plus
 * seven value fields fetched from the base class by inner class. Status and StatusCcc are Long
 * codes and LastResponse and ClosedOn are Dates. The reference and the two card numbers are
 * Strings.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class EmesResponseFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Boxed Long, so it is null until setResponseNr runs.
   */
  private Long m_responseNr;

  public EmesResponseFormData() {
    super();
  }

  @BsiCaseBeanProperty
  public Long getResponseNr() {
    return m_responseNr;
  }

  @BsiCaseBeanProperty
  public void setResponseNr(Long responseNr) {
    m_responseNr = responseNr;
  }

  public ReferenceNo getReferenceNo() {
    return getFieldByClass(ReferenceNo.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public StatusCcc getStatusCcc() {
    return getFieldByClass(StatusCcc.class);
  }

  public LastResponse getLastResponse() {
    return getFieldByClass(LastResponse.class);
  }

  public ClosedOn getClosedOn() {
    return getFieldByClass(ClosedOn.class);
  }

  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }

  public Card2Number getCard2Number() {
    return getFieldByClass(Card2Number.class);
  }

  public class ReferenceNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Both status fields hold numeric codes as Long; this class does not define what any code means.
   */
  public class Status extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class StatusCcc extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class LastResponse extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class ClosedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Card numbers are kept as Strings, which preserves leading zeros and separators that a numeric
   * type would drop.
   */
  public class CardNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Card2Number extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
