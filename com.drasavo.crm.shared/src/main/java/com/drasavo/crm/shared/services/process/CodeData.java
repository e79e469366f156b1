/*
 * Carries one code entry as plain bean properties, with no field-data classes. It holds
 * identifiers for the code, its type, its parent and a child code, along with two flags, sort and
 * lookup values, an owner, a numeric value, a description, and two CodeNameData arrays for the
 * entry's names and its child's names. Each getter returns its field unchanged and each setter
 * only assigns it, so no rule ties the fields together.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CodeData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CodeData.class);
  private static final long serialVersionUID = 1L;

  private Long m_codeUid;
  private Long m_codeTypeId;
  private Long m_parentUid;
  private Long m_childCodeUid;
  /**
   * Primitive booleans, so a fresh instance reports itself as inactive and unprotected until
   * setActive or setProtected is called.
   */
  private boolean m_isActive;
  private boolean m_isProtected;
  /**
   * The boxed Long reads as null until it is set, so any sorting on it has to allow for null.
   */
  private Long m_sortcode;
  private String m_shortcut;
  private String m_extKey;
  private Long m_ownerNr;
  private Double m_calcValue;
  private String m_description;
  /**
   * Both arrays are stored and returned by reference: setNames keeps the caller's array and
   * getNames hands out that same array, so writing an element through either reference changes
   * what the other sees.
   */
  private CodeNameData[] m_names;
  /**
   * Until it is set, getChildNames returns null rather than an empty array.
   */
  private CodeNameData[] m_childNames;

  public Long getCodeUid() {
    return m_codeUid;
  }

  public void setCodeUid(Long codeUid) {
    m_codeUid = codeUid;
  }

  public Long getCodeTypeId() {
    return m_codeTypeId;
  }

  public void setCodeTypeId(Long codeTypeId) {
    m_codeTypeId = codeTypeId;
  }

  public Long getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Long parentUid) {
    m_parentUid = parentUid;
  }

  public Long getChildCodeUid() {
    return m_childCodeUid;
  }

  public void setChildCodeUid(Long childCodeUid) {
    m_childCodeUid = childCodeUid;
  }

  public boolean isActive() {
    return m_isActive;
  }

  public void setActive(boolean isActive) {
    m_isActive = isActive;
  }

  public boolean isProtected() {
    return m_isProtected;
  }

  public void setProtected(boolean isProtected) {
    m_isProtected = isProtected;
  }

  public Long getSortcode() {
    return m_sortcode;
  }

  public void setSortcode(Long sortcode) {
    m_sortcode = sortcode;
  }

  public String getShortcut() {
    return m_shortcut;
  }

  public void setShortcut(String shortcut) {
    m_shortcut = shortcut;
  }

  public String getExtKey() {
    return m_extKey;
  }

  public void setExtKey(String extKey) {
    m_extKey = extKey;
  }

  public Long getOwnerNr() {
    return m_ownerNr;
  }

  public void setOwnerNr(Long ownerNr) {
    m_ownerNr = ownerNr;
  }

  public Double getCalcValue() {
    return m_calcValue;
  }

  public void setCalcValue(Double calcValue) {
    m_calcValue = calcValue;
  }

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String description) {
    m_description = description;
  }

  public CodeNameData[] getNames() {
    return m_names;
  }

  public void setNames(CodeNameData[] name) {
    m_names = name;
  }

  public CodeNameData[] getChildNames() {
    return m_childNames;
  }

  public void setChildNames(CodeNameData[] childName) {
    m_childNames = childName;
  }
}
