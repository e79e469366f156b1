/*
 * Maps one campaign row of BSI_CAMPAIGN as a JPA entity, the base type of a single-table hierarchy
 * told apart by the integer DTYPE column, with this class written as 0. Every property is kept in
 * the base class's property store under a string name that matches the constants in BsiCampaign_,
 * so getters and setters only read and write that store. Private join accessors let query paths
 * run from a campaign to its actions, attribute list rows, person and user. The transient
 * getBsiPerson and getBsiUser load those related rows on demand from the stored user key.
 */
package com.drasavo.crm.server.core.marketing.campaign;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.List;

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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_CAMPAIGN")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CAMPAIGNX1", columnNames = {"USER_NR"}),
    @DatabaseIndex(name = "BSI_CAMPAIGNX2", columnNames = {"STATUS_UID"}) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("0")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
public class BsiCampaign extends AbstractPersistenceEntityWithSingleKey<CampaignKey> implements IBsiCampaign {

  private static final long serialVersionUID = 1L;

  // Presets the partition to the master partition so a new campaign already carries the non-null
  // PARTITION_UID before it is saved, the same value the MetaDefaultValue on getPartitionUid
  // declares.
  public BsiCampaign() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // Keys come from the BSI_SEQ sequence through the custom domain key generator, starting at
  // 1000000000 and rising by 1, so the first generated campaign number is 1000000000 and the next
  // is 1000000001.
  @Override
  @Id
  @Column(name = "CAMPAIGN_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1") })
  public CampaignKey getKey() {
    // The "key" name must equal the one used in setKey and in BsiCampaign_.key, or the value lands
    // in a different slot of the property store.
    return (CampaignKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CampaignKey key) {
    setPropertyImpl("key", key);
  }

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

  // PARTITION_UID and STATUS_UID are both non-null columns, but only the partition gets a value
  // from the constructor, so callers must set a status before saving.
  @Override
  @Type(
      type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(
      java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID",
      sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Type(
      type = "Uid_100878")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Override
  @Column(name = "TEXT", length = 250)
  public String getText() {
    return (String) getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    setPropertyImpl("text", text);
  }

  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // Until setVersionId has run the store holds null, and this returns 0 instead of failing on
    // unboxing; setVersionId autoboxes to Long, which is why the cast holds.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Joins actions on the same CAMPAIGN_NR; insertable and updatable are false, so this mapping
  // never writes the column and serves only as a path in queries.
  @ForeignKey(name = "none")
  @OneToMany(fetch = FetchType.LAZY)
  @JoinColumn(name = "CAMPAIGN_NR", referencedColumnName = "CAMPAIGN_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private List<BsiAction> getJoinActions() {
    // this is a fake getter for path traversions in JPA only
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinActions(List<BsiAction> joinActions) {
    // this is a fake setter for path traversions in JPA only
  }

  // Attribute list rows point back to a campaign through their ITEM_NR, which is why the join
  // column here is ITEM_NR matched against CAMPAIGN_NR.
  @ForeignKey(name = "none")
  @OneToMany(fetch = FetchType.LAZY)
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "CAMPAIGN_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private List<BsiCampaignList> getJoinCampaignLists() {
    // this is a fake getter for path traversions in JPA only
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCampaignLists(List<BsiCampaignList> joinCampaignLists) {
    // this is a fake setter for path traversions in JPA only
  }

  // Returns null for an unset user key and otherwise converts it with toPersonKey, since the same
  // USER_NR value is used as a person number, as the PERSON_NR join below shows.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinPerson() {
    // this is a fake getter for path traversions in JPA only
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
    // this is a fake setter for path traversions in JPA only
  }

  // Unlike getBsiPerson, the user key is passed to the lookup unchanged, because USER_NR joins
  // directly to the user's own USER_NR.
  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiUser getJoinUser() {
    // this is a fake getter for path traversions in JPA only
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser joinUser) {
    // this is a fake setter for path traversions in JPA only
  }
}
