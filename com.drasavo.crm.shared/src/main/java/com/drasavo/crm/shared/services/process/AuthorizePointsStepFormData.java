/*
 * Carries the data of a points authorization step form. Its only plain bean property is the
 * workflow number. Everything else sits in field holders fetched by inner class through
 * getFieldByClass. These hold Long, Date, String, Long[] and Boolean values, plus one group box
 * holder.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

/**
 * Step form data extending AbstractZalvovioFormData; workflowUid is the only bean property, the rest
 * are field holders looked up by class.
 */
public class AuthorizePointsStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Null until set; no field holder mirrors it.
   */
  private Long m_workflowUid;

  /**
   * @return the workflowUid
   */
  @BsiCaseBeanProperty
  public Long getWorkflowUid() {
    return m_workflowUid;
  }

  /**
   * @param workflowUid
   *          the workflowUid to set
   */
  @BsiCaseBeanProperty
  public void setWorkflowUid(Long workflowUid) {
    this.m_workflowUid = workflowUid;
  }

  public HeadOverviewGroup getHeadOverviewGroup() {

    return (HeadOverviewGroup) getFieldByClass(HeadOverviewGroup.class);

  }

  public Agent getAgent() {

    return (Agent) getFieldByClass(Agent.class);

  }

  public RequestDate getRequestDate() {

    return (RequestDate) getFieldByClass(RequestDate.class);

  }

  public ActualAmount getActualAmount() {

    return (ActualAmount) getFieldByClass(ActualAmount.class);

  }

  public Points getPoints() {

    return (Points) getFieldByClass(Points.class);

  }

  public InformationReasonRO getInformationReasonRO() {

    return (InformationReasonRO) getFieldByClass(InformationReasonRO.class);

  }

  public SurprizeMessage getSurprizeMessage() {

    return (SurprizeMessage) getFieldByClass(SurprizeMessage.class);

  }

  public TeamLeader getTeamLeader() {

    return (TeamLeader) getFieldByClass(TeamLeader.class);

  }

  public Responsible getResponsible() {

    return (Responsible) getFieldByClass(Responsible.class);

  }

  public DateOfApproval getDateOfApproval() {

    return (DateOfApproval) getFieldByClass(DateOfApproval.class);

  }

  public Approve getApprove() {

    return (Approve) getFieldByClass(Approve.class);

  }

  /**
   * A group box holder rather than a value holder; its getter uses the same class lookup as the
   * value fields.
   */
  public class HeadOverviewGroup extends AbstractGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public class Agent extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class RequestDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Amounts and points are held as Long, so only whole numbers can be stored here.
   */
  public class ActualAmount extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Points extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value of this holder is a whole Long array, so several Long values travel together as the
   * one value of this field.
   */
  public class InformationReasonRO extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  public class SurprizeMessage extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class TeamLeader extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a String, while the Responsible holder in AssignCaseFormData holds a Long. Each is an
   * inner class of its own form data, so the two never clash when looked up by class.
   */
  public class Responsible extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class DateOfApproval extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean holder, so besides true and false its value may be null when nothing was set.
   */
  public class Approve extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

}
