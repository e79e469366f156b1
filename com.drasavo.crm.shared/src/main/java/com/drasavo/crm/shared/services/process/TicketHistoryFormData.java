/*
 * Holds the values of one ticket history entry as Scout form data. It has value fields for
 * project, ticket, editor, person in charge, phase, classification, priority, start and end
 * timestamps, comment, estimates and ticket descriptors, plus plain bean properties. Field getters
 * return the nested field-data instance that getFieldByClass resolves by class. The ticket number
 * has no property of its own: getTicketNr and setTicketNr read and write the value of the Ticket
 * field, so both routes see the same number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class TicketHistoryFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(TicketHistoryFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * Plain properties outside the field set; the Long ones stay null until set, and
   * m_changeResourceActivity defaults to false.
   */
  private Long m_ticketHistoryNr;
  private Long m_phaseSchemaUid;
  private Long m_classificationSchemaUid;
  private boolean m_changeResourceActivity;

  public TicketHistoryFormData() {
  }

  public Long getTicketHistoryNr() {
    return m_ticketHistoryNr;
  }

  public void setTicketHistoryNr(Long ticketHistoryNr) {
    m_ticketHistoryNr = ticketHistoryNr;
  }

  /**
   * Delegates to the Ticket field, so a number set through setTicketNr is what
   * getTicket().getValue() returns, and a value set on the field is what this returns.
   */
  public Long getTicketNr() {
    return getTicket().getValue();
  }

  public void setTicketNr(Long ticketNr) {
    getTicket().setValue(ticketNr);
  }

  public Long getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }

  public void setPhaseSchemaUid(Long phaseSchemaUid) {
    m_phaseSchemaUid = phaseSchemaUid;
  }

  public Long getClassificationSchemaUid() {
    return m_classificationSchemaUid;
  }

  public void setClassificationSchemaUid(Long classificationSchemaUid) {
    m_classificationSchemaUid = classificationSchemaUid;
  }

  public boolean isChangeResourceActivity() {
    return m_changeResourceActivity;
  }

  public void setChangeResourceActivity(boolean changeResourceActivity) {
    this.m_changeResourceActivity = changeResourceActivity;
  }

  public Editor getEditor() {
    return getFieldByClass(Editor.class);
  }

  public InChargeOf getInChargeOf() {
    return getFieldByClass(InChargeOf.class);
  }

  public Project getProject() {
    return getFieldByClass(Project.class);
  }

  public Ticket getTicket() {
    return getFieldByClass(Ticket.class);
  }

  public Phase getPhase() {
    return getFieldByClass(Phase.class);
  }

  public Classification getClassification() {
    return getFieldByClass(Classification.class);
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

  public Timestamp getTimestamp() {
    return getFieldByClass(Timestamp.class);
  }

  public TimestampEnd getTimestampEnd() {
    return getFieldByClass(TimestampEnd.class);
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  public EffortEstimation getEffortEstimation() {
    return getFieldByClass(EffortEstimation.class);
  }

  public CostEstimation getCostEstimation() {
    return getFieldByClass(CostEstimation.class);
  }
  
  /**
   * Ticket descriptor fields whose Order values, 310 to 340, are above every other field in this
   * class.
   */
  public TicketNo getTicketNo() {
		return getFieldByClass(TicketNo.class);
	}
	
	public CodeName getCodeName() {
		return getFieldByClass(CodeName.class);
	}
	
	public VisibleForExternal getVisibleForExternal() {
		return getFieldByClass(VisibleForExternal.class);
	}
	
	public ReferenceNo getReferenceNo() {
		return getFieldByClass(ReferenceNo.class);
  }

  /**
   * Project is declared before Ticket but carries the larger Order value, 20 against 10.
   */
  @Order(20)
  public class Project extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(10)
  public class Ticket extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(70)
  public class Editor extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(75)
  public class InChargeOf extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(80)
  public class Phase extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(110)
  public class Classification extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(120)
  public class Priority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Timestamp and TimestampEnd both hold Date values and share Order 140.
   */
  @Order(140)
  public class Timestamp extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(140)
  public class TimestampEnd extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(150)
  public class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The estimate fields hold Double values, so fractional amounts such as 1.5 are kept as given.
   */
  @Order(262)
  public class EffortEstimation extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(264)
  public class CostEstimation extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }
  
  @Order(310)
  public class TicketNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(320)
  public class CodeName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(330)
  public class VisibleForExternal extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
  
  @Order(340)
  public class ReferenceNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
