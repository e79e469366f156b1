/*
 * Maps one BSI_ACTION_RECIPIENT row: a recipient of an action, with its person, company, address,
 * item, role, status, quantity, change user and change time. Values are kept in the base class
 * property map under their property names. For each stored key, a transient getter loads the
 * related entity on demand, and a private read-only join accessor declares the same column as an
 * association that queries can traverse. The static find method selects rows by action and item
 * key, matching the find meta-finder declared on the class.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collections;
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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The indexes back lookups by item (type and key together), by person, by company and by action.
 * Single-table inheritance stores subclasses in this table, told apart by DTYPE, where this class
 * writes 0.
 */
@Table(name = "BSI_ACTION_RECIPIENT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_ACTION_RECIPIENTX1", columnNames = {"ITEM_TYPE_ID", "ITEM_KEY0_NR"}),
    @DatabaseIndex(name = "BSI_ACTION_RECIPIENTX2", columnNames = {"PERSON_NR"}),
    @DatabaseIndex(name = "BSI_ACTION_RECIPIENTX3", columnNames = {"COMPANY_NR"}),
    @DatabaseIndex(name = "BSI_ACTION_RECIPIENTX4", columnNames = {"ACTION_NR"})
})
@MetaFinders({
    // Declares a finder over actionKey and itemKey; the static find method below takes the same
    // two filters in the same order.
    @MetaFinder(name = "find", propertyNames = {"actionKey", "itemKey"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiActionRecipient extends AbstractPersistenceEntityWithSingleKey<ActionRecipientKey> implements IBsiActionRecipient {
  private static final long serialVersionUID = 1L;

  // Keys are drawn from the same BSI_SEQ sequence as BsiActionAddressing, starting at 1000000000
  // and rising by one per row.
  @Override
  @Id
  @Column(name = "ACTION_RECIPIENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ActionRecipientKey getKey() {
    return (ActionRecipientKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ActionRecipientKey value) {
    setPropertyImpl("key", value);
  }

  @Override
  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(ActionKey value) {
    setPropertyImpl("actionKey", value);
  }

  @Override
  @Column(name = "ADDRESS_NR", nullable = false)
  public AddressKey getAddressKey() {
    return (AddressKey) getPropertyImpl("addressKey");
  }

  @Override
  public void setAddressKey(AddressKey value) {
    setPropertyImpl("addressKey", value);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey value) {
    setPropertyImpl("changeUserKey", value);
  }

  @Override
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey value) {
    setPropertyImpl("companyKey", value);
  }

  // The change time is stored as a full timestamp and, like quantity, may be null.
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date value) {
    setPropertyImpl("evtChange", value);
  }

  // One item key spans two columns: the DynamicDomainRootKey type maps its typeId to ITEM_TYPE_ID
  // and its key0 to ITEM_KEY0_NR. This lets items of different kinds share the same pair of
  // columns.
  @Override
  @Columns(
      columns = {
          @Column(name = "ITEM_TYPE_ID", nullable = false),
          @Column(name = "ITEM_KEY0_NR", nullable = false)
      })
  @ColumnPropertyNames({
      "typeId",
      "key0"
  })
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey value) {
    setPropertyImpl("itemKey", value);
  }

  @Override
  @Column(name = "PERSON_NR", nullable = false)
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl("personKey");
  }

  @Override
  public void setPersonKey(PersonKey value) {
    setPropertyImpl("personKey", value);
  }

  @Override
  @Column(name = "QUANTITY", precision = 19, scale = 0)
  public Integer getQuantity() {
    return (Integer) getPropertyImpl("quantity");
  }

  @Override
  public void setQuantity(Integer value) {
    setPropertyImpl("quantity", value);
  }

  // Role and status are Uid values, each converted by its own named Hibernate type.
  @Override
  @Type(type = "Uid_71073")
  @Column(name = "ROLE_UID", nullable = false)
  public Uid getRoleUid() {
    return (Uid) getPropertyImpl("roleUid");
  }

  @Override
  public void setRoleUid(Uid value) {
    setPropertyImpl("roleUid", value);
  }

  @Override
  @Type(type = "Uid_315463")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid value) {
    setPropertyImpl("statusUid", value);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // Returns 0 while unset, instead of failing while unboxing a null Long.
    Long value = (Long) getPropertyImpl("versionId");
    return value == null ? 0L : value;
  }

  @Override
  public void setVersionId(long value) {
    setPropertyImpl("versionId", value);
  }

  // Not persisted: each call looks the action up anew from the current key and returns null when
  // no key is set. The other transient getters below follow the same pattern.
  @Transient
  public BsiAction getBsiAction() {
    if (getActionKey() == null) {
      return null;
    }
    return JPA.get(BsiAction.class, getActionKey());
  }

  // Maps ACTION_NR as a read-only association: the column is written only through actionKey, and
  // the getter returns null, so Java code uses getBsiAction. The other join accessors work the
  // same way.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private BsiAction getJoinAction() {
    return null;
  }

  // Empty, so a value passed in by the persistence layer is dropped; every join setter below
  // behaves the same.
  @SuppressWarnings("unused")
  private void setJoinAction(BsiAction joinAction) {
  }

  @Transient
  public BsiAddress getBsiAddress() {
    if (getAddressKey() == null) {
      return null;
    }
    return JPA.get(BsiAddress.class, getAddressKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ADDRESS_NR", referencedColumnName = "ADDRESS_NR", insertable = false, updatable = false)
  private BsiAddress getJoinAddress() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinAddress(BsiAddress joinAddress) {
  }

  // The change user key is turned into a person key with toPersonKey before the lookup, because
  // BsiPerson is fetched by a PersonKey.
  @Transient
  public BsiPerson getBsiChangePerson() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // CHANGE_USER_NR is joined here against PERSON_NR and further below against USER_NR, so the same
  // column reaches both the person record and the user record.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  // Looks the user up by the change user key directly, with no conversion.
  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinCompany() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCompany(BsiCompany joinCompany) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // A lazy one-to-many over ACTION_RECIPIENT_NR to this recipient's history rows; like the others,
  // it is read-only and only declares the association.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_RECIPIENT_NR", referencedColumnName = "ACTION_RECIPIENT_NR", insertable = false, updatable = false)
  private List<BsiActionRecipientHistory> getJoinActionRecipientHistories() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinActionRecipientHistories(List<BsiActionRecipientHistory> bsiActionRecipientHistories) {
  }

  // Each non-null filter adds one equality condition on its property, with the value bound as a
  // parameter instead of written into the query text; a null filter adds nothing.
  public static List<BsiActionRecipient> find(ActionKey actionKeyFilter, IDomainRootKey itemKeyFilter) {
    // Collects the bound values; the same object supplies them when it is applied to the query at
    // the end.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiActionRecipient.class.getSimpleName()).toContribution();
    if (actionKeyFilter != null) {
      contrib.where(QL.eq("actionKey", binds.setActionKey(actionKeyFilter)));
    }
    if (itemKeyFilter != null) {
      contrib.where(QL.eq("itemKey", binds.setDomainKey(itemKeyFilter)));
    }
    // With both filters null there are no where parts, and an empty immutable list is returned
    // instead of every recipient. For example, find(null, null) returns at once, while find(a,
    // null) runs one condition on actionKey.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The SQL92 query is typed to BsiActionRecipient, so list() yields entities; the binds are
    // applied before listing so that every placeholder has its value.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiActionRecipient.class, contrib.toString())).list();
  }
}
