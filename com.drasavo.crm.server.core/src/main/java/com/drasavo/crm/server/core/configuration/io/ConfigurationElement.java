/*
 * Represents one configuration object found during a transfer: the domain it belongs to, its XML
 * element, its id, the elements it depends on and any attached files. Dependencies are kept in a
 * HashSet, and since equals is not overridden here, two elements count as the same dependency only
 * when they are the same instance.
 */
package com.drasavo.crm.server.core.configuration.io;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.xmlparser.SimpleXmlElement;

public class ConfigurationElement {
  private final Set<ConfigurationElement> m_dependencies;
  private final List<File> m_files;

  private final Uid m_domainUid;
  private SimpleXmlElement m_xmlElement;
  private Object m_id;

  public ConfigurationElement(Uid domainUid) {
    m_dependencies = new HashSet<ConfigurationElement>();
    m_files = new ArrayList<File>();
    m_domainUid = domainUid;
  }

  public Uid getDomainUid() {
    return m_domainUid;
  }

  public SimpleXmlElement getXmlElement() {
    return m_xmlElement;
  }

  public void setXmlElement(SimpleXmlElement xmlElement) {
    m_xmlElement = xmlElement;
  }

  public Object getId() {
    return m_id;
  }

  public void setId(Object id) {
    m_id = id;
  }

  public Set<ConfigurationElement> getDependencies() {
    return m_dependencies;
  }

  public boolean addDependency(ConfigurationElement configElement) {
    return m_dependencies.add(configElement);
  }

  public List<File> getFiles() {
    return m_files;
  }

  public void addFile(File f) {
    // Null files are skipped, so getFiles holds only actual files.
    if (f != null) {
      m_files.add(f);
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints the domain's code text followed by the id in angle brackets, for example a domain
    // text and id 12 give "text: <12>".
    sb.append(CoreUtility.getCodeText(getDomainUid()));
    sb.append(": <");
    sb.append(m_id);
    sb.append(">");
    return sb.toString();
  }
}
