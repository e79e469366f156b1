package com.drasavo.crm.shared.core.configuration.attribute;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.IDataModelProxyEntityMarker;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;

/**
 * Data model items for the user-defined configuration fields: a folder entity per attribute group and a field
 * attribute per attribute definition.
 */
public class ConfigurationDataModelInjector {

  /**
   * The folders of the configured fields of the items of the key type, read from its attribute code type: one per group
   * or tab box holding the fields right inside it, and one without group for the fields outside the boxes.
   */
  public static List<IDataModelEntity> createFolderEntities(IDataModelEntity parent, IDomainKeyDescriptor keyDesc) {
    List<IDataModelEntity> folders = new ArrayList<IDataModelEntity>();
    IAttributeCodeType codeType = AttributeUtility.getAttributeCodeType(keyDesc);
    if (codeType != null) {
      // The top-level codes go into the folder without a group. The boxes among them recurse into
      // folders of their own.
      addFolder(parent, null, codeType.getCodes(), folders);
    }
    return folders;
  }

  /**
   * Recursive. A nested box's folder is completed and added before the folder it sits in, so the
   * folder without a group always comes last. Fields inside a box go only to that box's folder,
   * not to the enclosing one.
   */
  private static void addFolder(IDataModelEntity parent, AttributeDefinition group, IAttributeCode[] codes, List<IDataModelEntity> folders) {
    ConfigurationFolderEntity folder = new ConfigurationFolderEntity(group);
    // Every folder, however deep its box is nested, hangs under the same parent entity, so the
    // result is a flat list.
    folder.setParentEntity(parent);
    for (IAttributeCode code : codes) {
      // The definition is used without a null check, so every code must carry one.
      AttributeDefinition def = code.getAttributeDefinition();
      if (AttributeFieldTypeCodeType.GroupBoxCode.UID.equals(def.getFieldTypeUid()) || AttributeFieldTypeCodeType.TabBoxCode.UID.equals(def.getFieldTypeUid())) {
        addFolder(parent, def, code.getChildCodes(), folders);
      }
      else {
        ConfigurationFieldAttribute field = new ConfigurationFieldAttribute();
        field.setAttributeDefinition(def);
        field.setParentEntity(folder);
        folder.m_fields.add(field);
      }
    }
    // A box with no plain fields directly inside it, whether empty or holding only boxes, gets no
    // folder.
    if (!folder.m_fields.isEmpty()) {
      folders.add(folder);
    }
  }

  /**
   * The global key as it stands in an external id.
   */
  public static String encodeGlobalKey(String globalKey) {
    try {
      // String.valueOf turns a null key into "null". Encoding keeps '/' and ';' out of the key,
      // which the patterns below treat as delimiters: for example, "a/b c" becomes "a%2Fb+c".
      return URLEncoder.encode(String.valueOf(globalKey), "UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      // Every Java platform must support UTF-8, so this is not expected to happen.
      throw new IllegalStateException(e);
    }
  }

  /**
   * A folder (attribute group) of configuration fields, in the row of its parent entity. The external id of a group's
   * folder carries the encoded global key of the group as "group=KEY", that of a field the key of its info as "info=KEY".
   */
  public static class ConfigurationFolderEntity extends AbstractCoreDataModelEntity implements IDataModelProxyEntityMarker {
    private static final long serialVersionUID = 1L;

    private final AttributeDefinition m_group;
    private final List<IDataModelAttribute> m_fields = new ArrayList<IDataModelAttribute>();

    public ConfigurationFolderEntity(AttributeDefinition group) {
      m_group = group;
    }

    /**
     * @return the group or tab box, null for the folder of the fields outside the boxes
     */
    public AttributeDefinition getGroup() {
      return m_group;
    }

    @Override
    public IDataModelAttribute[] getAttributes() {
      return m_fields.toArray(new IDataModelAttribute[m_fields.size()]);
    }

    /**
     * The fields stand in the row of the parent entity.
     */
    @Override
    public boolean isOneToMany() {
      return false;
    }

    @Override
    public String getMetaData() {
      // The folder without a group has no meta data.
      return m_group != null ? "group=" + encodeGlobalKey(m_group.getGlobalKey()) : null;
    }

    @Override
    public String getText() {
      return m_group != null && m_group.getLabel() != null ? m_group.getLabel() : super.getText();
    }

    /**
     * Each pattern matches up to the next '/' or ';', so one key can be picked out of a longer
     * external id.
     */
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
    public String getMetaData() {
      // The definition must be set before this is called. Unlike getText, this method does not
      // check for null.
      return "info=" + encodeGlobalKey(m_attributeDefinition.getGlobalKey());
    }

    @Override
    public String getText() {
      return m_attributeDefinition != null && m_attributeDefinition.getLabel() != null ? m_attributeDefinition.getLabel() : super.getText();
    }
  }
}
