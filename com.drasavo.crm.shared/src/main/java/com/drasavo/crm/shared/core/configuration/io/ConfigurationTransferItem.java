/*
 * One item of a configuration export or import. It holds its source system domain key (null for
 * items registered by name), display text, data file name, global key and handler identifier, plus
 * ordered string properties, the items it depends on, and the status messages collected during the
 * transfer. ConfigurationTransferItems creates and links items. The metadata transformer reads the
 * package-private collections to write them to file and fills them again when reading.
 */
package com.drasavo.crm.shared.core.configuration.io;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An item of a configuration transfer: the key it has in the source system, the file holding its
 * data, its properties, the items it depends on and the messages of the transfer.
 */
public class ConfigurationTransferItem implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Final and set once by the constructor. It is null for items that ConfigurationTransferItems
   * registers by name; those items are told apart by their identifier.
   */
  private final IDomainKey m_sourceSystemDomainKey;
  private String m_displayText;
  private String m_dataFileName;
  private String m_globalKey;
  private String m_identifier;
  /**
   * LinkedHashMap keeps properties in the order they were first set, so the metadata file lists
   * them stably. Setting a name again replaces its value without moving it.
   */
  private final Map<String, String> m_properties = new LinkedHashMap<String, String>();
  /**
   * This class does not override equals, so equality is object identity: adding the same item
   * twice keeps one entry. Insertion order is kept for writing.
   */
  private final Set<ConfigurationTransferItem> m_dependencies = new LinkedHashSet<ConfigurationTransferItem>();
  private final List<ConfigurationTransferItemStatus> m_statusList = new ArrayList<ConfigurationTransferItemStatus>();

  public ConfigurationTransferItem(IDomainKey sourceSystemDomainKey) {
    m_sourceSystemDomainKey = sourceSystemDomainKey;
  }

  public IDomainKey getSourceSystemDomainKey() {
    return m_sourceSystemDomainKey;
  }

  public String getDisplayText() {
    return m_displayText;
  }

  public void setDisplayText(String displayText) {
    m_displayText = displayText;
  }

  public String getDataFileName() {
    return m_dataFileName;
  }

  public void setDataFileName(String dataFileName) {
    m_dataFileName = dataFileName;
  }

  public String getGlobalKey() {
    return m_globalKey;
  }

  public void setGlobalKey(String globalKey) {
    m_globalKey = globalKey;
  }

  /**
   * @return the name of the handler that transfers the item
   */
  public String getIdentifier() {
    return m_identifier;
  }

  public void setIdentifier(String identifier) {
    m_identifier = identifier;
  }

  public String getProperty(String name) {
    return m_properties.get(name);
  }

  public void setProperty(String name, String value) {
    m_properties.put(name, value);
  }

  /**
   * Package-private and returns the live map, so callers in the same package see later changes
   * rather than a snapshot.
   */
  Map<String, String> getProperties() {
    return m_properties;
  }

  Set<ConfigurationTransferItem> getDependencies() {
    return m_dependencies;
  }

  public void addStatus(ConfigurationTransferItemStatus status) {
    m_statusList.add(status);
  }

  List<ConfigurationTransferItemStatus> getStatusList() {
    return m_statusList;
  }

  /**
   * Only ERROR counts: an item with just INFO and WARN statuses returns false, and so does one
   * with no statuses.
   */
  public boolean hasErrors() {
    for (ConfigurationTransferItemStatus s : m_statusList) {
      if (s.getSeverity() == ConfigurationTransferItemStatus.Severity.ERROR) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return "ConfigurationTransferItem[" + m_sourceSystemDomainKey + ", " + m_displayText + "]";
  }
}
