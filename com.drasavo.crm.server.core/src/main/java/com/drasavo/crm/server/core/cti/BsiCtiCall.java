/*
 * Persists one CTI call as a row of BSI_CTI_CALL. Each property is stored and read through
 * getPropertyImpl and setPropertyImpl under a string name that matches a constant in BsiCtiCall_.
 * The company and the person are held only as keys. getBsiCompany and getBsiPerson load the full
 * records on demand through JPA.get. Private join getters exist only to give queries joinCompany
 * and joinPerson paths over the same key columns.
 */
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.cti.CtiCallKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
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
 * The index on CTI_LINE serves queries that filter on the line, as the row-level condition in
 * CtiServerDomain does when it compares address channel values with this column.
 */
@Table(name = "BSI_CTI_CALL")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_CTI_CALLX1", columnNames = {"CTI_LINE"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiCtiCall extends AbstractPersistenceEntityWithSingleKey<CtiCallKey> implements IBsiCtiCall {

  private static final long serialVersionUID = 1L;

  // Keys are drawn from the shared BSI_SEQ sequence through the domain key generator, starting at
  // 1000000000 and advancing by one, so the key is normally filled in when the entity is
  // persisted.
  @Override
  @Id
  @Column(name = "CTI_CALL_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CtiCallKey getKey() {
    // The name passed here must match the one setKey uses and the constant in BsiCtiCall_.
    return (CtiCallKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CtiCallKey key) {
    setPropertyImpl("key", key);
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

  @Override
  @Column(name = "CTI_LINE", length = 60)
  public String getCtiLine() {
    return (String) getPropertyImpl("ctiLine");
  }

  @Override
  public void setCtiLine(String ctiLine) {
    setPropertyImpl("ctiLine", ctiLine);
  }

  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  @Override
  @Column(name = "LAST_CTI_CALL_NO", length = 60)
  public String getLastCtiCallNo() {
    return (String) getPropertyImpl("lastCtiCallNo");
  }

  @Override
  public void setLastCtiCallNo(String lastCtiCallNo) {
    setPropertyImpl("lastCtiCallNo", lastCtiCallNo);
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
  @Type(type = "Uid_147091")
  @Column(name = "PHASE_UID", nullable = false)
  public Uid getPhaseUid() {
    return (Uid) getPropertyImpl("phaseUid");
  }

  @Override
  public void setPhaseUid(Uid phaseUid) {
    setPropertyImpl("phaseUid", phaseUid);
  }

  @Override
  @Column(name = "PHONE_NO", length = 60)
  public String getPhoneNo() {
    return (String) getPropertyImpl("phoneNo");
  }

  @Override
  public void setPhoneNo(String phoneNo) {
    setPropertyImpl("phoneNo", phoneNo);
  }

  @Override
  @Column(name = "TRY_COUNT", precision = 19, scale = 0)
  public Long getTryCount() {
    // Unlike getVersionId, this returns null when no count is stored, so unboxing it without a
    // check throws NullPointerException.
    return (Long) getPropertyImpl("tryCount");
  }

  @Override
  public void setTryCount(Long tryCount) {
    setPropertyImpl("tryCount", tryCount);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // The primitive return type needs a value even when nothing is stored yet, so 0 is returned in
    // place of null.
    Long value = (Long) getPropertyImpl("versionId");
    return (value != null ? value : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // @Transient keeps this derived accessor out of the mapping. It returns null without a lookup
  // when no company key is set; otherwise each call goes to JPA.get.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }

    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  // Mapped only so queries can join to BsiCompany over COMPANY_NR. Because insertable and
  // updatable are false, the column is written only through getCompanyKey. The getter always
  // returns null, so entity code must use getBsiCompany instead.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiCompany getJoinCompany() {
    return null;
  }

  // Pairs with the mapping-only getter so the property has both accessors; any value assigned here
  // is discarded.
  @SuppressWarnings("unused")
  private void setJoinCompany(BsiCompany o) {}

  // Works like getBsiCompany for the person key: null without a lookup when no key is set.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }

    return JPA.get(BsiPerson.class, getPersonKey());
  }

  // Mirrors getJoinCompany for PERSON_NR: it is read-only for persistence and always null in Java.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinPerson() {
    return null;
  }

  // Discards its argument, like setJoinCompany.
  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson o) {}

}
