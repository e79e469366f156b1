/*
 * Maps one row of BSI_UC_STEP_DECISION as a JPA entity keyed by a single UID, holding a serialized
 * byte payload, a decision type key and a version number. Properties pass through getPropertyImpl
 * and setPropertyImpl under the names in BsiUcStepDecision_. Only the version getter turns an
 * unset value into 0, while the type key and payload return null.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessDecisionTypeKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

/**
 * Uses the integer DTYPE discriminator, and base rows carry 0.
 */
@Entity
@DiscriminatorValue("0")
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER
)
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE
)
@Table(name = "BSI_UC_STEP_DECISION")
public class BsiUcStepDecision extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcStepDecision {
  private static final long serialVersionUID = 1L;

  @Type(type = "Uid_45831")
  @Id
  @Column(name = "STEP_DECISION_UID", nullable = false)
  @Override
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }
  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Basic(fetch = FetchType.LAZY)
  @Lob
  @Column(name = "DATA", length = 2000000000)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getData() {
    // This is a lazily requested large-object payload marked as serialized data.
    return (byte[]) getPropertyImpl("data");
  }
  @Override
  public void setData(byte[] data) {
    setPropertyImpl("data", data);
  }

  @Override
  @Column(name = "DECISION_TYPE_NR", nullable = false)
  public ProcessDecisionTypeKey getDecisionTypeKey() {
    // The column is declared not nullable, but this getter still returns null until
    // setDecisionTypeKey is called.
    return (ProcessDecisionTypeKey) getPropertyImpl("decisionTypeKey");
  }
  @Override
  public void setDecisionTypeKey(ProcessDecisionTypeKey decisionTypeKey) {
    setPropertyImpl("decisionTypeKey", decisionTypeKey);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0, and the boxed Long from the setter matches this cast.
    Long value = (Long) getPropertyImpl("versionId");
    if (value != null) {
      return value;
    }
    return 0;
  }
  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

}
