/*
 * Carries the data of a ticket assignment form. Plain bean properties hold the ticket numbers,
 * phase and classification schema ids, a resources flag, a project list and a change flag. Field
 * holders, fetched by inner class through getFieldByClass, hold the form values. Most holders come
 * in pairs: a Boolean holder followed by a Long holder with the next order value. The last two
 * holders, a Long and a String, stand alone.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class AssignTicketsFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(AssignTicketsFormData.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until setTicketNr is called; see there for how a call with no argument differs.
   */
  private Long[] m_ticketNr;
  private Long m_phaseSchemaUid;
  private Long m_classificationSchemaUid;
  /**
   * Primitive flags such as this one default to false, unlike the Long properties, which start as
   * null.
   */
  private boolean m_hasResources;
  private Long[] m_projectList;
  boolean m_changeResourceActivity;

  /**
   * @return the ticketNr
   */
  public Long[] getTicketNr() {
    return m_ticketNr;
  }

  /**
   * @param ticketNr
   *          the ticketNr to set
   */
  public void setTicketNr(Long... ticketNr) {
    this.m_ticketNr = ticketNr;
  }

  /**
   * @return the phaseSchemaUid
   */
  public Long getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }

  /**
   * @param phaseSchemaUid
   *          the phaseSchemaUid to set
   */
  public void setPhaseSchemaUid(Long phaseSchemaUid) {
    this.m_phaseSchemaUid = phaseSchemaUid;
  }

  public Long getClassificationSchemaUid() {
    return m_classificationSchemaUid;
  }

  public void setClassificationSchemaUid(Long classificationSchemaUid) {
    this.m_classificationSchemaUid = classificationSchemaUid;
  }

  public boolean isHasResources() {
    return m_hasResources;
  }

  public void setHasResources(boolean hasResources) {
    this.m_hasResources = hasResources;
  }

  public Long[] getProjectList() {
    return m_projectList;
  }

  /**
   * Stores the given array reference without copying, so caller and this object share the array.
   */
  public void setProjectList(Long[] projectList) {
    this.m_projectList = projectList;
  }

  public boolean isChangeResourceActivity() {
    return m_changeResourceActivity;
  }

  public void setChangeResourceActivity(boolean changeResourceActivity) {
    this.m_changeResourceActivity = changeResourceActivity;
  }

  /**
   * Each holder getter casts the result of the class lookup to the inner class it asked for, so
   * the caller gets the holder already typed for that field.
   */
  public Project getProject() {

    return (Project) getFieldByClass(Project.class);

  }

  public NewProject getNewProject() {

    return (NewProject) getFieldByClass(NewProject.class);

  }

  public Activity getActivity() {

    return (Activity) getFieldByClass(Activity.class);

  }

  public NewActivity getNewActivity() {

    return (NewActivity) getFieldByClass(NewActivity.class);

  }

  public Classification getClassification() {

    return (Classification) getFieldByClass(Classification.class);

  }

  public NewClassification getNewClassification() {

    return (NewClassification) getFieldByClass(NewClassification.class);

  }

  public Priority getPriority() {

    return (Priority) getFieldByClass(Priority.class);

  }

  public NewPriority getNewPriority() {

    return (NewPriority) getFieldByClass(NewPriority.class);

  }

  public SolvedInDelivery getSolvedInDelivery() {

    return (SolvedInDelivery) getFieldByClass(SolvedInDelivery.class);

  }

  public NewSolvedInDelivery getNewSolvedInDelivery() {

    return (NewSolvedInDelivery) getFieldByClass(NewSolvedInDelivery.class);

  }

  /**
   * AddNewPhaseInHistory is the Boolean partner of NewPhase, which follows it at the next order
   * value.
   */
  public AddNewPhaseInHistory getAddNewPhaseInHistory() {

    return (AddNewPhaseInHistory) getFieldByClass(AddNewPhaseInHistory.class);

  }

  public NewPhase getNewPhase() {

    return (NewPhase) getFieldByClass(NewPhase.class);

  }

  public NewInChargeOf getNewInChargeOf() {

    return (NewInChargeOf) getFieldByClass(NewInChargeOf.class);

  }

  public NewRemark getNewRemark() {

    return (NewRemark) getFieldByClass(NewRemark.class);

  }

  /**
   * The order values step by ten from 10 to 140. Boolean holders sit on 10, 30, 50, 70, 90 and
   * 110, and the Long holder after each sits on the next ten. The gaps let a new holder be placed
   * between two without renumbering.
   */
  @Order(10)
  public class Project extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class NewProject extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class Activity extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class NewActivity extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50)
  public class Classification extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60)
  public class NewClassification extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(70)
  public class Priority extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(80)
  public class NewPriority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(90)
  public class SolvedInDelivery extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(100)
  public class NewSolvedInDelivery extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(110)
  public class AddNewPhaseInHistory extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(120)
  public class NewPhase extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * NewInChargeOf and NewRemark break the pairing: no Boolean holder precedes them, and NewRemark
   * carries a String rather than a Long.
   */
  @Order(130)
  public class NewInChargeOf extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(140)
  public class NewRemark extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
