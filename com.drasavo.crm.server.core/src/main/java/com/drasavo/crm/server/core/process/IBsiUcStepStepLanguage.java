/*
 * Maps BSI_UC_STEP_STEP_LANGUAGE, the display name of a step-to-step link in one language. It
 * extends the key of IBsiUcStepStep by a language UID. All three key parts are exposed as
 * read-only column properties. The only writable content is the display name.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcStepStepLanguageKey;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Same single-table setup as the other step entities, with discriminator 0.
 */
@Table(name = "BSI_UC_STEP_STEP_LANGUAGE")
@MetaFinders({
        // The finder uses all three key parts, so one call targets a single link in a single
        // language.
        @MetaFinder(
                name = "find",
                propertyNames = {
                        "stepUid",
                        "linkedStepUid",
                        "languageUid"
        })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcStepStepLanguage extends IPersistenceEntity<UcStepStepLanguageKey> {

  // The key columns are ordered step, linked step, language. The first two correspond to the key
  // of IBsiUcStepStep.
  @Id
  @Columns(columns = { @Column(name = "STEP_UID", nullable = false),
                       @Column(name = "LINKED_STEP_UID", nullable = false),
                       @Column(name = "LANGUAGE_UID", nullable = false) })
  UcStepStepLanguageKey getCompositeKey();

  public void setCompositeKey(UcStepStepLanguageKey key);

  public void setVersionId(long versionNr);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This property mirrors the key and is therefore neither inserted nor updated through it.
  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID", nullable = false, insertable = false, updatable = false)
  Uid getStepUid();

  @Type(type = "Uid_45831")
  @Column(name = "LINKED_STEP_UID", nullable = false, insertable = false, updatable = false)
  Uid getLinkedStepUid();

  // The language column uses the same type name as LANGUAGE_UID in IBsiUcStepLanguage.
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  Uid getLanguageUid();

  // The display name is nullable and limited to 250 characters.
  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  public void setDisplayName(String value);

}
