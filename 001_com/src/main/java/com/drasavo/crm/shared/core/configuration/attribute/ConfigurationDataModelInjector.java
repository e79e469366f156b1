package com.drasavo.crm.shared.core.configuration.attribute;

import java.util.regex.Pattern;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

/**
 * Data model items for the user-defined configuration fields: a folder entity per attribute group and a field
 * attribute per attribute definition.
 */
public class ConfigurationDataModelInjector {

  /**
   * A folder (attribute group) of configuration fields. Its external id carries the encoded global key of its info or
   * group as "info=KEY" or "group=KEY".
   */
  public static class ConfigurationFolderEntity extends AbstractCoreDataModelEntity {
    private static final long serialVersionUID = 1L;

    private static final Pattern INFO_GLOBAL_KEY_PATTERN = Pattern.compile("info=[^/;]+");
    private static final Pattern GROUP_GLOBAL_KEY_PATTERN = Pattern.compile("group=[^/;]+");

    public static Pattern getInfoGlobalKeyPattern() {
      return INFO_GLOBAL_KEY_PATTERN;
    }

    public static Pattern getGroupGlobalKeyPattern() {
      return GROUP_GLOBAL_KEY_PATTERN;
    }
  }

  /**
   * A configuration field, described by its attribute definition.
   */
  public static class ConfigurationFieldAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;

    private AttributeDefinition m_attributeDefinition;

    public AttributeDefinition getAttributeDefinition() {
      return m_attributeDefinition;
    }

    public void setAttributeDefinition(AttributeDefinition attributeDefinition) {
      m_attributeDefinition = attributeDefinition;
    }

    /**
     * A listbox field holds several values.
     */
    @Override
    public boolean isMultiValued() {
      return m_attributeDefinition != null && AttributeFieldTypeCodeType.ListboxCode.UID.equals(m_attributeDefinition.getFieldTypeUid());
    }

    @Override
    public String getText() {
      return m_attributeDefinition != null && m_attributeDefinition.getLabel() != null ? m_attributeDefinition.getLabel() : super.getText();
    }
  }
}
