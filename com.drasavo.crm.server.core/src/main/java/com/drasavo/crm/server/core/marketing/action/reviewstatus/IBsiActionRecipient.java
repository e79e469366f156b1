/*
 * Maps one row of BSI_ACTION_RECIPIENT as a persistence entity: the recipient of a marketing
 * action. Each row is tied to an action, a person, a company, an address and a generic item key,
 * and holds a role, a status, an optional quantity and the user who changed it last. The Meta
 * annotations describe joins and a finder for the persistence framework. MetaEntity names
 * AbstractPersistenceEntityWithSingleKey, JPA and CoreBinds as the classes the entity is built
 * with. IBsiActionRecipientHistory rows point back here through ACTION_RECIPIENT_NR.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.IBsiAddress;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.marketing.action.IBsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.person.PersonKey;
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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Index X1 covers the two columns behind getItemKey, so the finder on actionKey plus itemKey can
 * use it alongside X4 on ACTION_NR. Single-table inheritance keeps any subtypes in this same
 * table, told apart by the integer DTYPE column, where plain recipients carry 0. CHANGE_USER_NR is
 * joined twice, once to a person's PERSON_NR and once to a user's USER_NR, so the same number is
 * looked up in both tables.
 */
@Table(name = "BSI_ACTION_RECIPIENT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_ACTION_RECIPIENTX1", columnNames = {
        "ITEM_TYPE_ID",
        "ITEM_KEY0_NR"
    }),
    @DatabaseIndex(name = "BSI_ACTION_RECIPIENTX2", columnNames = {
        "PERSON_NR"
    }),
    @DatabaseIndex(name = "BSI_ACTION_RECIPIENTX3", columnNames = {
        "COMPANY_NR"
    }),
    @DatabaseIndex(name = "BSI_ACTION_RECIPIENTX4", columnNames = {
        "ACTION_NR"
    })
})
@MetaJoins(
    oneToMany = {
        @MetaOneToMany(fromColumn = "ACTION_RECIPIENT_NR", toEntity = IBsiActionRecipientHistory.class, toColumn = "ACTION_RECIPIENT_NR", property = "joinActionRecipientHistories")
    },
    manyToOne = {
        @MetaManyToOne(fromColumn = "ACTION_NR", toEntity = IBsiAction.class, toColumn = "ACTION_NR", property = "joinAction"),
        @MetaManyToOne(fromColumn = "COMPANY_NR", requiresReverseJoin = false, toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany"),
        @MetaManyToOne(fromColumn = "ADDRESS_NR", requiresReverseJoin = false, toEntity = IBsiAddress.class, toColumn = "ADDRESS_NR", property = "joinAddress"),
        @MetaManyToOne(fromColumn = "CHANGE_USER_NR", requiresReverseJoin = false, toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson"),
        @MetaManyToOne(fromColumn = "CHANGE_USER_NR", requiresReverseJoin = false, toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser"),
        @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson")
    }
)
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {
        "actionKey",
        "itemKey"
    })
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiActionRecipient extends IPersistenceEntity<ActionRecipientKey> {

  // Keys come from the database sequence BSI_SEQ through DomainKeySequenceGenerator, starting at
  // 1000000000 and stepping by 1. IBsiActionRecipientHistory names the same sequence, so keys of
  // both tables are drawn from one series of numbers.
  @Id
  @Column(name = "ACTION_RECIPIENT_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  ActionRecipientKey getKey();

  void setKey(ActionRecipientKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Every recipient must belong to an action; ACTION_NR is indexed and joined to IBsiAction as
  // joinAction.
  @Column(name = "ACTION_NR", nullable = false)
  ActionKey getActionKey();

  void setActionKey(ActionKey actionKey);

  @Column(name = "PERSON_NR", nullable = false)
  PersonKey getPersonKey();

  void setPersonKey(PersonKey personKey);

  @Column(name = "ADDRESS_NR", nullable = false)
  AddressKey getAddressKey();

  void setAddressKey(AddressKey addressKey);

  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  // Role and status are code values mapped through named Hibernate types. The status type matches
  // STATUS_UID of IBsiActionRecipientHistory, so a status can be copied between the two entities
  // unchanged.
  @Column(name = "ROLE_UID", nullable = false)
  @Type(type = "Uid_71073")
  Uid getRoleUid();

  void setRoleUid(Uid roleUid);

  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_315463")
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // Quantity is the only nullable numeric column here. It is declared with precision 19 and scale
  // 0 yet exposed as Integer, so values must stay within the int range.
  @Column(name = "QUANTITY", scale = 0, precision = 19)
  Integer getQuantity();

  void setQuantity(Integer quantity);

  // The last changing user is mandatory, while its timestamp EVT_CHANGE below may be null and
  // keeps both date and time.
  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  void setChangeUserKey(UserKey changeUserKey);

  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();

  void setEvtChange(Date evtChange);

  // The item key is one IDomainRootKey spread over two non-null columns: ITEM_TYPE_ID fills the
  // key's typeId property and ITEM_KEY0_NR its key0. The DynamicDomainRootKey type rebuilds the
  // concrete key from them.
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({
      "typeId",
      "key0"
  })
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getItemKey();

  void setItemKey(IDomainRootKey key);

}
