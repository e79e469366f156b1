/*
 * Maps category rows of the BSI_CATEGORY table, each holding a generated key, a version, a name,
 * an owning user and a creation time. Meta joins link USER_NR to person and user entities, and
 * CATEGORY_NR to category item and category user rows. Single-table inheritance uses an integer
 * DTYPE column, and this type takes the value 0.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Both many-to-one joins start from USER_NR: one matches a person's PERSON_NR and the other a
 * user's USER_NR.
 */
@Table(name = "BSI_CATEGORY")
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(
            fromColumn = "USER_NR",
            toEntity = IBsiPerson.class,
            toColumn = "PERSON_NR",
            property = "joinPerson",
            requiresReverseJoin = false),
        @MetaManyToOne(
            fromColumn = "USER_NR",
            toEntity = IBsiUser.class,
            toColumn = "USER_NR",
            property = "joinUser",
            requiresReverseJoin = false),
    },
    oneToMany = {
        @MetaOneToMany(
            fromColumn = "CATEGORY_NR",
            toEntity = IBsiCategoryItem.class,
            toColumn = "CATEGORY_NR",
            property = "joinCategoryItems"),
        @MetaOneToMany(
            fromColumn = "CATEGORY_NR",
            toEntity = IBsiCategoryUser.class,
            toColumn = "CATEGORY_NR",
            property = "joinCategoryUsers")
    }
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCategory extends IPersistenceEntity<CategoryKey> {

  // Each new category key is drawn from the BSI_SEQ sequence through the domain key generator,
  // with initial value 1000000000 and increment 1.
  @Id
  @Column(name = "CATEGORY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  CategoryKey getKey();

  void setKey(CategoryKey key);

  void setVersionId(long versionId);

  // The version column is required and is paired with setVersionId above.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The NAME column holds at most 60 characters.
  @Column(name = "NAME", length = 60)
  String getName();

  void setName(String name);

  // The owning user is required, and it is the source column of both user and person joins.
  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userId);

  // Stored as a full timestamp rather than a date only.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);
}
