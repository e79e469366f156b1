/*
 * Persists a distributor row with a sequence-generated number, a display name, a required user
 * number and a version. Values are kept in the base class's property store under string names. The
 * one USER_NR column is used in two ways: getBsiUser loads the user directly, while getBsiPerson
 * converts the key with toPersonKey and loads a person. Matching join mappings to the user, the
 * person and the distributor's person rows exist only so that queries can join them; their getters
 * return null.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.communication.DistributorKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_DISTRIBUTOR")
@DatabaseIndexes(indexes= {
    @DatabaseIndex(name = "BSI_DISTRIBUTORX1", columnNames={"USER_NR"})
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiDistributor extends AbstractPersistenceEntityWithSingleKey<DistributorKey> implements IBsiDistributor {

  private static final long serialVersionUID = 1L;

  // The key comes from the DomainKeySequence generator, which is configured with sequence BSI_SEQ,
  // initial value 1000000000 and increment 1; those parameters are interpreted by that generator
  // class.
  @Override
  @Column(name = "DISTRIBUTOR_NR",nullable=false)
  @Id
  @GenericGenerator(
    name = "DomainKeySequence",
    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
    parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
    }
  )
  @GeneratedValue (generator = "DomainKeySequence", strategy=GenerationType.SEQUENCE)
  public DistributorKey getKey() {
    // The cast relies on setKey storing a DistributorKey under the same "key" name.
    return (DistributorKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(DistributorKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "DISPLAY_NAME",length=60)
  public String getDisplayName() {
    return (String)getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Column(name = "USER_NR",nullable=false)
  public UserKey getUserKey() {
    return (UserKey)getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Override
  @Column(name = "VERSION_ID",nullable=false)
  public long getVersionId() {
    Long value = (Long)getPropertyImpl("versionId");
    // An unset version reads as 0 instead of failing when a null Long is unboxed.
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Lazy one-to-many from this row's DISTRIBUTOR_NR to BsiDistributorPerson rows with the same
  // number; reading the getter from Java yields null.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name = "DISTRIBUTOR_NR",referencedColumnName="DISTRIBUTOR_NR",insertable=false,updatable=false)
  @SuppressWarnings("unused")
  private List<BsiDistributorPerson> getJoinDistributorPersons() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinDistributorPersons(List<BsiDistributorPerson> joinDistributorPersons) {
    // join mapping for queries only
  }

  // Unlike getBsiUser, this converts the user key with toPersonKey before the lookup; it returns
  // null when no user key is set and repeats the lookup on every call.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getUserKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
    }
  }

  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name = "USER_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
    // join mapping for queries only
  }

  // Looks up the user by the stored key as is, with no conversion, and returns null when no user
  // key has been set.
  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiUser.class, getUserKey());
    }
  }

  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name = "USER_NR",referencedColumnName="USER_NR",insertable=false,updatable=false)
  private BsiUser getJoinUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser joinUser) {
    // join mapping for queries only
  }
}
