/*
 * Maps one row of BSI_GLOBAL_IMPORT_FILTER as a JPA entity holding a generated key, a filter Uid,
 * an optional token of up to 60 characters and a version number. Each accessor reads or writes its
 * value by property name through the inherited getPropertyImpl/setPropertyImpl. Because the @Id
 * sits on a getter, JPA uses property access, so every mapping annotation belongs on the getters.
 * The names passed to getPropertyImpl must match the constants in BsiGlobalImportFilter_, which
 * name the same properties in query strings.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.GlobalImportFilterKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on an integer DTYPE column: rows of this class carry 0, and any
 * subclass would share the table under its own discriminator value.
 */
@Table(name = "BSI_GLOBAL_IMPORT_FILTER")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_GLOBAL_IMPORT_FILTERX1", columnNames = { "FILTER_UID" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiGlobalImportFilter extends AbstractPersistenceEntityWithSingleKey<GlobalImportFilterKey> implements IBsiGlobalImportFilter {
  private static final long serialVersionUID = 1L;

  // The caller need not set a key before persisting: the generator named DomainKeySequence
  // receives sequence BSI_SEQ, an initial value and an increment of 1, and supplies the key on
  // insert.
  @Override
  @Id
  @Column(name = "GLOBAL_IMPORT_FILTER_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public GlobalImportFilterKey getKey() {
    return (GlobalImportFilterKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(GlobalImportFilterKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Type(type = "Uid_403917")
  @Column(name = "FILTER_UID", nullable = false)
  public Uid getFilterUid() {
    return (Uid) getPropertyImpl("filterUid");
  }

  @Override
  public void setFilterUid(Uid filterUid) {
    setPropertyImpl("filterUid", filterUid);
  }

  @Override
  @Column(name = "TOKEN", length = 60)
  public String getToken() {
    return (String) getPropertyImpl("token");
  }

  @Override
  public void setToken(String token) {
    setPropertyImpl("token", token);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 rather than failing on unboxing; setVersionId boxes its long
    // argument to Long, which keeps this cast valid.
    Long d = (Long) getPropertyImpl("versionId");
    return (d != null ? d.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }
}
