/*
 * Base page data for relation tables. It holds no rows itself; it defines the row columns that the
 * person and company relation pages share, so each concrete page data adds only its own row type
 * and extra columns.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractRelationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Abstract row shared by both relation pages, with all columns null until set.
   */
  public abstract static class AbstractRelationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Two identifiers travel together: the relation's RelationKey and a separate Uid from the code
     * configuration.
     */
    private RelationKey m_relationKey;
    private Uid m_relationUid;
    /**
     * Boxed Long, so a row may carry no order at all (null), unlike a primitive column that would
     * default to 0.
     */
    private Long m_order;
    private String m_outline;
    private String m_role;
    private String m_name;
    private String m_otherMembers;

    public RelationKey getRelationKey() {
      return m_relationKey;
    }

    public void setRelationKey(RelationKey relationKey) {
      m_relationKey = relationKey;
    }

    public Uid getRelationUid() {
      return m_relationUid;
    }

    public void setRelationUid(Uid relationUid) {
      m_relationUid = relationUid;
    }

    public Long getOrder() {
      return m_order;
    }

    public void setOrder(Long order) {
      m_order = order;
    }

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }

    public String getRole() {
      return m_role;
    }

    public void setRole(String role) {
      m_role = role;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public String getOtherMembers() {
      return m_otherMembers;
    }

    public void setOtherMembers(String otherMembers) {
      m_otherMembers = otherMembers;
    }
  }
}
