/*
 * Holds a card number, archiver option and index, four processing timestamps and a Processed flag
 * as value holders, plus one plain Long key property. Getters resolve the holders by class through
 * getFieldByClass. The key is a simple field, read and written by its annotated accessors.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class SentOnEDoksFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Null until setSentOnEDoksNr is called. It is kept outside the holders, so it has no separate
   * set-or-unset state.
   */
  private java.lang.Long m_sentOnEDoksNr;

  @BsiCaseBeanProperty
  public java.lang.Long getSentOnEDoksNr() {
    return m_sentOnEDoksNr;
  }

  @BsiCaseBeanProperty
  public void setSentOnEDoksNr(java.lang.Long sentOnEDoksNr) {
    m_sentOnEDoksNr = sentOnEDoksNr;
  }

  public CardNo getCardNo() {
    return getFieldByClass(CardNo.class);
  }

  public ArchiverOption getArchiverOption() {
    return getFieldByClass(ArchiverOption.class);
  }

  public ArchiverIndex getArchiverIndex() {
    return getFieldByClass(ArchiverIndex.class);
  }

  public Registered getRegistered() {
    return getFieldByClass(Registered.class);
  }

  public EDoksProcessed getEDoksProcessed() {
    return getFieldByClass(EDoksProcessed.class);
  }

  public FTProcessed getFTProcessed() {
    return getFieldByClass(FTProcessed.class);
  }

  public FDIReceived getFDIReceived() {
    return getFieldByClass(FDIReceived.class);
  }

  public Processed getProcessed() {
    return getFieldByClass(Processed.class);
  }

  public class CardNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ArchiverOption extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ArchiverIndex extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Registered, EDoksProcessed, FTProcessed and FDIReceived each hold one Date, not a range, and
   * nothing here enforces an order among them.
   */
  public class Registered extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class EDoksProcessed extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class FTProcessed extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class FDIReceived extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean wrapper, so besides true and false the value may be null when it was never set.
   */
  public class Processed extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
