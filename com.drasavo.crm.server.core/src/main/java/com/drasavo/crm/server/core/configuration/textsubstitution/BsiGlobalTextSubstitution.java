/*
 * Persists one text substitution rule as a row of BSI_GLOBAL_TEXT_SUBSTITUTION, with the mapping
 * annotations on the getters so JPA uses property access. Each getter and setter stores its value
 * under a fixed property name through getPropertyImpl and setPropertyImpl of the inherited entity
 * base class. Those names must match the constants in BsiGlobalTextSubstitution_, because queries
 * are built from those constants. The annotations repeat those on IBsiGlobalTextSubstitution, so a
 * column change has to be made in both places.
 */
package com.drasavo.crm.server.core.configuration.textsubstitution;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.textsubstitution.GlobalTextSubstitutionKey;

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
 * Single-table inheritance with an integer DTYPE discriminator: rows of this class carry 0, and
 * any subclass mapped to the same table would need its own value.
 */
@Table(name = "BSI_GLOBAL_TEXT_SUBSTITUTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiGlobalTextSubstitution extends AbstractPersistenceEntityWithSingleKey<GlobalTextSubstitutionKey> implements IBsiGlobalTextSubstitution {

  private static final long serialVersionUID = 1L;

  /**
   * The key is assigned at persist time by DomainKeySequenceGenerator from sequence BSI_SEQ,
   * starting at 1000000000 and stepping by 1. Code that needs a new key therefore reads it after
   * persisting, as TextSubstitutionBaseService.create does.
   */
  @Override
  @Id
  @Column(name = "GLOBAL_TEXT_SUBSTITUTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public GlobalTextSubstitutionKey getKey() {
    return (GlobalTextSubstitutionKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(GlobalTextSubstitutionKey key) {
    setPropertyImpl("key", key);
  }


  @Override
  @Column(name = "EXPRESSION", length = 250)
  public String getExpression() {
    return (String) getPropertyImpl("expression");
  }

  @Override
  public void setExpression(String expression) {
    setPropertyImpl("expression", expression);
  }

  @Override
  @Column(name = "GLOBAL_KEY", length = 250)
  public String getGlobalKey() {
    return (String) getPropertyImpl("globalKey");
  }

  @Override
  public void setGlobalKey(String globalKey) {
    setPropertyImpl("globalKey", globalKey);
  }

  /**
   * Stored through the custom Hibernate type registered as Uid_71099; the column is NOT NULL, so a
   * rule cannot be saved without a language.
   */
  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  /**
   * An unset property reads as false rather than null, matching the NOT NULL column; the other two
   * flag getters use the same fallback.
   */
  @Override
  @Column(name = "IS_PRESERVE_CAPITALIZATION", nullable = false, precision = 1, scale = 0)
  public boolean isPreserveCapitalization() {
    Boolean b = (Boolean) getPropertyImpl("preserveCapitalization");
    return b == null ? false : b.booleanValue();
  }

  /**
   * The primitive argument is autoboxed to Boolean before it is stored, which is the type the
   * getter casts back to.
   */
  @Override
  public void setPreserveCapitalization(boolean preserveCapitalization) {
    setPropertyImpl("preserveCapitalization", preserveCapitalization);
  }

  @Override
  @Column(name = "REPLACEMENT", length = 250)
  public String getReplacement() {
    return (String) getPropertyImpl("replacement");
  }

  @Override
  public void setReplacement(String replacement) {
    setPropertyImpl("replacement", replacement);
  }

  /**
   * Nullable: TextSubstitutionBaseService.getTextSubstitutions sorts a rule without a sort code as
   * if its code were 1000000000.
   */
  @Override
  @Column(name = "SORTCODE", precision = 19, scale = 0)
  public Long getSortcode() {
    return (Long) getPropertyImpl("sortcode");
  }

  @Override
  public void setSortcode(Long sortcode) {
    setPropertyImpl("sortcode", sortcode);
  }

  @Override
  @Column(name = "IS_STOP_PROCESSING_RULE", nullable = false, precision = 1, scale = 0)
  public boolean isStopProcessingRule() {
    Boolean b = (Boolean) getPropertyImpl("stopProcessingRule");
    return b == null ? false : b.booleanValue();
  }

  @Override
  public void setStopProcessingRule(boolean stopProcessingRule) {
    setPropertyImpl("stopProcessingRule", stopProcessingRule);
  }

  @Override
  @Column(name = "IS_SUBSTITUTE_WHOLE_WORD", nullable = false, precision = 1, scale = 0)
  public boolean isSubstituteWholeWord() {
    Boolean b = (Boolean) getPropertyImpl("substituteWholeWord");
    return b == null ? false : b.booleanValue();
  }

  @Override
  public void setSubstituteWholeWord(boolean substituteWholeWord) {
    setPropertyImpl("substituteWholeWord", substituteWholeWord);
  }

  /**
   * Returns 0 when the property was never set, so a fresh entity reports version 0 instead of
   * failing on unboxing.
   */
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value == null ? 0 : value.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }
}
