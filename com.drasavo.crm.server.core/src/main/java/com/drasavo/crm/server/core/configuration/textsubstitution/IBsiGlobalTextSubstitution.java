/*
 * Declares the persistent shape of a global text substitution rule: key, version, language,
 * expression, replacement, global key, sort code and three flags. The MetaEntity annotation names
 * the entity base class, the JPA wrapper and the binds class that go with this entity.
 * BsiGlobalTextSubstitution implements the interface and repeats the same table, discriminator and
 * column annotations. The service layer queries the concrete class, so a mapping change here has
 * to be mirrored there.
 */
package com.drasavo.crm.server.core.configuration.textsubstitution;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.textsubstitution.GlobalTextSubstitutionKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_GLOBAL_TEXT_SUBSTITUTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiGlobalTextSubstitution extends IPersistenceEntity<GlobalTextSubstitutionKey> {

  /**
   * Keys come from sequence BSI_SEQ through DomainKeySequenceGenerator, starting at 1000000000
   * with increment 1; the implementing class repeats this generator definition under the same
   * name.
   */
  @Id
  @Column(name = "GLOBAL_TEXT_SUBSTITUTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  GlobalTextSubstitutionKey getKey();

  /**
   * Setters carry no mapping annotations, because under property access the column mapping is read
   * from the matching getter.
   */
  void setKey(GlobalTextSubstitutionKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();

  void setLanguageUid(Uid languageUid);

  @Column(name = "EXPRESSION", length = 250)
  String getExpression();

  void setExpression(String expression);

  @Column(name = "REPLACEMENT", length = 250)
  String getReplacement();

  void setReplacement(String replacement);

  @Column(name = "GLOBAL_KEY", length = 250)
  String getGlobalKey();

  void setGlobalKey(String globalKey);

  @Column(name = "SORTCODE", precision = 19, scale = 0)
  Long getSortcode();

  void setSortcode(Long sortcode);

  /**
   * The three flag columns are NOT NULL one-digit numerics holding the boolean; the implementation
   * reports false for a value that was never set.
   */
  @Column(name = "IS_PRESERVE_CAPITALIZATION", nullable = false, precision = 1, scale = 0)
  boolean isPreserveCapitalization();

  public void setPreserveCapitalization(boolean preserveCapitalization);

  @Column(name = "IS_STOP_PROCESSING_RULE", nullable = false, precision = 1, scale = 0)
  boolean isStopProcessingRule();

  public void setStopProcessingRule(boolean stopProcessingRule);

  @Column(name = "IS_SUBSTITUTE_WHOLE_WORD", nullable = false, precision = 1, scale = 0)
  boolean isSubstituteWholeWord();

  public void setSubstituteWholeWord(boolean substituteWholeWord);

}
