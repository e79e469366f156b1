/*
 * Maps BSI_UC_STEP_STEP, a link from one process step to another step. The link's key is the pair
 * of step UIDs, and the link carries display options such as sort order, button, hyperlink or
 * radio-button presentation, and an optional identifier. Both step columns use the same UID type
 * and are readable only through the composite key. Unlike the language entity, no meta join is
 * declared here.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcStepStepKey;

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
 * Rows carry discriminator 0 in the integer DTYPE column of a single-table hierarchy.
 */
@Table(name = "BSI_UC_STEP_STEP")
@MetaFinders({
        // The "find" finder matches the full key, so it returns at most one link for a step pair.
        @MetaFinder(
                name = "find",
                propertyNames = {
                        "stepUid",
                        "linkedStepUid"
        })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcStepStep extends IPersistenceEntity<UcStepStepKey> {

  // The key is ordered as source step first, then linked step. Swapping the two values addresses a
  // different link row.
  @Id
  @Columns(columns = { @Column(name = "STEP_UID", nullable = false),
                       @Column(name = "LINKED_STEP_UID", nullable = false) })
  UcStepStepKey getCompositeKey();

  public void setCompositeKey(UcStepStepKey key);

  public void setVersionId(long versionNr);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This read-only column mirrors the first key part and is set through setCompositeKey.
  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID", nullable = false, insertable = false, updatable = false)
  Uid getStepUid();

  // This column mirrors the second key part and, like STEP_UID, is not written through this
  // property.
  @Type(type = "Uid_45831")
  @Column(name = "LINKED_STEP_UID", nullable = false, insertable = false, updatable = false)
  Uid getLinkedStepUid();

  // SORTCODE is a nullable Integer. A link may have no sort position, and callers ordering by it
  // must handle null.
  @Column(name = "SORTCODE", precision = 19, scale = 0)
  Integer getSortcode();

  public void setSortcode(Integer value);

  // The presentation flags are stored as non-null one-digit numeric columns mapped to boolean.
  @Column(name = "IS_BUTTON", nullable = false, precision = 1, scale = 0)
  boolean isButton();

  public void setButton(boolean value);

  @Column(name = "IS_HYPERLINK", nullable = false, precision = 1, scale = 0)
  boolean isHyperlink();

  public void setHyperlink(boolean value);

  // The identifier is limited to 250 characters by the column length.
  @Column(name = "IDENTIFIER", length = 250)
  String getIdentifier();

  public void setIdentifier(String value);

  @Column(name = "IS_RADIO_BUTTON", nullable = false, precision = 1, scale = 0)
  boolean isRadioButton();

  public void setRadioButton(boolean value);

  // The column is declared non-null independently of the IS_RADIO_BUTTON flag, so rows need a
  // value here even when the flag is false.
  @Type(type = "Uid_0")
  @Column(name = "RADIO_BUTTON_VALUE_UID", nullable = false, precision = 19, scale = 0)
  Uid getRadioButtonValueUid();

  public void setRadioButtonValueUid(Uid value);

}
