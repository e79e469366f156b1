/*
 * Carries one company-to-company relation. Type, Group and Company hold Long values,
 * ParticipationPercent holds a Double and Notes holds a String, each fetched through
 * getFieldByClass. Three plain properties sit beside the field holders: old group number, old
 * company number and old type uid. Only their own setters change them, so editing the field values
 * leaves them as they were.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CompanyCompanyRelationFormData extends AbstractFormData {

  private static final IScoutLogger logger = ScoutLogManager.getLogger(CompanyCompanyRelationFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * These start null and stay null until their setters are called.
   */
  private Long m_oldGroupNr;
  private Long m_oldCompanyNr;
  private Long m_oldTypeUid;

  public Long getOldGroupNr() {
    return this.m_oldGroupNr;
  }

  /**
   * Stores the argument as given, null included, with no check against the current Group value.
   */
  public void setOldGroupNr(Long newGroupNr) {
    this.m_oldGroupNr = newGroupNr;
  }

  public Long getOldCompanyNr() {
    return this.m_oldCompanyNr;
  }

  public void setOldCompanyNr(Long newCompanyNr) {
    this.m_oldCompanyNr = newCompanyNr;
  }

  public Long getOldTypeUid() {
    return this.m_oldTypeUid;
  }

  public void setOldTypeUid(Long newTypeUid) {
    this.m_oldTypeUid = newTypeUid;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public Group getGroup() {
    return getFieldByClass(Group.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public ParticipationPercent getParticipationPercent() {
    return getFieldByClass(ParticipationPercent.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * The Order values 10 to 50 put the holders in the sequence Type, Group, Company,
   * ParticipationPercent, Notes for any code that sorts by this annotation.
   */
  @Order(10)
  public class Type extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Type() {
    }
  }

  @Order(20)
  public class Group extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Group() {
    }
  }

  @Order(30)
  public class Company extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Company() {
    }
  }

  /**
   * A Double with no bounds here: 150.0 or -5.0 are stored just as given.
   */
  @Order(40)
  public class ParticipationPercent extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public ParticipationPercent() {
    }
  }

  @Order(50)
  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Notes() {
    }
  }
}
