/*
 * Declares the contract that BsiParameterPartition implements, with the same table, composite key
 * and column annotations. Beyond the mapping it records metadata: a many-to-one join from
 * PARAMETER_NO to IBsiParameter exposed as the joinParameter property, and a finder named find
 * over the parameter key and partition Uid. The two key parts have getters only, since their
 * values are read from the composite key.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterPartitionKey;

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
 * The join and finder name their properties through BsiParameterPartition_ constants, so this
 * metadata and the entity's accessors refer to the same names.
 */
@Table(name = "BSI_PARAMETER_PARTITION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "PARAMETER_NO", toEntity = IBsiParameter.class, toColumn = "PARAMETER_NO", property = BsiParameterPartition_.joinParameter, requiresReverseJoin = false)
    }
)
@MetaFinders(
    @MetaFinder(
        name = "find",
        propertyNames = {
            BsiParameterPartition_.parameterKey,
            BsiParameterPartition_.partitionUid
        }
    )
)
public interface IBsiParameterPartition extends IPersistenceEntity<ParameterPartitionKey> {

  /**
   * @param compositeKey
   * @see org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey#setCompositeKey(E)
   */
  void setCompositeKey(ParameterPartitionKey compositeKey);

  /**
   * @return
   * @see org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey#getCompositeKey()
   */
  @Id
  @Columns(
      columns = {
          @Column(name = "PARAMETER_NO", nullable = false, length = 60),
          @Column(name = "PARTITION_UID", nullable = false)
      }
  )
  ParameterPartitionKey getCompositeKey();

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);

  // PARAMETER_NO is also part of the composite key; marking this mapping neither insertable nor
  // updatable keeps the column from being written twice.
  @Column(name = "PARAMETER_NO", nullable = false, length = 60, insertable = false, updatable = false)
  ParameterKey getParameterKey();

  // PARTITION_UID is likewise read-only here and uses the Hibernate type named in @Type.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  Uid getPartitionUid();

  @Column(name = "VALUE_DECIMAL")
  BigDecimal getValueDecimal();

  void setValueDecimal(BigDecimal valueDecimal);

  // String values are limited to 250 characters by the column length.
  @Column(name = "VALUE_STRING", length = 250)
  String getValueString();

  void setValueString(String valueString);

  @Column(name = "VALUE_INTEGER", precision = 19, scale = 0)
  Long getValueInteger();

  void setValueInteger(Long valueInteger);
}
