/*
 * Maps the BSI_LEGAL_ENTITY_CHANNEL table, one row per legal entity and channel uid, keyed by a
 * three-column composite key, with audit columns for the changing user, the creation time and a
 * version. The channel uid and legal entity key getters derive their values from that key, while
 * the audit values are held through getPropertyImpl and setPropertyImpl. Two paths lead from the
 * change user number: getters that load the person or user through JPA.get, and null-returning
 * join mappings that only declare those joins for queries. The static find method works like the
 * advisor view's finder: optional filters, and an empty list when no filter is given.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.legalentity.LegalEntityChannelKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_LEGAL_ENTITY_CHANNEL")
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {"legalEntityKey", "channelUid"})
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiLegalEntityChannel extends AbstractPersistenceEntityWithCompositeKey<LegalEntityChannelKey> implements IBsiLegalEntityChannel {
  private static final long serialVersionUID = 1L;

  // The id is the pair of legal entity columns plus CHANNEL_UID; the getters below map the same
  // columns read-only, so only the composite key writes them.
  @Id
  @Columns(columns = {
 @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false, precision = 19, scale = 0), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false, precision = 19, scale = 0), @Column(name = "CHANNEL_UID", nullable = false, precision = 19, scale = 0)
  })
  @Override
  public LegalEntityChannelKey getCompositeKey() {
    return (LegalEntityChannelKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LegalEntityChannelKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * Access method for the property channelUid.
   */
  @Column(name = "CHANNEL_UID", nullable = false, insertable = false, updatable = false)
  @Type(type="Uid_71074") @Override
    public Uid getChannelUid() {
    // Null while no composite key is set; otherwise the channel uid is taken from the key.
    return (getCompositeKey() != null ? getCompositeKey().getChannelUid() : null);
  }

  // Stores nothing; the value comes from the composite key.
  private void setChannelUid(Uid channelUid) {
  }

  /**
   * Access method for the property legalEntityKey.
   */
  @Columns(columns = {
 @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Override
  @Type(type="DynamicDomainRootKey")
  public ILegalEntityKey getLegalEntityKey() {
    return (getCompositeKey() != null ? getCompositeKey().getLegalEntityKey() : null);
  }

  private void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
  }

  /**
   * Access method for the property changeUserKey.
   */
  @Column(name = "CHANGE_USER_NR", nullable = false)
  @Override
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  /**
   * Access method for the property evtCreate.
   */
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  /**
   * Access method for the property versionId.
   */
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // An unset version reads as 0 instead of failing when a null Long is unboxed.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiPerson getBsiChangePerson() {
    // Without a change user there is nothing to look up, so null is returned before toPersonKey is
    // called.
    if (getChangeUserKey() == null) {
      return null;
    }
    // The person is loaded under the person key derived from the change user key, which matches
    // the CHANGE_USER_NR to PERSON_NR join declared below.
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {
    // Always returns null; the annotations only declare a read-only many-to-one join from
    // CHANGE_USER_NR to PERSON_NR, which queries reach through the joinChangePerson meta name.
    return null;
  }

  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    // The change user key itself serves as the id for loading BsiUser.
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {
    // Like getJoinChangePerson, this returns null and only declares the join, here from
    // CHANGE_USER_NR to USER_NR.
    return null;
  }

  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  public static List<BsiLegalEntityChannel> find(ILegalEntityKey legalEntityKeyFilter, Uid channelUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiLegalEntityChannel_.TABLE).toContribution();
    if (legalEntityKeyFilter != null)
      contrib.where(QL.eq(BsiLegalEntityChannel_.legalEntityKey, binds.setDomainKey(legalEntityKeyFilter)));
    if (channelUidFilter != null)
      contrib.where(QL.eq(BsiLegalEntityChannel_.channelUid, binds.setUid(channelUidFilter)));
    // No filter means no where part, so the finder returns an empty list rather than every row.
    if (contrib.getWhereParts().isEmpty())
      return Collections.emptyList();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiLegalEntityChannel.class, contrib.toString())).list();
  }
}
