/*
 * Maps the BSI_DUAL table as a Hibernate-immutable JPA entity whose single numeric DUMMY column
 * serves as its key, exposed through IBsiDual. Single-table inheritance with an integer DTYPE
 * discriminator gives this base class the value 0. The key lives by name in the inherited property
 * store.
 */
package com.drasavo.crm.server.core.common.utility;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithPrimitiveKey;
import org.hibernate.annotations.Immutable;

/**
 * persistence object DUAL
 * <p>
 * 
 * <pre>
 * CREATE TABLE BSI_DUAL (
 *   DUMMY number(1) not null
 * )
 * </pre>
 */
@Table(name = "BSI_DUAL")
@Immutable
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiDual extends AbstractPersistenceEntityWithPrimitiveKey implements IBsiDual {

  private static final long serialVersionUID = 1L;

  /**
   * JPA instantiates the entity through this public no-argument constructor.
   */
  public BsiDual() {
  }

  /**
   * DUMMY doubles as the identifier, and precision 1 with scale 0 allows a single digit. An unset
   * key reads as 0 instead of failing on unboxing.
   */
  @Override
  @Id

  @Column(name = "DUMMY", nullable = false, precision = 1, scale = 0)
  public long getKey() {
    Long value = (Long) getPropertyImpl("key");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setKey(long key) {
    // Boxes the primitive into the property store under the same name getKey reads.
    setPropertyImpl("key", key);
  }

}
