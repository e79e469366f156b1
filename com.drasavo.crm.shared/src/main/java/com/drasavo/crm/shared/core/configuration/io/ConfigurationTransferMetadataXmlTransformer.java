/*
 * Saves a ConfigurationTransferItems collection as metadata.xml in a transfer directory and
 * rebuilds it from there. Writing walks the items in dependency order and emits one item element
 * per item, with attributes and nested property, dependency and status elements; null values
 * become missing attributes. Reading registers items in file order, fills their fields, and links
 * dependencies in a second pass. Both directions name an item by its exported domain key, or by
 * its identifier when it has none.
 */
package com.drasavo.crm.shared.core.configuration.io;

import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes and reads the meta data file (metadata.xml) of a configuration transfer directory: the items
 * with their keys, texts, data files, properties, dependencies and messages.
 */
public class ConfigurationTransferMetadataXmlTransformer {
  public static final String FILE_NAME = "metadata.xml";

  public void writeMetaDataFile(ConfigurationTransferItems items, File directory) throws IOException {
    try {
      // The document is built fully in memory before anything is written, so a failure while
      // building leaves any earlier file untouched.
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element root = doc.createElement("items");
      doc.appendChild(root);
      // Sorted order puts each item after its dependencies. Because readMetaDataFile registers
      // items in file order, that order survives a round trip.
      for (ConfigurationTransferItem item : items.getSortedConfigurationTransferItems()) {
        Element e = doc.createElement("item");
        setAttr(e, "key", DomainUtility.exportKey(item.getSourceSystemDomainKey()));
        setAttr(e, "displayText", item.getDisplayText());
        setAttr(e, "dataFileName", item.getDataFileName());
        setAttr(e, "globalKey", item.getGlobalKey());
        setAttr(e, "identifier", item.getIdentifier());
        for (Map.Entry<String, String> p : item.getProperties().entrySet()) {
          Element pe = doc.createElement("property");
          // Names are written as given. A null value is omitted and reads back as null through
          // attr.
          pe.setAttribute("name", p.getKey());
          setAttr(pe, "value", p.getValue());
          e.appendChild(pe);
        }
        for (ConfigurationTransferItem dep : item.getDependencies()) {
          Element de = doc.createElement("dependency");
          setAttr(de, "key", DomainUtility.exportKey(dep.getSourceSystemDomainKey()));
          // The identifier is written only for dependencies without a key, since lookup falls back
          // to it only when there is no key attribute.
          setAttr(de, "identifier", dep.getSourceSystemDomainKey() == null ? dep.getIdentifier() : null);
          e.appendChild(de);
        }
        for (ConfigurationTransferItemStatus s : item.getStatusList()) {
          Element se = doc.createElement("status");
          // The enum name() is written to match the valueOf calls on reading. Renaming a constant
          // makes files that use the old name fail to read.
          se.setAttribute("operation", s.getOperation().name());
          se.setAttribute("severity", s.getSeverity().name());
          setAttr(se, "message", s.getMessage());
          e.appendChild(se);
        }
        root.appendChild(e);
      }
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      // Writes indented UTF-8 output to directory/metadata.xml, replacing any file of that name.
      t.transform(new DOMSource(doc), new StreamResult(new File(directory, FILE_NAME)));
    }
    catch (Exception e) {
      // Every failure, including parser and transformer setup errors, is reported as one
      // IOException that names the file and directory and keeps the cause.
      throw new IOException("cannot write " + FILE_NAME + " in " + directory, e);
    }
  }

  /**
   * registers the items of the meta data file in items
   */
  public void readMetaDataFile(File directory, ConfigurationTransferItems items) throws IOException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // A DOCTYPE declaration makes parsing fail, so no DTD or external entity in the file is
      // processed. A parser lacking this feature fails here, and the error surfaces wrapped as an
      // IOException.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      factory.setXIncludeAware(false);
      factory.setExpandEntityReferences(false);
      Document doc = factory.newDocumentBuilder().parse(new File(directory, FILE_NAME));
      // getElementsByTagName searches all descendants, not just the children of the root.
      NodeList list = doc.getDocumentElement().getElementsByTagName("item");
      List<Element> elements = new ArrayList<Element>();
      for (int i = 0; i < list.getLength(); i++) {
        Element e = (Element) list.item(i);
        elements.add(e);
        // lookup creates the item if the collection lacks it and announces it to the registration
        // listeners; items that already exist are updated in place.
        ConfigurationTransferItem item = lookup(items, e);
        item.setDisplayText(attr(e, "displayText"));
        item.setDataFileName(attr(e, "dataFileName"));
        item.setGlobalKey(attr(e, "globalKey"));
        item.setIdentifier(attr(e, "identifier"));
        // This is also a descendant search, but the writer appends item elements only to the root,
        // so each item gets only its own properties.
        NodeList props = e.getElementsByTagName("property");
        for (int j = 0; j < props.getLength(); j++) {
          Element pe = (Element) props.item(j);
          item.setProperty(pe.getAttribute("name"), attr(pe, "value"));
        }
        NodeList stats = e.getElementsByTagName("status");
        for (int j = 0; j < stats.getLength(); j++) {
          Element se = (Element) stats.item(j);
          // valueOf throws IllegalArgumentException for an unknown or missing name, which ends the
          // read with an IOException.
          item.addStatus(ConfigurationTransferItemStatus.createStatus(ConfigurationTransferItemStatus.Operation.valueOf(se.getAttribute("operation")),
              ConfigurationTransferItemStatus.Severity.valueOf(se.getAttribute("severity")), attr(se, "message")));
        }
      }
      // Dependencies are linked in a second pass so that every item is first registered in file
      // order. Linking in the first pass would register a dependency that has not been read yet
      // too early, which changes registration order.
      for (Element e : elements) {
        ConfigurationTransferItem item = lookup(items, e);
        NodeList deps = e.getElementsByTagName("dependency");
        for (int j = 0; j < deps.getLength(); j++) {
          // A dependency naming an item absent from the file still gets an item created by lookup.
          // addDependency drops self-dependencies and nulls.
          items.addDependency(item, lookup(items, (Element) deps.item(j)));
        }
      }
    }
    catch (IOException e) {
      // I/O errors, such as a missing metadata.xml, pass through unwrapped; only other failures
      // get the wrapping message below.
      throw e;
    }
    catch (Exception e) {
      throw new IOException("cannot read " + FILE_NAME + " in " + directory, e);
    }
  }

  /**
   * @return the item of the element's key, or of its identifier if it has no key
   */
  private static ConfigurationTransferItem lookup(ConfigurationTransferItems items, Element e) {
    // The writer gives an item without a key no key attribute, because setAttr skips nulls, so
    // such elements take the identifier branch.
    if (e.hasAttribute("key")) {
      IDomainKey key = DomainUtility.importKey(e.getAttribute("key"));
      return items.getOrCreateConfigurationTransferItem(key);
    }
    return items.getOrCreateConfigurationTransferItem(e.getAttribute("identifier"));
  }

  private static void setAttr(Element e, String name, String value) {
    if (value != null) {
      e.setAttribute(name, value);
    }
  }

  private static String attr(Element e, String name) {
    // getAttribute alone cannot tell a missing attribute from an empty one. This helper returns
    // null for a missing attribute, mirroring setAttr's omission of nulls.
    return e.hasAttribute(name) ? e.getAttribute(name) : null;
  }
}
