/*
 * Maps one target-plan row in BSI_TARGET_PLAN to a persistence entity with a generated
 * TargetPlanKey. Each column is defined by annotations on its getter, and the matching setter
 * carries none. Every plan belongs to one company through the non-null COMPANY_NR. The join
 * metadata declares four child entities (red flags, analyses, competitors and persons) that point
 * back to the plan through TARGET_PLAN_NR. The database sequence supplies the key at insert, and
 * callers set the other values.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance means subtypes would share BSI_TARGET_PLAN and be told apart by the
 * integer DTYPE column, where this type writes 0, so a subtype needs another value. The index on
 * COMPANY_NR serves the company join and lookups of a company's plans. Each one-to-many join
 * matches this row's TARGET_PLAN_NR against the same-named column in the child table.
 */
@Table(name = "BSI_TARGET_PLAN")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_TARGET_PLANX1", columnNames = "COMPANY_NR")
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "COMPANY_NR", property = "joinCompany", toColumn = "COMPANY_NR", toEntity = IBsiCompany.class)
  }
  ,
  oneToMany = {
    @MetaOneToMany(fromColumn = "TARGET_PLAN_NR", property = "joinTargetPlanRedFlags", toColumn = "TARGET_PLAN_NR", toEntity = IBsiTargetPlanRedFlag.class),
    @MetaOneToMany(fromColumn = "TARGET_PLAN_NR", property = "joinTargetPlanAnalysises", toColumn = "TARGET_PLAN_NR", toEntity = IBsiTargetPlanAnalysis.class),
    @MetaOneToMany(fromColumn = "TARGET_PLAN_NR", property = "joinTargetPlanCompetitors", toColumn = "TARGET_PLAN_NR", toEntity = IBsiTargetPlanCompetitor.class),
    @MetaOneToMany(fromColumn = "TARGET_PLAN_NR", property = "joinTargetPlanPersons", toColumn = "TARGET_PLAN_NR", toEntity = IBsiTargetPlanPerson.class)
  }
  )
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTargetPlan extends IPersistenceEntity<TargetPlanKey> {

  // Generated at insert from the sequence BSI_SEQ, starting at 1000000000 and stepping by 1, so a
  // freshly created sequence hands out 1000000000, then 1000000001, and so on.
  // IBsiTargetPlanRedFlag names the same sequence, so plans and red flags draw from one numbering.
  @Id
  @Column(name = "TARGET_PLAN_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
    @Parameter(name = "initial_value", value = "1000000000"),
    @Parameter(name = "increment_size", value = "1")
  }
  )
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  TargetPlanKey getKey();

  void setKey(TargetPlanKey key);

  void setVersionId(long versionId);

  // A primitive long cannot be null, which matches nullable = false; setVersionId above has no
  // mapping of its own and relies on this one.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Required, so a plan cannot be stored without its owning company; the joinCompany relation and
  // the BSI_TARGET_PLANX1 index both use this column.
  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  // Optional and capped at 250 characters.
  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  void setDisplayName(String displayName);

  // TemporalType.DATE keeps only the calendar date, so any time of day in the Date given to
  // setEvtStart is dropped on save; EVT_END below behaves the same way.
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  Date getEvtStart();

  void setEvtStart(Date evtStart);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // Required, and converted through the Hibernate custom type named in @Type rather than by a
  // plain column mapping.
  @Column(name = "MATRIX_UID", nullable = false)
  @Type(type = "Uid_395120")
  Uid getMatrixUid();

  void setMatrixUid(Uid matrixUid);

  // Large text that is requested lazily, so loading a plan need not read it; it is also marked for
  // full-text search.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);
}
