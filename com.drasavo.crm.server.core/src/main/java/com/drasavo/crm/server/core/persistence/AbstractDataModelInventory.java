/*
 * Builds an in-memory catalogue of entities (tables), their attributes, indexes and directed
 * relations, which subclasses fill through the protected add methods, and renders it as
 * semicolon-separated text or HTML in logical or physical form. Entities and relations live in
 * hash maps keyed by name, while each entity sorts its attributes into primary-key, join and
 * ordinary maps. setMarkers picks a domain plus the relations and neighbour entities reachable
 * from it, and getEntities and getRelations then drop anything marked IGNORED. Domain names seen
 * while adding entities are collected in sorted order.
 */
package com.drasavo.crm.server.core.persistence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.scout.commons.CompareUtility;

@SuppressWarnings("all")
public abstract class AbstractDataModelInventory {
  protected AbstractDataModelInventory() {
  }

  /**
   * Marks every entity and relation PRIMARY, which undoes a previous setMarkers so the filtered
   * getters return everything again.
   */
  public void resetMarkers() {
    for (AbstractDataModelInventory.GEntity e : this.m_entities.values()) {
      e.m_marker = AbstractDataModelInventory.GMarker.PRIMARY;
    }
    for (AbstractDataModelInventory.GRelation r : this.m_relations.values()) {
      r.m_marker = AbstractDataModelInventory.GMarker.PRIMARY;
    }
  }

  /**
   * The first pass marks each entity by domain, and a null domainName selects every entity. The
   * second pass visits relations and only tests for PRIMARY, so SECONDARY entities never pull in
   * further neighbours and reach is one hop. Example: X is in domain "a", Y is in "b" and a
   * relation runs X->Y; setMarkers("a", true, false) leaves the relation PRIMARY and Y SECONDARY,
   * while setMarkers("a", false, true) leaves both IGNORED.
   */
  public void setMarkers(final String domainName, final boolean includeOutboundRelations, final boolean includeInboundRelations) {
    for (AbstractDataModelInventory.GEntity e : this.m_entities.values()) {
      e.m_marker = ((domainName == null || domainName.equals(e.m_domain)) ? AbstractDataModelInventory.GMarker.PRIMARY : AbstractDataModelInventory.GMarker.IGNORED);
    }
    for (AbstractDataModelInventory.GRelation r : this.m_relations.values()) {
      if ((includeOutboundRelations && r.m_from.m_marker == AbstractDataModelInventory.GMarker.PRIMARY)) {
        r.m_marker = AbstractDataModelInventory.GMarker.PRIMARY;
        // Only IGNORED endpoints are upgraded, so a PRIMARY target is never demoted to SECONDARY.
        if (r.m_to.m_marker == AbstractDataModelInventory.GMarker.IGNORED) {
          r.m_to.m_marker = AbstractDataModelInventory.GMarker.SECONDARY;
        }
      }
      else {
        if ((includeInboundRelations && r.m_to.m_marker == AbstractDataModelInventory.GMarker.PRIMARY)) {
          r.m_marker = AbstractDataModelInventory.GMarker.PRIMARY;
          if (r.m_from.m_marker == AbstractDataModelInventory.GMarker.IGNORED) {
            r.m_from.m_marker = AbstractDataModelInventory.GMarker.SECONDARY;
          }
        }
        else {
          // Such a relation is hidden even when both of its endpoints end up visible as SECONDARY
          // through other relations.
          r.m_marker = AbstractDataModelInventory.GMarker.IGNORED;
        }
      }
    }
  }

  /**
   * Keyed by logical name, so adding a second entity with the same name replaces the first.
   */
  private final HashMap<String, AbstractDataModelInventory.GEntity> m_entities = new HashMap<String, AbstractDataModelInventory.GEntity>();

  /**
   * Keyed by the direction-sensitive string built in addRelation.
   */
  private final HashMap<String, AbstractDataModelInventory.GRelation> m_relations = new HashMap<String, AbstractDataModelInventory.GRelation>();

  /**
   * Ignores markers, and returns null for an unknown name.
   */
  public AbstractDataModelInventory.GEntity getEntity(final String name) {
    return this.m_entities.get(name);
  }

  /**
   * @return entities not marked as ignored
   */
  public Collection<AbstractDataModelInventory.GEntity> getEntities() {
    // Returns a new list on each call, in HashMap order rather than sorted order. Entities whose
    // marker is still null, because neither marker method has run since they were added, are
    // included, since null is not IGNORED.
    ArrayList<AbstractDataModelInventory.GEntity> list = new ArrayList<AbstractDataModelInventory.GEntity>();
    for (AbstractDataModelInventory.GEntity e : this.m_entities.values()) {
      if (e.getMarker() != AbstractDataModelInventory.GMarker.IGNORED) {
        list.add(e);
      }
    }
    return list;
  }

  /**
   * @return relations not marked as ignored
   */
  public Collection<AbstractDataModelInventory.GRelation> getRelations() {
    ArrayList<AbstractDataModelInventory.GRelation> list = new ArrayList<AbstractDataModelInventory.GRelation>();
    for (AbstractDataModelInventory.GRelation r : this.m_relations.values()) {
      if (r.getMarker() != AbstractDataModelInventory.GMarker.IGNORED) {
        list.add(r);
      }
    }
    return list;
  }

  /**
   * Column order must match the fields written by GAttribute.toTextRows. Both headers start with a
   * domain column, and so do the rows.
   */
  public String getHeaderTexts(final boolean logicalDataModel) {
    // The logical header carries joinType and joinName, and the physical header omits them; in
    // physical mode the dataType and column fields hold physical types and column names.
    return (logicalDataModel ? "domain;table;primaryKey;required;joinType;joinName;dataType;column\n" : "domain;table;primaryKey;required;dataType;column\n");
  }

  /**
   * Sorted and filled only by addEntity; null domains are not recorded.
   */
  private final TreeSet<String> m_usedDomainNames = new TreeSet<String>();

  public Set<String> getDomainNames() {
    return Collections.unmodifiableSet(this.m_usedDomainNames);
  }

  /**
   * The default accepts every table; subclasses may override it.
   */
  protected boolean acceptTable(final String tableName) {
    return true;
  }

  /**
   * The default accepts every column; subclasses may override it.
   */
  protected boolean acceptColumn(final String tableName, final String columnName) {
    return true;
  }

  /**
   * The new entity's marker stays null until resetMarkers or setMarkers runs.
   */
  protected AbstractDataModelInventory.GEntity addEntity(final Class<?> entityClass, final String name, final String physicalName, final String domainName) {
    AbstractDataModelInventory.GEntity e = new AbstractDataModelInventory.GEntity();
    e.m_entityClass = entityClass;
    e.m_name = name;
    e.m_physicalName = physicalName;
    e.m_domain = domainName;
    this.m_entities.put(e.m_name, e);
    if (domainName != null) {
      this.m_usedDomainNames.add(domainName);
    }
    return e;
  }

  /**
   * The arrays are copied, and null arrays become empty, except that missing inherited flags
   * become all false with the length of the physical names. toTextRows and toHtmlRows index the
   * data types and specs by physical-name position, so those arrays must be at least as long as
   * physicalName. Within each map the attribute is keyed by its logical name, so a repeated name
   * replaces the earlier attribute.
   */
  protected AbstractDataModelInventory.GAttribute addAttribute(final AbstractDataModelInventory.GEntity entity, final boolean id, final boolean nullable, final String name, final String[] physicalName, final boolean[] physicalNameInherited, final String dataType, final String[] physicalDataType, final String[] physicalDataTypeSpec, final String joinType, final String joinName) {
    AbstractDataModelInventory.GAttribute att = new AbstractDataModelInventory.GAttribute();
    att.m_pk = id;
    att.m_nullable = nullable;
    att.m_table = entity;
    att.m_name = name;
    att.m_physicalNames = ((physicalName != null) ? Arrays.copyOf(physicalName, physicalName.length) : new String[0]);
    att.m_physicalNamesInherited = ((physicalNameInherited != null) ? Arrays.copyOf(physicalNameInherited, physicalNameInherited.length) : new boolean[att.m_physicalNames.length]);
    att.m_dataType = dataType;
    att.m_physicalDataTypes = ((physicalDataType != null) ? Arrays.copyOf(physicalDataType, physicalDataType.length) : new String[0]);
    att.m_physicalDataTypeSpecs = ((physicalDataTypeSpec != null) ? Arrays.copyOf(physicalDataTypeSpec, physicalDataTypeSpec.length) : new String[0]);
    att.m_joinType = joinType;
    att.m_joinName = joinName;
    // The primary-key check comes first, so a primary-key column that also has a join type appears
    // only among the key columns, never among the join columns.
    if (id) {
      entity.m_pkColumns.put(name, att);
    }
    else {
      if (joinType == null) {
        entity.m_otherColumns.put(name, att);
      }
      else {
        entity.m_joinColumns.put(name, att);
      }
    }
    return att;
  }

  protected AbstractDataModelInventory.GRelation addRelation(final boolean appendToExistingRelation, final AbstractDataModelInventory.GEntity from, final AbstractDataModelInventory.GEntity to, final String propertyName, final String[] physicalColumnNames) {
    // A missing endpoint or property name is reported on standard output and yields null instead
    // of an exception, so callers must handle null.
    if ((from == null || to == null || propertyName == null)) {
      System.out.println((((("ERROR: relation from " + from) + " to ") + to) + " on ") + propertyName);
      return null;
    }
    // The key joins the logical and physical names of both ends in direction order, e.g.
    // "Person/PERSON-Address/ADDRESS", so A->B and B->A are stored as separate relations.
    String mapKey = ((((((from.getName() + "/") + from.getPhysicalName()) + "-") + to.getName()) + "/") + to.getPhysicalName());
    // With appendToExistingRelation false, a fresh relation is always created and put() replaces
    // any earlier relation under the same key, along with its collected names.
    AbstractDataModelInventory.GRelation rel = ((appendToExistingRelation) ? ((AbstractDataModelInventory.GRelation)this.m_relations.get(mapKey)) : null);
    if (rel == null) {
      rel = new AbstractDataModelInventory.GRelation();
      rel.m_from = from;
      rel.m_to = to;
      this.m_relations.put(mapKey, rel);
    }
    // Names accumulate in sorted sets, so a repeated property or column name is stored once.
    rel.m_propertyNames.add(propertyName);
    if (physicalColumnNames != null) {
      rel.m_physicalColumnNames.addAll(Arrays.asList(physicalColumnNames));
    }
    return rel;
  }

  /**
   * Keyed by index name, so the same name replaces an earlier index of that entity.
   */
  protected AbstractDataModelInventory.GIndex addIndex(final AbstractDataModelInventory.GEntity entity, final String name, final boolean fullText) {
    AbstractDataModelInventory.GIndex x = new AbstractDataModelInventory.GIndex();
    x.m_name = name;
    x.m_fulltext = fullText;
    entity.m_indexes.put(x.m_name, x);
    return x;
  }

  /**
   * Uppercases only the first character, e.g. "name" becomes "Name"; null or empty input gives "".
   */
  public static String capitalize(final String s) {
    if (s != null && s.length() != 0) {
      return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
    return "";
  }

  /**
   * A string starting with two uppercase letters is returned unchanged ("URL" stays "URL"),
   * otherwise only the first character is lowered ("Name" becomes "name", "A" becomes "a"); null
   * or empty gives "".
   */
  public static String decapitalize(final String s) {
    if (s != null && s.length() != 0) {
      if ((s.length() >= 2) && Character.isUpperCase(s.charAt(0)) && Character.isUpperCase(s.charAt(1))) {
        return s;
      }
      return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
    return "";
  }

  /**
   * As set by setMarkers, PRIMARY means selected directly, SECONDARY means pulled in as the far
   * end of a selected relation, and IGNORED means filtered out by getEntities and getRelations.
   */
  public enum GMarker {
    PRIMARY,
    SECONDARY,
    IGNORED;
  }

  /**
   * Every field is written only by the enclosing inventory's add and marker methods. Natural order
   * is by logical name.
   */
  public static class GEntity implements Comparable<AbstractDataModelInventory.GEntity> {
    private String m_name;

    private Class<?> m_entityClass;

    private String m_physicalName;

    private String m_domain;

    /**
     * Null until resetMarkers or setMarkers runs.
     */
    private AbstractDataModelInventory.GMarker m_marker;

    /**
     * TreeMaps make the getters and the text and HTML output list indexes and columns in name
     * order.
     */
    private final TreeMap<String, AbstractDataModelInventory.GIndex> m_indexes = new TreeMap<String, AbstractDataModelInventory.GIndex>();

    private final TreeMap<String, AbstractDataModelInventory.GAttribute> m_pkColumns = new TreeMap<String, AbstractDataModelInventory.GAttribute>();

    private final TreeMap<String, AbstractDataModelInventory.GAttribute> m_joinColumns = new TreeMap<String, AbstractDataModelInventory.GAttribute>();

    private final TreeMap<String, AbstractDataModelInventory.GAttribute> m_otherColumns = new TreeMap<String, AbstractDataModelInventory.GAttribute>();

    /**
     * @return logical name
     */
    public String getName() {
      return this.m_name;
    }

    public Class<?> getEntityClass() {
      return this.m_entityClass;
    }

    /**
     * @return physical name (table name)
     */
    public String getPhysicalName() {
      return this.m_physicalName;
    }

    public String getDomain() {
      return this.m_domain;
    }

    public AbstractDataModelInventory.GMarker getMarker() {
      return this.m_marker;
    }

    /**
     * @return indexes
     */
    public Collection<AbstractDataModelInventory.GIndex> getIndexes() {
      // Read-only views backed by the live maps, so later additions show up in a collection
      // obtained earlier.
      return Collections.unmodifiableCollection(this.m_indexes.values());
    }

    /**
     * @return all pk columns
     */
    public Collection<AbstractDataModelInventory.GAttribute> getPrimaryKeyColumns() {
      return Collections.unmodifiableCollection(this.m_pkColumns.values());
    }

    /**
     * @return all ordinary columns
     */
    public Collection<AbstractDataModelInventory.GAttribute> getOrdinaryColumns() {
      return Collections.unmodifiableCollection(this.m_otherColumns.values());
    }

    /**
     * @return all join columns that are NOT pks
     */
    public Collection<AbstractDataModelInventory.GAttribute> getJoinColumns() {
      return Collections.unmodifiableCollection(this.m_joinColumns.values());
    }

    @Override
    public String toString() {
      return this.m_name;
    }

    /**
     * Rows follow the order primary keys, ordinary columns, then join columns, and join columns
     * appear only in logical mode. Each row ends with a newline, and no header is written;
     * getHeaderTexts supplies the matching header.
     */
    public String toText(final boolean logicalDataModel) {
      ArrayList<String> rows = new ArrayList<String>();
      for (AbstractDataModelInventory.GAttribute a : this.m_pkColumns.values()) {
        rows.addAll(a.toTextRows(logicalDataModel));
      }
      for (AbstractDataModelInventory.GAttribute a : this.m_otherColumns.values()) {
        rows.addAll(a.toTextRows(logicalDataModel));
      }
      if (logicalDataModel) {
        for (AbstractDataModelInventory.GAttribute a : this.m_joinColumns.values()) {
          rows.addAll(a.toTextRows(logicalDataModel));
        }
      }
      StringBuilder buf = new StringBuilder();
      for (String row : rows) {
        buf.append(row);
        buf.append("\n");
      }
      return buf.toString();
    }

    /**
     * Join columns are not rendered in either mode. The heading and its anchor use the logical or
     * physical name to match the mode.
     */
    public String toHtml(final boolean logicalDataModel) {
      ArrayList<String> rows = new ArrayList<String>();
      for (AbstractDataModelInventory.GAttribute a : this.m_pkColumns.values()) {
        rows.addAll(a.toHtmlRows(logicalDataModel));
      }
      for (AbstractDataModelInventory.GAttribute a : this.m_otherColumns.values()) {
        rows.addAll(a.toHtmlRows(logicalDataModel));
      }
      String name = (logicalDataModel ? this.m_name : this.m_physicalName);
      StringBuilder buf = new StringBuilder();
      buf.append("<html>");
      buf.append((("<h3><a name=\"" + name) + "\">") + name + "</a></h3>");
      for (String row : rows) {
        buf.append(row);
        buf.append("<br/>");
      }
      buf.append("</html>");
      return buf.toString();
    }

    @Override
    public int compareTo(final AbstractDataModelInventory.GEntity o) {
      return CompareUtility.compareTo(this.m_name, o.m_name);
    }
  }

  /**
   * A directed edge from m_from to m_to that collects the logical property names and physical
   * column names of every mapping merged into it by addRelation.
   */
  public static class GRelation {
    private AbstractDataModelInventory.GEntity m_from;

    private AbstractDataModelInventory.GEntity m_to;

    private AbstractDataModelInventory.GMarker m_marker;

    private final TreeSet<String> m_propertyNames = new TreeSet<String>();

    private final TreeSet<String> m_physicalColumnNames = new TreeSet<String>();

    /**
     * @return the relation edge of source entity
     */
    public AbstractDataModelInventory.GEntity getFrom() {
      return this.m_from;
    }

    /**
     * @return the relation edge of target entity
     */
    public AbstractDataModelInventory.GEntity getTo() {
      return this.m_to;
    }

    public AbstractDataModelInventory.GMarker getMarker() {
      return this.m_marker;
    }

    /**
     * @return all property names of this relation
     */
    public Set<String> getPropertyNames() {
      return Collections.unmodifiableSet(this.m_propertyNames);
    }

    @Override
    public String toString() {
      // For example "Person - Address on [address, homeAddress]".
      return (((this.m_from + " - ") + this.m_to) + " on ") + this.m_propertyNames;
    }

    public String toHtml(final boolean logicalDataModel) {
      StringBuilder buf = new StringBuilder();
      buf.append("<html>");
      // Logical mode lists property names and physical mode lists column names, each in sorted
      // order.
      TreeSet<String> names = (logicalDataModel ? this.m_propertyNames : this.m_physicalColumnNames);
      for (String s : names) {
        buf.append(s);
        buf.append("<br/>");
      }
      buf.append("</html>");
      return buf.toString();
    }
  }

  public static class GIndex {
    private boolean m_fulltext;

    private String m_name;

    public boolean isFulltext() {
      return this.m_fulltext;
    }

    public String getName() {
      return this.m_name;
    }
  }

  /**
   * A logical attribute can map to several physical columns, held in parallel arrays indexed
   * alike.
   */
  public static class GAttribute {
    private AbstractDataModelInventory.GEntity m_table;

    private boolean m_pk;

    private boolean m_nullable;

    private String m_joinType;

    private String m_joinName;

    private String m_dataType;

    private String m_name;

    private boolean[] m_physicalNamesInherited;

    private String[] m_physicalNames;

    private String[] m_physicalDataTypes;

    private String[] m_physicalDataTypeSpecs;

    public boolean isPrimaryKey() {
      return this.m_pk;
    }

    public boolean isNullable() {
      return this.m_nullable;
    }

    public String getJoinType() {
      return this.m_joinType;
    }

    public String getJoinName() {
      return this.m_joinName;
    }

    public String getDataType() {
      return this.m_dataType;
    }

    public String getName() {
      return this.m_name;
    }

    public boolean[] getPhysicalNamesInherited() {
      return this.m_physicalNamesInherited;
    }

    public String[] getPhysicalNames() {
      return this.m_physicalNames;
    }

    public String[] getPhysicalDataTypes() {
      return this.m_physicalDataTypes;
    }

    public String[] getPhysicalDataTypeSpecs() {
      return this.m_physicalDataTypeSpecs;
    }

    /**
     * Logical mode gives one row, physical mode one row per physical column. A required column
     * shows "*" and a nullable one a space, e.g. "crm;Person;true;*;;;String;name". A spec is
     * appended in parentheses, so type VARCHAR with spec 200 prints "VARCHAR(200)". A null domain
     * prints as "null", through StringBuilder's handling of null.
     */
    public List<String> toTextRows(final boolean logicalDataModel) {
      if (logicalDataModel) {
        StringBuilder buf = new StringBuilder();
        buf.append(this.m_table.getDomain());
        buf.append(";");
        buf.append(this.m_table.getName());
        buf.append(";");
        buf.append(this.m_pk);
        buf.append(";");
        buf.append((this.m_nullable ? " " : "*"));
        buf.append(";");
        buf.append(((this.m_joinType != null) ? this.m_joinType : ""));
        buf.append(";");
        buf.append(((this.m_joinName != null) ? this.m_joinName : ""));
        buf.append(";");
        buf.append(this.m_dataType);
        buf.append(";");
        buf.append(this.m_name);
        return Collections.singletonList(buf.toString());
      }

      ArrayList<String> list = new ArrayList<String>();
      // With no physical names the list is empty, and the attribute adds nothing to physical
      // output.
      for (int i = 0, n = this.m_physicalNames.length; i < n; i++) {
        StringBuilder buf = new StringBuilder();
        buf.append(this.m_table.getDomain());
        buf.append(";");
        buf.append(this.m_table.getPhysicalName());
        buf.append(";");
        buf.append(this.m_pk);
        buf.append(";");
        buf.append((this.m_nullable ? " " : "*"));
        buf.append(";");
        buf.append((this.m_physicalDataTypes[i] + ((this.m_physicalDataTypeSpecs[i] != null) ? ("(" + this.m_physicalDataTypeSpecs[i] + ")") : "")));
        buf.append(";");
        buf.append(this.m_physicalNames[i]);
        list.add(buf.toString());
      }
      return list;
    }

    public List<String> toHtmlRows(final boolean logicalDataModel) {
      if (logicalDataModel) {
        // Only angle brackets are escaped, so a type such as List<String> shows as text instead of
        // being read as tags.
        String typeEncoded = this.m_dataType.replace("<", "&lt;").replace(">", "&gt;");
        String html = decorateHtmlRow(((this.m_name + "&nbsp;<font size=\"-1\" color=\"#0000aa\">") + typeEncoded + "</font>"));
        return Collections.singletonList(html);
      }
      ArrayList<String> list = new ArrayList<String>();
      for (int i = 0, n = this.m_physicalNames.length; i < n; i++) {
        String typeEncoded = (this.m_physicalDataTypes[i] + ((this.m_physicalDataTypeSpecs[i] != null) ? ("(" + this.m_physicalDataTypeSpecs[i] + ")") : "")).replace("<", "&lt;").replace(">", "&gt;");
        String html = decorateHtmlRow(((this.m_physicalNames[i] + "&nbsp;<font size=\"-1\" color=\"#0000aa\">") + typeEncoded + "</font>"));
        list.add(html);
      }
      return list;
    }

    /**
     * Primary keys are bold with a star, required columns get a star, and nullable columns get two
     * non-breaking spaces in place of the star.
     */
    private String decorateHtmlRow(final String html) {
      if (this.m_pk) {
        return ("<b>*&nbsp;" + html) + "</b>";
      }
      else {
        if (this.m_nullable) {
          return "&nbsp;&nbsp;" + html;
        }
        else {
          return "*&nbsp;" + html;
        }
      }
    }
  }
}
