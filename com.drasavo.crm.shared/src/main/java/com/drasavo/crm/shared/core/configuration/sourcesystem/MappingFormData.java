/*
 * Form data of one mapping. The source mapping key, the source system Uid and the attribute
 * mapping key are plain properties, while the mapped item and the external key are form fields.
 * getItemDomain and the Uc-prefixed accessors are aliases that read and write the same state as
 * the plain accessors.
 */
package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Mapping form data.
 */
public class MappingFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * setUcSourceMappingKey writes this same field, so each of the two setters overwrites the other.
   */
  private SourceMappingKey m_sourceMappingKey;
  private Uid m_systemUid;
  private AttributeMappingKey m_attributeMappingKey;

  public SourceMappingKey getSourceMappingKey() {
    return m_sourceMappingKey;
  }

  public void setSourceMappingKey(SourceMappingKey sourceMappingKey) {
    m_sourceMappingKey = sourceMappingKey;
  }

  public Uid getSystemUid() {
    return m_systemUid;
  }

  public void setSystemUid(Uid systemUid) {
    m_systemUid = systemUid;
  }

  public AttributeMappingKey getAttributeMappingKey() {
    return m_attributeMappingKey;
  }

  public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
    m_attributeMappingKey = attributeMappingKey;
  }

  /**
   * ItemKey holds an Object because the type of the mapped item's key is not fixed here.
   */
  public ItemKey getItemKey() {
    return getFieldByClass(ItemKey.class);
  }

  /**
   * The mapped item as the mapping facade names it (ItemDomainKey).
   */
  public ItemKey getItemDomain() {
    // Returns the ItemKey field itself, not its value.
    return getItemKey();
  }

  /**
   * The source mapping key as the mapping facade names it.
   */
  public SourceMappingKey getUcSourceMappingKey() {
    return getSourceMappingKey();
  }

  public void setUcSourceMappingKey(SourceMappingKey ucSourceMappingKey) {
    setSourceMappingKey(ucSourceMappingKey);
  }

  public ExtKey getExtKey() {
    return getFieldByClass(ExtKey.class);
  }

  public class ItemKey extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class ExtKey extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
