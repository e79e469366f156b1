/*
 * Maps a row of BSI_UC_TEXT holding a text of up to 250 characters for one Uid and one language.
 * The key, UcTextKey, combines UC_UID and LANGUAGE_UID. Both parts can be read as Uids but written
 * only through the key, and setText is the only value setter.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The many-to-one join list is empty, so no joins are declared for this entity. Lookups go through
 * the find finder by ucUid and languageUid.
 */
@Table(name = "BSI_UC_TEXT")
@MetaJoins(manyToOne = {
})
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {"ucUid", "languageUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcText extends IPersistenceEntity<UcTextKey> {

  @Id
  @Override
  @Columns(columns = {@Column(name = "UC_UID", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false)})
  public UcTextKey getCompositeKey();

  @Override
  public void setCompositeKey(UcTextKey uc);

  @Override
  public void setVersionId(long v);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // UC_UID uses a different @Type name than LANGUAGE_UID, and the name given here decides how
  // Hibernate converts this column to a Uid.
  @Type(type = "Uid_0")
  @Column(name = "UC_UID", nullable = false, insertable = false, updatable = false)
  public Uid getUcUid();

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getLanguageUid();

  @Column(name = "TEXT", length = 250)
  public String getText();

  public void setText(String v);

}
