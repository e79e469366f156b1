/*
 * Maps one row of BSI_GLOBAL_TEXT as a JPA entity. Each row is a text in one language, with a type
 * and a global key. Values live in the property map of the Scout base entity, read and written
 * under the attribute names from BsiGlobalText_. The key is generated by a sequence on persist,
 * and language and type are stored as Uid columns. Two read-only many-to-one mappings on those
 * same columns expose joins to BsiUc for queries, while the transient getters load the BsiUc rows
 * through JPA when called.
 */
package com.drasavo.crm.server.core.configuration.text;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The GLOBAL_KEY index is unique, so no two rows may share a global key, although the column
 * itself allows null. All subclasses share this one table and are told apart by the integer DTYPE
 * column, where rows of this class carry 0.
 */
@Table(name = "BSI_GLOBAL_TEXT")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_GLOBAL_TEXTX1", unique = true, columnNames = "GLOBAL_KEY"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiGlobalText extends AbstractPersistenceEntityWithSingleKey<GlobalTextKey> implements IBsiGlobalText {

  private static final long serialVersionUID = 1L;

  /**
   * Keys come from BSI_SEQ through the custom generator, starting at 1000000000 and stepping by 1.
   * The key is assigned when the entity is persisted, not when it is created.
   */
  @Override
  @Id
  @Column(name = "GLOBAL_TEXT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public GlobalTextKey getKey() {
    // The property map holds plain objects, so every getter casts the stored value back to the
    // column's type.
    return (GlobalTextKey) getPropertyImpl(BsiGlobalText_.key);
  }

  @Override
  public void setKey(GlobalTextKey key) {
    setPropertyImpl(BsiGlobalText_.key, key);
  }

  @Override
  @Column(name = "GLOBAL_KEY", length = 250, nullable = true)
  public String getGlobalKey() {
    return (String) getPropertyImpl(BsiGlobalText_.globalKey);
  }

  @Override
  public void setGlobalKey(String globalKey) {
    setPropertyImpl(BsiGlobalText_.globalKey, globalKey);
  }

  @Type(type = "Uid_71099")
  @Override
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiGlobalText_.languageUid);
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl(BsiGlobalText_.languageUid, languageUid);
  }

  @Override
  @Column(name = "TEXT", length = 60, nullable = true)
  public String getText() {
    return (String) getPropertyImpl(BsiGlobalText_.text);
  }

  @Override
  public void setText(String text) {
    setPropertyImpl(BsiGlobalText_.text, text);
  }

  @Type(type = "Uid_111872")
  @Override
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl(BsiGlobalText_.typeUid);
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl(BsiGlobalText_.typeUid, typeUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version is stored as null; casting to Long first and testing for null avoids an
    // unboxing failure, so a fresh entity reports 0.
    Long p = (Long) getPropertyImpl(BsiGlobalText_.versionId);
    return p != null ? p : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    // The long is boxed to Long here, which is what the cast in getVersionId expects.
    setPropertyImpl(BsiGlobalText_.versionId, versionId);
  }

  /**
   * Looks up the language code row by its Uid on every call, with nothing cached on the entity.
   * When no language is set it returns null instead of calling JPA.get with a null key.
   */
  @Transient
  public BsiUc getBsiUcLanguage() {
    if (getLanguageUid() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getLanguageUid());
  }

  /**
   * Mapping-only join: insertable and updatable false leave LANGUAGE_UID to be written through the
   * languageUid property alone. The getter always returns null and the setter does nothing, so the
   * relation carries no value in Java and exists for the joinUcLanguage query attribute.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "LANGUAGE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUcLanguage() {
    return null;
  }

  private void setJoinUcLanguage(BsiUc v) {
  }

  /**
   * Same lookup as getBsiUcLanguage, keyed by the type Uid, and null when no type is set.
   */
  @Transient
  public BsiUc getBsiUcType() {
    if (getTypeUid() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getTypeUid());
  }

  /**
   * Same mapping-only join as joinUcLanguage, here on TYPE_UID, backing the joinUcType query
   * attribute.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "TYPE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUcType() {
    return null;
  }

  private void setJoinUcType(BsiUc v) {
  }
}
