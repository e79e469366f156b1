/*
 * Maps one step of a case frame to a row of the BSI_CASE_FRAME_STEP table as a JPA entity contract
 * with paired getters and setters. Each step points at its case frame through CASE_FRAME_NR, and
 * ProcessFrameServerDomain uses that link to take both partition and row-level access from the
 * parent frame. Three user-number columns for creator, finisher and responsible user are each
 * joined to both the person table and the user table. Timestamps and the form state are the only
 * mapped columns left nullable here, and the form state is a lazily fetched XML lob.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameStepKey;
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
 * Each index covers one column used for joins or lookups: the frame link, the three user numbers,
 * the step and template uids, and the responsible team.
 */
@Table (name = "BSI_CASE_FRAME_STEP")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CASE_FRAME_STEPX1", columnNames = {
        "CASE_FRAME_NR"
    }),
    @DatabaseIndex(name = "BSI_CASE_FRAME_STEPX2", columnNames = {
        "CREATE_USER_NR"
    }),
    @DatabaseIndex(name = "BSI_CASE_FRAME_STEPX3", columnNames = {
        "END_USER_NR"
    }),
    @DatabaseIndex(name = "BSI_CASE_FRAME_STEPX4", columnNames = {
        "STEP_UID"
    }),
    @DatabaseIndex(name = "BSI_CASE_FRAME_STEPX5", columnNames = {
        "STEP_TEMPLATE_UID"
    }),
    @DatabaseIndex(name = "BSI_CASE_FRAME_STEPX6", columnNames = {
        "RESPONSIBLE_USER_NR"
    }),
    @DatabaseIndex(name = "BSI_CASE_FRAME_STEPX7", columnNames = {
        "RESPONSIBLE_TEAM_UID"
    })
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "CASE_FRAME_NR", toEntity = IBsiCaseFrame.class, toColumn = "CASE_FRAME_NR", property = "joinCaseFrame"),
    @MetaManyToOne(fromColumn = "CREATE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinCreatePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CREATE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinCreateUser", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "END_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinEndPerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "END_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinEndUser", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "RESPONSIBLE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinResponsiblePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "RESPONSIBLE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinResponsibleUser", requiresReverseJoin = false)
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCaseFrameStep extends IPersistenceEntity<CaseFrameStepKey> {

  // Keys come from the BSI_SEQ sequence through the domain key generator, starting at 1000000000
  // and rising by 1 per row.
  @Id
  @Column (name = "CASE_FRAME_STEP_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ")
      , 
      @Parameter(name = "initial_value", value = "1000000000")
      , 
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CaseFrameStepKey getKey();

  public void setKey(CaseFrameStepKey value);

  // The version id is a primitive long in a non-null column, so a step always carries a version
  // value.
  public void setVersionId(long value);

  @Column (name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This non-null link to the owning case frame is the property the domain registers for
  // partitioning and row-level checks on steps.
  @Column (name = "CASE_FRAME_NR", nullable = false)
  public CaseFrameKey getCaseFrameKey();

  public void setCaseFrameKey(CaseFrameKey value);

  // The named Hibernate type decides how this Uid is stored; each Uid column below names its own
  // type.
  @Type(type = "Uid_106268")
  @Column (name = "STEP_TEMPLATE_UID", nullable = false)
  public Uid getStepTemplateUid();

  public void setStepTemplateUid(Uid value);

  @Column (name = "CREATE_USER_NR", nullable = false)
  public UserKey getCreateUserKey();

  public void setCreateUserKey(UserKey value);

  @Column (name = "END_USER_NR", nullable = false)
  public UserKey getEndUserKey();

  public void setEndUserKey(UserKey value);

  @Type(type = "Uid_106269")
  @Column (name = "STEP_UID", nullable = false)
  public Uid getStepUid();

  public void setStepUid(Uid value);

  // Unlike the responsible user and team columns, RESPONSIBLE_UID has no index of its own.
  @Type(type = "Uid_71401")
  @Column (name = "RESPONSIBLE_UID", nullable = false)
  public Uid getResponsibleUid();

  public void setResponsibleUid(Uid value);

  @Column (name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey();

  public void setResponsibleUserKey(UserKey value);

  @Type(type = "Uid_109730")
  @Column (name = "RESPONSIBLE_TEAM_UID", nullable = false)
  public Uid getResponsibleTeamUid();

  public void setResponsibleTeamUid(Uid value);

  @Type(type = "Uid_109485")
  @Column (name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  public Uid getResponsibleTeamRoleUid();

  public void setResponsibleTeamRoleUid(Uid value);

  // The column allows 19 digits, but the property is a Java int, so only values in int range pass
  // through it.
  @Column (name = "SORT_CODE", scale = 0, precision = 19)
  public int getSortCode();

  public void setSortCode(int value);

  // The three timestamps carry no nullable flag, so a step can exist before it has been started or
  // ended.
  @Column (name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate();

  public void setEvtCreate(Date value);

  @Column (name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart();

  public void setEvtStart(Date value);

  @Column (name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd();

  public void setEvtEnd(Date value);

  // Form state is kept as XML bytes in a lob of up to 2000000000 in length and is marked lazy so
  // that loading a step need not read it.
  @Column (name = "FORM_STATE_XML", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent (contentType = ColumnContentType.XML_DOCUMENT)
  public byte[] getFormStateXml();

  public void setFormStateXml(byte[] value);

}
