/*
 * Form data exchanged with IRelationProcessService when a relation is prepared, loaded, created or
 * stored. Subject, Type and the two tables are field data found through getFieldByClass. The
 * relation key, external person key and uniqueness flag are plain bean properties. Roles rows pair
 * a role Uid with a person key and related settings, and SuggestionTable rows point to other
 * relations by RelationKey.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonRelationKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class RelationFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Table field data for the roles. The overrides only cast inherited rows to RolesRowData, which
   * holds while createRow and getRowType both name that class.
   */
  public class Roles extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public RolesRowData addRow() {
      return (RolesRowData) super.addRow();
    }

    @Override
    public RolesRowData addRow(int rowState) {
      return (RolesRowData) super.addRow(rowState);
    }

    @Override
    public RolesRowData createRow() {
      return new RolesRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return RolesRowData.class;
    }

    @Override
    public RolesRowData[] getRows() {
      return (RolesRowData[]) super.getRows();
    }

    @Override
    public RolesRowData rowAt(int index) {
      return (RolesRowData) super.rowAt(index);
    }

    /**
     * Non-static inner class, so it is created through an instance of Roles, as createRow does.
     */
    public class RolesRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * On a new row the flags are false, sort is 0 and the key and Uid columns are null.
       */
      private boolean m_mandatory;

      public boolean getMandatory() {
        return m_mandatory;
      }

      public void setMandatory(boolean mandatory) {
        m_mandatory = mandatory;
      }

      private PersonKey m_person;

      public PersonKey getPerson() {
        return m_person;
      }

      public void setPerson(PersonKey person) {
        m_person = person;
      }

      private Uid m_role;

      public Uid getRole() {
        return m_role;
      }

      public void setRole(Uid role) {
        m_role = role;
      }

      /**
       * The row id is a PersonRelationKey, a different key type from the form's RelationKey.
       */
      private PersonRelationKey m_id;

      public PersonRelationKey getId() {
        return m_id;
      }

      public void setId(PersonRelationKey id) {
        m_id = id;
      }

      private Uid m_personType;

      public Uid getPersonType() {
        return m_personType;
      }

      public void setPersonType(Uid personType) {
        m_personType = personType;
      }

      private boolean m_singleton;

      public boolean isSingleton() {
        return m_singleton;
      }

      public void setSingleton(boolean singleton) {
        m_singleton = singleton;
      }

      /**
       * Primitive int, so a row always has a sort value; rows never set all share 0.
       */
      private int m_sort;

      public int getSort() {
        return m_sort;
      }

      public void setSort(int sort) {
        m_sort = sort;
      }
    }
  }

  /**
   * Same typed-row pattern as Roles: the casts hold while createRow and getRowType name
   * SuggestionTableRowData.
   */
  public class SuggestionTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public SuggestionTableRowData addRow() {
      return (SuggestionTableRowData) super.addRow();
    }

    @Override
    public SuggestionTableRowData addRow(int rowState) {
      return (SuggestionTableRowData) super.addRow(rowState);
    }

    @Override
    public SuggestionTableRowData createRow() {
      return new SuggestionTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return SuggestionTableRowData.class;
    }

    @Override
    public SuggestionTableRowData[] getRows() {
      return (SuggestionTableRowData[]) super.getRows();
    }

    @Override
    public SuggestionTableRowData rowAt(int index) {
      return (SuggestionTableRowData) super.rowAt(index);
    }

    /**
     * Each row refers to one relation by key and carries a text and a link string.
     * selectedForEditing is false on a new row.
     */
    public class SuggestionTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private RelationKey m_relationKey;

      public RelationKey getRelationKey() {
        return m_relationKey;
      }

      public void setRelationKey(RelationKey relationKey) {
        m_relationKey = relationKey;
      }

      private boolean m_selectedForEditing;

      public boolean isSelectedForEditing() {
        return m_selectedForEditing;
      }

      public void setSelectedForEditing(boolean selectedForEditing) {
        m_selectedForEditing = selectedForEditing;
      }

      private String m_text;

      public String getText() {
        return m_text;
      }

      public void setText(String text) {
        m_text = text;
      }

      private String m_link;

      public String getLink() {
        return m_link;
      }

      public void setLink(String link) {
        m_link = link;
      }
    }
  }

  /**
   * The table returned is the instance held in this form data, so rows added to it are part of the
   * form data that is sent.
   */
  public Roles getRoles() {
    return getFieldByClass(Roles.class);
  }

  public SuggestionTable getSuggestionTable() {
    return getFieldByClass(SuggestionTable.class);
  }

  /**
   * Plain property, not field data, so unlike Subject or Type it has no value-set flag; null means
   * not given. RelationFormParam carries the same property.
   */
  private PersonKey m_externalPersonKey;

  public PersonKey getExternalPersonKey() {
    return m_externalPersonKey;
  }

  public void setExternalPersonKey(PersonKey externalPersonKey) {
    m_externalPersonKey = externalPersonKey;
  }

  private RelationKey m_relationKey;

  public RelationKey getRelationKey() {
    return m_relationKey;
  }

  public void setRelationKey(RelationKey relationKey) {
    m_relationKey = relationKey;
  }

  /**
   * Value field data: its String value may be null, and the field records whether a value was set.
   */
  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * The type is held as a Uid, null until set.
   */
  public class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Primitive flag, false unless set.
   */
  private boolean m_identifierMustBeUnique;

  public boolean isIdentifierMustBeUnique() {
    return m_identifierMustBeUnique;
  }

  public void setIdentifierMustBeUnique(boolean identifierMustBeUnique) {
    m_identifierMustBeUnique = identifierMustBeUnique;
  }
}
