/*
 * Serializable base for the parameters of code forms. It carries the edited code's key, a template
 * code, the partition, languages, the code type class, a value, a parent and a calculated value.
 * All of these are optional and are stored as given, without checks or copies.
 */
package com.drasavo.crm.shared.core.configuration.code;

import java.io.Serializable;
import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Parameters of the code forms: the code, its code type and the partition.
 */
public abstract class AbstractCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_key;
  private Uid m_templateCodeUid;
  private Uid m_partitionUid;
  /**
   * The array is stored and returned by reference, so changes the caller makes after setting it
   * show through.
   */
  private Uid[] m_languageUids;
  /**
   * The raw ICodeType bound accepts any code type class.
   */
  private Class<? extends ICodeType> m_codeTypeClass;
  private Uid m_valueUid;
  private Uid m_parentUid;
  /**
   * BigDecimal keeps the calculated value exact, free of binary floating point rounding.
   */
  private BigDecimal m_calcValue;

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  public Uid getTemplateCodeUid() {
    return m_templateCodeUid;
  }

  public void setTemplateCodeUid(Uid templateCodeUid) {
    m_templateCodeUid = templateCodeUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid[] getLanguageUids() {
    return m_languageUids;
  }

  public void setLanguageUids(Uid[] languageUids) {
    m_languageUids = languageUids;
  }

  public Class<? extends ICodeType> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<? extends ICodeType> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public Uid getValueUid() {
    return m_valueUid;
  }

  public void setValueUid(Uid valueUid) {
    m_valueUid = valueUid;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public BigDecimal getCalcValue() {
    return m_calcValue;
  }

  public void setCalcValue(BigDecimal calcValue) {
    m_calcValue = calcValue;
  }
}
