/*
 * Maps a red flag raised on a target plan, one row per flag in BSI_TARGET_PLAN_RED_FLAG with its
 * own generated key. Unlike the other plan children, the plan number is an ordinary writable
 * column, so a flag is attached to its plan by setTargetPlanKey. The index on that column serves
 * the plan's one-to-many join. Each flag carries a required attribute, role and analysis Uid and a
 * user number, plus optional dates, title and text.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * USER_NR is joined twice: to IBsiUser by USER_NR and to IBsiPerson by PERSON_NR. The person join
 * therefore only finds a row when the stored user number equals a person number.
 */
@Table(name = "BSI_TARGET_PLAN_RED_FLAG")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_TARGET_PLAN_RED_FLAGX1", columnNames = "TARGET_PLAN_NR")
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "USER_NR", property = "joinPerson", toColumn = "PERSON_NR", toEntity = IBsiPerson.class, requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "USER_NR", property = "joinUser", toColumn = "USER_NR", toEntity = IBsiUser.class, requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "TARGET_PLAN_NR", property = "joinTargetPlan", toColumn = "TARGET_PLAN_NR", toEntity = IBsiTargetPlan.class)
  }
  ,
  oneToMany = {
  }
  )
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTargetPlanRedFlag extends IPersistenceEntity<TargetPlanRedFlagKey> {

  // Drawn from BSI_SEQ with the same settings as the plan key, so flags and plans share one
  // numbering; a fresh sequence starts at 1000000000.
  @Id
  @Column(name = "TARGET_PLAN_RED_FLAG_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
    @Parameter(name = "initial_value", value = "1000000000"),
    @Parameter(name = "increment_size", value = "1")
  }
  )
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  TargetPlanRedFlagKey getKey();

  void setKey(TargetPlanRedFlagKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Required, but not part of any composite key, so setTargetPlanKey can move an existing flag to
  // another plan.
  @Column(name = "TARGET_PLAN_NR", nullable = false)
  TargetPlanKey getTargetPlanKey();

  void setTargetPlanKey(TargetPlanKey targetPlanKey);

  // Required, and converted through the Hibernate custom type named in @Type.
  @Column(name = "ATTRIBUTE_UID", nullable = false)
  @Type(type = "Uid_395225")
  Uid getAttributeUid();

  void setAttributeUid(Uid attributeUid);

  // Required, so it must be set before saving; this one column feeds both the user join and the
  // person join.
  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  // Holds at most 60 characters, compared with 250 for the plan's display name.
  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);

  // TIMESTAMP keeps both the date and the time of creation, while EVT_DUE and EVT_END below store
  // only the date.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  @Column(name = "EVT_DUE")
  @Temporal(TemporalType.DATE)
  Date getEvtDue();

  void setEvtDue(Date evtDue);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // Large text that is requested lazily and marked for full-text search.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  // Required, and mapped with the same custom type name as the role in IBsiTargetPlanPerson's key.
  @Column(name = "ROLE_UID", nullable = false)
  @Type(type = "Uid_395124")
  Uid getRoleUid();

  void setRoleUid(Uid roleUid);

  // Required, and uses the same type name as the analysis Uid in IBsiTargetPlanAnalysis's key,
  // though no join to that entity is declared here.
  @Column(name = "ANALYSIS_UID", nullable = false)
  @Type(type = "Uid_395121")
  Uid getAnalysisUid();

  void setAnalysisUid(Uid analysisUid);
}
