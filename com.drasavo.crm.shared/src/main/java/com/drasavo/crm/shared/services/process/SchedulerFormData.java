/*
 * Transports seven ordered field values plus a Long property P1 with plain accessors, reached
 * through getFieldByClass. Schnittstelle is a String, Aktiv a Boolean and Zeitpunkt a Long array.
 * Am and IntervallS are Long values, while Am2 and Zeit are Date values. Each getter returns the
 * holder instance the AbstractFormData base keeps for that class, so values written through it
 * stay with the form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class SchedulerFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(SchedulerFormData.class);

  private static final long serialVersionUID = 1L;

  private Long m_p1;

  public Long getP1() {
    return m_p1;
  }

  public void setP1(Long value) {
    m_p1 = value;
  }

  public Schnittstelle getSchnittstelle() {
    return getFieldByClass(Schnittstelle.class);
  }

  public Aktiv getAktiv() {
    return getFieldByClass(Aktiv.class);
  }

  public Zeitpunkt getZeitpunkt() {
    return getFieldByClass(Zeitpunkt.class);
  }

  public Am getAm() {
    return getFieldByClass(Am.class);
  }

  public Am2 getAm2() {
    return getFieldByClass(Am2.class);
  }

  public Zeit getZeit() {
    return getFieldByClass(Zeit.class);
  }

  public IntervallS getIntervallS() {
    return getFieldByClass(IntervallS.class);
  }

  @Order(10.0)
  public class Schnittstelle extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Aktiv extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Zeitpunkt carries several Long values in one array, unlike the single-valued holders around
   * it.
   */
  @Order(30.0)
  public class Zeitpunkt extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40.0)
  public class Am extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Am2 and Zeit both hold a full java.util.Date, so any time-only or date-only reading is left to
   * the callers.
   */
  @Order(50.0)
  public class Am2 extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60.0)
  public class Zeit extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(70.0)
  public class IntervallS extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
