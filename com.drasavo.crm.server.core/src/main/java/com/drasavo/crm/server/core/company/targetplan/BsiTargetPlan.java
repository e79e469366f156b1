/*
 * Maps a target plan row of BSI_TARGET_PLAN as a JPA entity whose key comes from a sequence
 * generator. Each accessor reads or writes a value in the base class's property store under a
 * string name, so the name in a getter and its setter must match. A lazily loaded text LOB and a
 * version column sit beside the plain fields. Private join methods declare one-to-many links to
 * analyses, competitors, persons and red flags and a many-to-one link to the company for use in
 * queries, while getBsiCompany loads the company on demand through JPA.get.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;
import java.util.List;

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
import javax.persistence.OneToMany;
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
 * The COMPANY_NR index supports finding plans by company. Single-table inheritance with an integer
 * DTYPE column lets subtypes share this table; rows of this class carry 0.
 */
@Table(name = "BSI_TARGET_PLAN")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_TARGET_PLANX1", columnNames = "COMPANY_NR"),
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiTargetPlan extends AbstractPersistenceEntityWithSingleKey<TargetPlanKey> implements IBsiTargetPlan {

  private static final long serialVersionUID = 1L;

  // New keys come from DomainKeySequenceGenerator reading sequence BSI_SEQ, configured with
  // initial value 1000000000 and increment 1.
  @Override
  @Id
  @Column(name = "TARGET_PLAN_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = { 
          @Parameter(name = "sequence_name", value = "BSI_SEQ"), 
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public TargetPlanKey getKey() {
    // The cast relies on only a TargetPlanKey ever being stored under "key".
    return (TargetPlanKey) getPropertyImpl("key");
  }
  @Override
  public void setKey(TargetPlanKey key) {
    setPropertyImpl("key", key);
  }

  // Non-null; getBsiCompany and the company join both depend on it.
  @Override
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }
  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  // Display name is limited to 250 characters by the column length.
  @Override
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }
  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  // TemporalType.DATE keeps only the date part, so any time of day set here is not stored.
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
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }
  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  // Non-null code value mapped through a named Hibernate type.
  @Override
  @Type(type = "Uid_395120")
  @Column(name = "MATRIX_UID", nullable = false)
  public Uid getMatrixUid() {
    return (Uid) getPropertyImpl("matrixUid");
  }
  @Override
  public void setMatrixUid(Uid matrixUid) {
    setPropertyImpl("matrixUid", matrixUid);
  }

  // The text is fetched lazily where the provider supports it and is marked for full-text search;
  // the length allows very large content.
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
    // An unset version reads as 0 instead of failing on unboxing a null Long.
    Long value = (Long) getPropertyImpl("versionId");
    return (value != null ? value.longValue() : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // These join methods only declare associations for queries: the getter always returns null and
  // the setter ignores its argument. With insertable and updatable false, the join never writes
  // TARGET_PLAN_NR itself.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TARGET_PLAN_NR", referencedColumnName = "TARGET_PLAN_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private List<BsiTargetPlanAnalysis> getJoinTargetPlanAnalysises() {
    return null;
  }
  @SuppressWarnings("unused")
  private void setJoinTargetPlanAnalysises(List<BsiTargetPlanAnalysis> list) {
  }

  // Same query-only link, to competitor rows sharing TARGET_PLAN_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TARGET_PLAN_NR", referencedColumnName = "TARGET_PLAN_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private List<BsiTargetPlanCompetitor> getJoinTargetPlanCompetitors() {
    return null;
  }
  @SuppressWarnings("unused")
  private void setJoinTargetPlanCompetitors(List<BsiTargetPlanCompetitor> list) {
  }

  // Same query-only link, to person rows sharing TARGET_PLAN_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TARGET_PLAN_NR", referencedColumnName = "TARGET_PLAN_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private List<BsiTargetPlanPerson> getJoinTargetPlanPersons() {
    return null;
  }
  @SuppressWarnings("unused")
  private void setJoinTargetPlanPersons(List<BsiTargetPlanPerson> list) {
  }

  // Same query-only link, to red flag rows sharing TARGET_PLAN_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TARGET_PLAN_NR", referencedColumnName = "TARGET_PLAN_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private List<BsiTargetPlanRedFlag> getJoinTargetPlanRedFlags() {
    return null;
  }
  @SuppressWarnings("unused")
  private void setJoinTargetPlanRedFlags(List<BsiTargetPlanRedFlag> list) {
  }

  // Not mapped, so each call performs a fresh JPA.get; a missing company key yields null without a
  // lookup.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiCompany.class, getCompanyKey());
    }
  }

  // Query-only many-to-one link to the company by COMPANY_NR; like the one-to-many joins it
  // returns null in Java and never writes the column.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiCompany getJoinCompany() {
    return null;
  }
  @SuppressWarnings("unused")
  private void setJoinCompany(BsiCompany o) {
  }

}
