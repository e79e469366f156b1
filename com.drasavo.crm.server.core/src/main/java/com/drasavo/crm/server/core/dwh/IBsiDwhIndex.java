/*
 * Declares the persistence entity for table BSI_DWH_INDEX, which holds one row per combination of
 * index uid, user, timestamp and object id. Its identity is the composite DwhIndexKey, spread over
 * the four columns DWH_INDEX_UID, USER_NR, TS and OBJECT_ID. The separate getters for these same
 * columns are marked neither insertable nor updatable, so the key parts are written only through
 * setCompositeKey and are read back one by one. The remaining state is a version id, a display
 * name of up to 250 characters, and nullable actual and target values held as BigDecimal.
 */
package com.drasavo.crm.server.core.dwh;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.dwh.DwhIndexKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The class-level annotations give each key column its own database index. They join USER_NR to
 * IBsiPerson's PERSON_NR as joinPerson and to IBsiUser's USER_NR as joinUser, and they declare a
 * finder named find over the four key properties. Single-table inheritance with an integer DTYPE
 * discriminator lets subtypes share this table, and this type is stored as 0. TS is declared with
 * precision 19 and scale 0, which gives enough digits for any long value.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Table(name = "BSI_DWH_INDEX")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_DWH_INDEXX1", columnNames = "USER_NR"),
    @DatabaseIndex(name = "BSI_DWH_INDEXX2", columnNames = "DWH_INDEX_UID"),
    @DatabaseIndex(name = "BSI_DWH_INDEXX3", columnNames = "TS"),
    @DatabaseIndex(name = "BSI_DWH_INDEXX4", columnNames = "OBJECT_ID")
})

@MetaJoins(
    manyToOne = {
        @MetaManyToOne(property = "joinPerson", toColumn = "PERSON_NR" ,fromColumn = "USER_NR", toEntity = IBsiPerson.class),
        @MetaManyToOne(property = "joinUser", toColumn = "USER_NR" ,fromColumn = "USER_NR", toEntity = IBsiUser.class)},
    oneToMany = {})
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {"dwhIndexUid", "userKey", "ts", "objectId"}))

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")

public interface IBsiDwhIndex extends IPersistenceEntity<DwhIndexKey> {

  /**
   * @return Returns the composite key
   */
  @Id
  @Columns(columns = {
      @Column(name = "DWH_INDEX_UID", nullable = false),
      @Column(name = "USER_NR", nullable = false),
      @Column(name = "TS", nullable = false, precision = 19, scale = 0),
      @Column(name = "OBJECT_ID", nullable = false)})
  DwhIndexKey getCompositeKey();

  /**
   * @param compositeKey
   *          the composite key to set
   */
  void setCompositeKey(DwhIndexKey compositeKey);

  /**
   * @param versionId
   *          The version-id to set.
   */
  void setVersionId(long versionId);

  /**
   * @return Returns the version-id
   */
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /**
   * @return Returns dwhIndexUid
   */
  @Type(type = "Uid_105343")
  @javax.persistence.Column(name = "DWH_INDEX_UID", nullable = false, insertable = false, updatable = false)
  Uid getDwhIndexUid();

  /**
   * @return Returns userKey
   */
  @javax.persistence.Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  UserKey getUserKey();

  /**
   * @return Returns ts
   */
  @javax.persistence.Column(name = "TS", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  long getTs();

  /**
   * @return Returns objectId
   */
  @javax.persistence.Column(name = "OBJECT_ID", nullable = false, insertable = false, updatable = false)
  long getObjectId();

  /**
   * @return Returns displayName
   */
  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  /**
   * @param value
   *          value to set
   */
  void setDisplayName(String value);

  /**
   * @return Returns the actualValue
   */
  @Column(name = "ACTUAL_VALUE")
  BigDecimal getActualValue();

  /**
   * @param actualValue
   *          The actualValue to set.
   */
  void setActualValue(BigDecimal actualValue);

  /**
   * @return Returns the targetValue
   */
  @Column(name = "TARGET_VALUE")
  BigDecimal getTargetValue();

  /**
   * @param targetValue
   *          The targetValue to set.
   */
  void setTargetValue(BigDecimal targetValue);
}
