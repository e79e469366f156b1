/*
 * Holds the data of a relation selection form as five nullable Long properties plus field data for
 * a Boolean previous-role flag, a Long filter, a group box and a page field. The plain properties
 * are read and written through getter and setter pairs. Each field-data getter instead looks up
 * the inner class instance by its class through getFieldByClass. The class is marked as an XML
 * root element, so JAXB can bind it as a whole document.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RelationSelectionFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  /**
   * All five Long properties start as null, whether set to null explicitly or left to the default,
   * so callers must handle an unset value.
   */
  private Long m_relationSelectionNr;

  private Long m_listSelection;

  private Long m_listSelectionCompany = null;

  private Long m_companyNr = null;

  private Long m_personNr = null;

  /**
   * JAXB needs a no-argument constructor to create instances when it binds XML to this class.
   */
  public RelationSelectionFormData() {

  }

  @BsiCaseBeanProperty
  public Long getListSelection() {
    return m_listSelection;
  }

  @BsiCaseBeanProperty
  public void setListSelection(Long m_listSelection) {
    this.m_listSelection = m_listSelection;
  }

  @BsiCaseBeanProperty
  public Long getListSelectionCompany() {
    return m_listSelectionCompany;
  }

  @BsiCaseBeanProperty
  public void setListSelectionCompany(Long m_listSelectionCompany) {
    this.m_listSelectionCompany = m_listSelectionCompany;
  }

  @BsiCaseBeanProperty
  public Long getRelationSelectionNr() {
    return m_relationSelectionNr;
  }

  @BsiCaseBeanProperty
  public void setRelationSelectionNr(Long relationSelectionNr) {
    m_relationSelectionNr = relationSelectionNr;
  }

  // Getter for Fields
  public PreviousSelectedRole getPreviousSelectedRole() {
    return getFieldByClass(PreviousSelectedRole.class);
  }

  public RolleFilter getRolleFilter() {
    return getFieldByClass(RolleFilter.class);
  }

  public RelationshipGroup getRelationshipGroup() {
    return getFieldByClass(RelationshipGroup.class);
  }

  public RelationTablePage getRelationTablePage() {
    return getFieldByClass(RelationTablePage.class);
  }

  // Fields
  public class PreviousSelectedRole extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class RolleFilter extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class RelationshipGroup extends AbstractGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public class RelationTablePage extends AbstractPageFieldData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * @return the m_companyNr
   */
  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  /**
   * @param m_companyNr
   *          the m_companyNr to set
   */
  @BsiCaseBeanProperty
  public void setCompanyNr(Long m_companyNr) {
    this.m_companyNr = m_companyNr;
  }

  /**
   * @return the m_personNr
   */
  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  /**
   * @param m_personNr
   *          the m_personNr to set
   */
  @BsiCaseBeanProperty
  public void setPersonNr(Long m_personNr) {
    this.m_personNr = m_personNr;
  }

}
