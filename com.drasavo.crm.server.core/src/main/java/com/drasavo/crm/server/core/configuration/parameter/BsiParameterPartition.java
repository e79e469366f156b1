/*
 * Maps a row of BSI_PARAMETER_PARTITION, which holds a decimal, integer or string value for one
 * pair of parameter key and partition Uid, with that pair as the composite primary key. Properties
 * go through the inherited property store under names from BsiParameterPartition_. Both key parts
 * are also mapped as read-only columns derived from the composite key, and the static find method
 * builds an SQL query filtered by either or both parts.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterPartitionKey;

import java.math.BigDecimal;
import java.util.Collections;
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
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * The finder named find declared here lists the same two properties that the static find method
 * filters on.
 */
@Entity
@Table(name = "BSI_PARAMETER_PARTITION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaFinders(
    @MetaFinder(
        name = "find",
        propertyNames = {
            BsiParameterPartition_.parameterKey,
            BsiParameterPartition_.partitionUid
        }
    )
)
public class BsiParameterPartition extends AbstractPersistenceEntityWithCompositeKey<ParameterPartitionKey> implements IBsiParameterPartition {
  private static final long serialVersionUID = 1L;

  @Override
  @Column(name = "VALUE_DECIMAL")
  public BigDecimal getValueDecimal() {
    return (BigDecimal) getPropertyImpl(BsiParameterPartition_.valueDecimal);
  }

  @Override
  public void setValueDecimal(BigDecimal valueDecimal) {
    setPropertyImpl(BsiParameterPartition_.valueDecimal, valueDecimal);
  }

  @Override
  @Column(name = "VALUE_STRING", length = 250)
  public String getValueString() {
    return (String) getPropertyImpl(BsiParameterPartition_.valueString);
  }

  @Override
  public void setValueString(String valueString) {
    setPropertyImpl(BsiParameterPartition_.valueString, valueString);
  }

  /**
   * @see org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey#getCompositeKey()
   */
  @Override
  @Id
  @Columns(
      columns = {
          @Column(name = "PARAMETER_NO", nullable = false, length = 60),
          @Column(name = "PARTITION_UID", nullable = false)
      }
  )
  public ParameterPartitionKey getCompositeKey() {
    // The composite key spans PARAMETER_NO and PARTITION_UID, and neither column may be null.
    return (ParameterPartitionKey) getPropertyImpl(BsiParameterPartition_.compositeKey);
  }

  /**
   * @see org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey#setCompositeKey(E)
   */
  @Override
  public void setCompositeKey(ParameterPartitionKey compositeKey) {
    setPropertyImpl(BsiParameterPartition_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "VALUE_INTEGER", precision = 19, scale = 0)
  public Long getValueInteger() {
    return (Long) getPropertyImpl(BsiParameterPartition_.valueInteger);
  }

  @Override
  public void setValueInteger(Long valueInteger) {
    setPropertyImpl(BsiParameterPartition_.valueInteger, valueInteger);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long val = (Long) getPropertyImpl(BsiParameterPartition_.versionId);
    return val != null ? val : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiParameterPartition_.versionId, versionId);
  }

  @Override
  @Column(name = "PARAMETER_NO", nullable = false, length = 60, insertable = false, updatable = false)
  public ParameterKey getParameterKey() {
    // Returns the first part of the composite key, or null while no composite key is set; the
    // column is neither inserted nor updated through this property, so PARAMETER_NO is written
    // only through the composite key.
    return getCompositeKey() != null ? getCompositeKey().getParameterKey() : null;
  }

  // This empty setter pairs with the getter for property access; it ignores its argument because
  // the value always comes from the composite key.
  private void setParameterKey(ParameterKey parameterKey) {
  }

  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPartitionUid() {
    // Returns the second part of the composite key, or null without one, mapped with the Hibernate
    // type named in @Type and likewise never written through this property.
    return getCompositeKey() != null ? getCompositeKey().getPartitionUid() : null;
  }

  // Ignores its argument for the same reason as setParameterKey.
  private void setPartitionUid(Uid partitionUid) {
  }

  @Transient
  public BsiParameter getBsiParameter() {
    // Without a parameter key there is nothing to look up, so this returns null rather than
    // calling JPA.get; @Transient keeps the method out of the column mapping.
    if (getParameterKey() == null) {
      return null;
    }
    return JPA.get(BsiParameter.class, getParameterKey());
  }

  // Declares a many-to-one join to BsiParameter over PARAMETER_NO, which gives queries the
  // joinParameter property.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PARAMETER_NO", referencedColumnName = "PARAMETER_NO", insertable = false, updatable = false)
  private BsiParameter getJoinParameter() {
    // The getter always returns null and its setter ignores its argument, so the join cannot be
    // walked in Java; getBsiParameter loads the parent row instead.
    return null;
  }

  private void setJoinParameter(BsiParameter joinParameter) {
  }

  // Each non-null filter adds one equality condition whose value is bound through CoreBinds rather
  // than pasted into the query text. If both filters are null the method returns an empty list
  // instead of every row; with only a key it matches all partitions of that key.
  public static List<BsiParameterPartition> find(ParameterKey parameterKeyFilter, Uid partitionUidFilter) { // NOSONAR
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiParameterPartition").toContribution();
    if (parameterKeyFilter != null) {
      contrib.where(QL.eq(BsiParameterPartition_.parameterKey, binds.setParameterKey(parameterKeyFilter)));
    }
    if (partitionUidFilter != null) {
      contrib.where(QL.eq(BsiParameterPartition_.partitionUid, binds.setUid(partitionUidFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The binds collected above are applied to the SQL92 query built from the contribution's text,
    // and the rows come back as BsiParameterPartition entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiParameterPartition.class, contrib.toString())).list();
  }
}
