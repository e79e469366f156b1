/*
 * Holds the state of a workflow step that edits a reduced person record: three codes for the
 * edited person's role and its company and person relations, the person and address given as
 * input, and the SmallPersonBean being edited. Each property is a plain field behind a getter and
 * setter with no checks or copying, so callers share the objects they pass in. Unlike the
 * specifics step data classes, it extends AbstractZalvovioWorkflowStepData and declares no
 * DEFINITION_NR.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons.editSmallPerson;

import com.drasavo.crm.shared.services.process.zalvovio.AddressBean;
import com.drasavo.crm.shared.services.process.zalvovio.PersonBean;
import com.drasavo.crm.shared.services.workflow.stepFormData.commons.EditSmallPersonStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class EditSmallPersonStepData extends AbstractZalvovioWorkflowStepData<EditSmallPersonStepFormData> {

  /**
   * Changing this value makes Java serialization reject instances written with the old value.
   */
  private static final long serialVersionUID = 2584634107686882403L;
  
  
  private ICode editedPersonRoleUid;
  private ICode editedPersonCompanyRelationUid;
  private ICode editedPersonPersonRelationUid;
  private PersonBean inputPerson;
  private AddressBean inputPersonAdress;
  private SmallPersonBean editingPerson;
  

  /**
   * XmlTransient keeps the three ICode getters out of JAXB binding, so these codes are neither
   * written to nor read from XML and must be set again after an XML round trip.
   */
  @XmlTransient
  public ICode getEditedPersonRoleUid() {
    return editedPersonRoleUid;
  }
  public void setEditedPersonRoleUid(ICode editedPersonRoleUid) {
    this.editedPersonRoleUid = editedPersonRoleUid;
  }
  @XmlTransient
  public ICode getEditedPersonCompanyRelationUid() {
    return editedPersonCompanyRelationUid;
  }
  public void setEditedPersonCompanyRelationUid(ICode editedPersonCompanyRelationUid) {
    this.editedPersonCompanyRelationUid = editedPersonCompanyRelationUid;
  }
  @XmlTransient
  public ICode getEditedPersonPersonRelationUid() {
    return editedPersonPersonRelationUid;
  }
  public void setEditedPersonPersonRelationUid(ICode editedPersonPersonRelationUid) {
    this.editedPersonPersonRelationUid = editedPersonPersonRelationUid;
  }
  
  public PersonBean getInputPerson() {
    return inputPerson;
  }
  public void setInputPerson(PersonBean inputPerson) {
    this.inputPerson = inputPerson;
  }
  
  public AddressBean getInputPersonAdress() {
    return inputPersonAdress;
  }
  public void setInputPersonAdress(AddressBean inputPersonAdress) {
    this.inputPersonAdress = inputPersonAdress;
  }

  /**
   * Das Person-objekt das mit dem FormData mitgegeben wird, welches geändert werden kann
   */
  public SmallPersonBean getEditingPerson() {
    return editingPerson;
  }
  public void setEditingPerson(SmallPersonBean editingPerson) {
    this.editingPerson = editingPerson;
  }
}
