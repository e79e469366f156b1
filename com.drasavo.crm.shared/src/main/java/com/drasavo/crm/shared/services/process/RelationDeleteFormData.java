/*
 * Carries the data of a form that deletes a relation. Plain bean properties identify the relation
 * and the parties around it by number (relation, related entity, person, boperson, account,
 * company), and they also hold a saved form state string and a three-state no-relations flag.
 * Sixteen nested value field data hold what is shown: name and client id, roles, person name parts
 * and birth date, company names, relation values, two further String fields, a closing agent
 * number and a completion date. Each getter for a nested field fetches it by class from the base
 * form data.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class RelationDeleteFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * The identifying numbers are boxed Longs, so each one can be null when it is not set, and none
   * is checked against the others.
   */
  private Long m_relatedEntityNr;
  private Long m_personNr;
  private Long m_bopersonNr;
  /**
   * This is a Boolean rather than a boolean, so it has three states: null until set, TRUE or
   * FALSE. Unboxing it in a condition while it is null throws a NullPointerException.
   */
  private Boolean m_noRelationsFound;
  /**
   * The form state is kept as an opaque String, and this class neither parses nor validates the
   * XML.
   */
  private String m_formStateXml;
  private Long m_relationNr;
  private Long m_accountNr;
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public Long getRelatedEntityNr() {
    return this.m_relatedEntityNr;
  }

  @BsiCaseBeanProperty
  public void setRelatedEntityNr(final Long relatedEntityNr) {
    this.m_relatedEntityNr = relatedEntityNr;
  }

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return this.m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(final Long personNr) {
    this.m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public Long getBopersonNr() {
    return this.m_bopersonNr;
  }

  @BsiCaseBeanProperty
  public void setBopersonNr(final Long bopersonNr) {
    this.m_bopersonNr = bopersonNr;
  }

  @BsiCaseBeanProperty
  public Boolean getNoRelationsFound() {
    return this.m_noRelationsFound;
  }

  @BsiCaseBeanProperty
  public void setNoRelationsFound(final Boolean noRelationsFound) {
    this.m_noRelationsFound = noRelationsFound;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return this.m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(final String formStateXml) {
    this.m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public Long getRelationNr() {
    return this.m_relationNr;
  }

  @BsiCaseBeanProperty
  public void setRelationNr(final Long relationNr) {
    this.m_relationNr = relationNr;
  }

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return this.m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(final Long accountNr) {
    this.m_accountNr = accountNr;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return this.m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(final Long companyNr) {
    this.m_companyNr = companyNr;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public PersonRole getPersonRole() {
    return getFieldByClass(PersonRole.class);
  }

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public CompanyRole getCompanyRole() {
    return getFieldByClass(CompanyRole.class);
  }

  public PersonLastName getPersonLastName() {
    return getFieldByClass(PersonLastName.class);
  }

  public PersonFirstName getPersonFirstName() {
    return getFieldByClass(PersonFirstName.class);
  }

  public PersonMiddleName getPersonMiddleName() {
    return getFieldByClass(PersonMiddleName.class);
  }

  public PersonBirthDate getPersonBirthDate() {
    return getFieldByClass(PersonBirthDate.class);
  }

  public PersonRelation getPersonRelation() {
    return getFieldByClass(PersonRelation.class);
  }

  public CompanyName getCompanyName() {
    return getFieldByClass(CompanyName.class);
  }

  public CompanyShortName getCompanyShortName() {
    return getFieldByClass(CompanyShortName.class);
  }

  public CompanyRelation getCompanyRelation() {
    return getFieldByClass(CompanyRelation.class);
  }

  public NoPermission getNoPermission() {
    return getFieldByClass(NoPermission.class);
  }

  public NoRelations getNoRelations() {
    return getFieldByClass(NoRelations.class);
  }

  public ClosingAgent getClosingAgent() {
    return getFieldByClass(ClosingAgent.class);
  }

  public DateCompleted getDateCompleted() {
    return getFieldByClass(DateCompleted.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Roles are stored as Long values rather than text, and the class gives the numbers no meaning
   * of its own.
   */
  public class PersonRole extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class ClientID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyRole extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class PersonLastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PersonFirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PersonMiddleName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PersonBirthDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class PersonRelation extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyRelation extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * NoPermission and NoRelations are String fields kept apart from m_noRelationsFound, and nothing
   * here keeps the flag and these fields in step.
   */
  public class NoPermission extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class NoRelations extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The closing agent is held as a Long number, unlike the text name fields above.
   */
  public class ClosingAgent extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class DateCompleted extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
