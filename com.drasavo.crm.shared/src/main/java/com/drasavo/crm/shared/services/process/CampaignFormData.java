/*
 * Holds a campaign's data for a Scout form. The campaign number is a plain field, while name,
 * status, responsible, start date, closing date and notes are inner value field data reached
 * through getFieldByClass. Status and Responsible carry Long values, the two dates carry
 * java.util.Date, and Name and Notes carry Strings.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class CampaignFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CampaignFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * This is a plain property rather than an inner field data entry, so it is null until
   * setCampaignNr is called.
   */
  private Long m_campaignNr;

  /**
   * @return the campaignNr
   */
  public Long getCampaignNr() {
    return m_campaignNr;
  }

  /**
   * @param value
   *          the campaignNr to set
   */
  public void setCampaignNr(Long value) {
    m_campaignNr = value;
  }

  /**
   * Each of these getters returns the inner field data instance held under its class, not the
   * value itself, so callers read or set the value on the returned object.
   */
  public Name getName() {
    return (Name) (Object) getFieldByClass(Name.class);
  }

  public Status getStatus() {
    return (Status) (Object) getFieldByClass(Status.class);
  }

  public Responsible getResponsible() {
    return (Responsible) (Object) getFieldByClass(Responsible.class);
  }

  public StartDate getStartDate() {
    return (StartDate) (Object) getFieldByClass(StartDate.class);
  }

  public ClosingDate getClosingDate() {
    return (ClosingDate) (Object) getFieldByClass(ClosingDate.class);
  }

  public Notes getNotes() {
    return (Notes) (Object) getFieldByClass(Notes.class);
  }

  /**
   * The order values 10.0 to 60.0 set the sequence of the six fields, with Name first and Notes
   * last.
   */
  @Order(10.0)
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Status extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40.0)
  public class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50.0)
  public class ClosingDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60.0)
  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
