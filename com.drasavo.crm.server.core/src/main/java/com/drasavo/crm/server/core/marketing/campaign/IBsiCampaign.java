/*
 * Maps campaign rows in BSI_CAMPAIGN as a JPA entity interface, using single-table inheritance
 * with an integer DTYPE discriminator where 0 marks the base campaign. The metadata joins link a
 * campaign to its actions and campaign lists, and link USER_NR to both a person and a user. The
 * partition and responsible-user columns feed the row-level constraint in CampaignServerDomain.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.marketing.action.IBsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * USER_NR is joined to two entities: the person by PERSON_NR and the user by USER_NR. Campaign
 * lists point back to a campaign through their ITEM_NR column.
 */
@Table(name = "BSI_CAMPAIGN")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_CAMPAIGNX1", columnNames = { "USER_NR" }), @DatabaseIndex(name = "BSI_CAMPAIGNX2", columnNames = { "STATUS_UID" }) })
@MetaJoins(
    oneToMany = { @MetaOneToMany(fromColumn = "CAMPAIGN_NR", toEntity = IBsiAction.class, toColumn = "CAMPAIGN_NR", property = "joinActions"),
        @MetaOneToMany(fromColumn = "CAMPAIGN_NR", toEntity = IBsiCampaignList.class, toColumn = "ITEM_NR", property = "joinCampaignLists") },
    manyToOne = { @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
        @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false) }
)
public interface IBsiCampaign extends IPersistenceEntity<CampaignKey> {

  // Keys come from the DomainKeySequenceGenerator reading sequence BSI_SEQ with increment size 1,
  // so each new campaign takes the next sequence value instead of a caller-supplied key.
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @Column(name = "CAMPAIGN_NR", nullable = false)
  CampaignKey getKey();

  void setKey(CampaignKey key);

  /** Version for optimistic row lock. */
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);

  /** Niederlassung oder Mandant. */
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  // Limited to 60 characters by the column mapping.
  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);

  // Required, and indexed by BSI_CAMPAIGNX2 for lookups by status.
  @Type(type = "Uid_100878")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  /** Benutzer der für die Kampagne verantwortlich ist. */
  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  // Stored as a SQL DATE, so any time of day on the Date is not kept; the same holds for EVT_END.
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  Date getEvtStart();

  void setEvtStart(Date evtStart);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // Free text limited to 250 characters.
  @Column(name = "TEXT", length = 250)
  String getText();

  void setText(String text);

}
