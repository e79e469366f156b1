/*
 * Maps one row of BSI_CAPTURE_PLAN_RED_FLAG to a persistence entity whose property values live in
 * the base class and are reached by name through getPropertyImpl and setPropertyImpl. The key
 * comes from a database sequence. Business, company and person are stored only as key columns, and
 * the getBsi methods turn those keys into loaded objects on request through JPA.get. Separate join
 * mappings over the same three columns are read-only and hold no value on the object. The
 * property-name strings passed to the base class match the constants in BsiCapturePlanRedFlag_.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Uses single-table inheritance: rows of this base type carry 0 in the integer DTYPE column, and
 * an index is declared on BUSINESS_NR.
 */
@Table(name = "BSI_CAPTURE_PLAN_RED_FLAG")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_CAPTURE_PLAN_RED_FLAGX1", columnNames = {"BUSINESS_NR"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiCapturePlanRedFlag extends AbstractPersistenceEntityWithSingleKey<CapturePlanRedFlagKey> implements IBsiCapturePlanRedFlag {

  private static final long serialVersionUID = 1L;

  // Keys are drawn from sequence BSI_SEQ by the named generator class, starting at 1000000000 and
  // advancing by 1, so the first generated key is 1000000000.
  @Override
  @Id
  @Column(name = "CAPTURE_PLAN_RED_FLAG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CapturePlanRedFlagKey getKey() {
    // Each getter casts whatever the base class holds under the given name. That name must match
    // the one its setter uses, because a mismatch would read and write two different properties.
    return (CapturePlanRedFlagKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CapturePlanRedFlagKey key) {
    setPropertyImpl("key", key);
  }

  // The @Type name picks the user type that converts this Uid to and from its column; each Uid
  // column in this entity names its own type.
  @Override
  @Type(type = "Uid_338931")
  @Column(name = "ATTRIBUTE_UID", nullable = false)
  public Uid getAttributeUid() {
    return (Uid) getPropertyImpl("attributeUid");
  }

  @Override
  public void setAttributeUid(Uid attributeUid) {
    setPropertyImpl("attributeUid", attributeUid);
  }

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  public AttributeValueKey getAttributeValueKey() {
    return (AttributeValueKey) getPropertyImpl("attributeValueKey");
  }

  @Override
  public void setAttributeValueKey(AttributeValueKey attributeValueKey) {
    setPropertyImpl("attributeValueKey", attributeValueKey);
  }

  @Override
  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getBusinessKey() {
    return (BusinessKey) getPropertyImpl("businessKey");
  }

  @Override
  public void setBusinessKey(BusinessKey businessKey) {
    setPropertyImpl("businessKey", businessKey);
  }

  @Override
  @Type(type = "Uid_336924")
  @Column(name = "CATEGORY_UID", nullable = false)
  public Uid getCategoryUid() {
    return (Uid) getPropertyImpl("categoryUid");
  }

  @Override
  public void setCategoryUid(Uid categoryUid) {
    setPropertyImpl("categoryUid", categoryUid);
  }

  @Override
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  // DISPLAY_NAME is nullable and limited to 60 characters by the mapping.
  @Override
  @Column(name = "DISPLAY_NAME", length = 60)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  // EVT_CREATE keeps a full timestamp, but EVT_END is mapped as a date only, so the column does
  // not keep the time of day set here.
  @Override
  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Override
  @Type(type = "Uid_336792")
  @Column(name = "INFLUENCE_UID", nullable = false)
  public Uid getInfluenceUid() {
    return (Uid) getPropertyImpl("influenceUid");
  }

  @Override
  public void setInfluenceUid(Uid influenceUid) {
    setPropertyImpl("influenceUid", influenceUid);
  }

  @Override
  @Column(name = "PERSON_NR", nullable = false)
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl("personKey");
  }

  @Override
  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl("personKey", personKey);
  }

  @Override
  @Type(type = "Uid_336862")
  @Column(name = "RATING_UID", nullable = false)
  public Uid getRatingUid() {
    return (Uid) getPropertyImpl("ratingUid");
  }

  @Override
  public void setRatingUid(Uid ratingUid) {
    setPropertyImpl("ratingUid", ratingUid);
  }

  @Override
  @Type(type = "Uid_71098")
  @Column(name = "ROLE_UID", nullable = false)
  public Uid getRoleUid() {
    return (Uid) getPropertyImpl("roleUid");
  }

  @Override
  public void setRoleUid(Uid roleUid) {
    setPropertyImpl("roleUid", roleUid);
  }

  @Override
  @Type(type = "Uid_336782")
  @Column(name = "SWOT_UID", nullable = false)
  public Uid getSwotUid() {
    return (Uid) getPropertyImpl("swotUid");
  }

  @Override
  public void setSwotUid(Uid swotUid) {
    setPropertyImpl("swotUid", swotUid);
  }

  // The text is a large object that is loaded lazily and marked for full-text search; the length
  // is the declared maximum for the column.
  @Override
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A row with no version yet reads as 0 instead of failing when a null Long is unboxed.
    Long n = (Long) getPropertyImpl("versionId");
    return n != null ? n.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // This method is transient and so is not mapped. It returns null without a lookup when no
  // business key is set; otherwise each call goes through JPA.get with the stored key.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // This association over BUSINESS_NR is read-only. Because insertable and updatable are false,
  // the column is written only through businessKey. The getter always returns null and the setter
  // drops its argument, so the mapping only gives the join a name, joinBusiness, for query text.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  private void setJoinBusiness(BsiBusiness bsiBusiness) {
  }

  // Returns null when no company key is set, the same way getBsiBusiness does for its key.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  // Uses the same read-only join pattern as joinBusiness, over COMPANY_NR.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinCompany() {
    return null;
  }

  private void setJoinCompany(BsiCompany bsiCompany) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  // Uses the same read-only join pattern, over PERSON_NR.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson bsiPerson) {
  }
}
