/*
 * Carries team form data. The team number and an already-exists flag sit in plain fields. Name,
 * responsible, reference, active and notes are single-value field objects fetched by class, and
 * the members form a one-column table. MemberTable stores one Long person per row, reachable
 * through typed accessors or through getValueAt and setValueAt by column index.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class TeamFormData extends AbstractFormData {

    private static final long serialVersionUID = 1L;
    private Long m_teamNr;
    /**
     * A primitive boolean starting false, so unlike the Long team number it never reads as null,
     * even before its setter is called.
     */
    private boolean alreadyExist = false;

    @BsiCaseBeanProperty
    public void setTeamNr(Long teamNr) {
      m_teamNr = teamNr;
    }

    @BsiCaseBeanProperty
    public Long getTeamNr() {
      return m_teamNr;
    }

    public boolean isAlreadyExist() {
      return alreadyExist;
    }

    public void setAlreadyExist(boolean alreadyExist) {
      this.alreadyExist = alreadyExist;
    }

    public Name getName() {
        return getFieldByClass(Name.class);
    }

    public Responsible getResponsible() {
        return getFieldByClass(Responsible.class);
    }

    public Reference getReference() {
        return getFieldByClass(Reference.class);
    }

    public Active getActive() {
        return getFieldByClass(Active.class);
    }

    public Notes getNotes() {
        return getFieldByClass(Notes.class);
    }

    public MemberTable getMemberTable() {
        return getFieldByClass(MemberTable.class);
    }

    public class Name extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class Responsible extends AbstractValueFieldData<Long> {

        private static final long serialVersionUID = 1L;
    }

    public class Reference extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    public class Active extends AbstractValueFieldData<Boolean> {

        private static final long serialVersionUID = 1L;
    }

    public class Notes extends AbstractValueFieldData<String> {

        private static final long serialVersionUID = 1L;
    }

    /**
     * Each row holds a single Long in column 0; getColumnCount returns 1 to match.
     */
    public class MemberTable extends AbstractTableFieldData {

        private static final long serialVersionUID = 1L;

        public void setPerson(int row, Long person) {
          setValueInternal(row, 0, person);
        }

        public Long getPerson(int row) {
          return (Long) getValueInternal(row, 0);
        }

        /**
         * Only column 0 exists, so getValueAt(r, 0) returns getPerson(r) and any other column
         * returns null.
         */
        @Override
        public Object getValueAt(int row, int column) {
          switch (column) {
            case 0:
              return getPerson(row);
            default:
              return null;
          }
        }

        /**
         * Casts the value to Long, so a non-Long value throws ClassCastException; writes to
         * columns other than 0 are dropped.
         */
        @Override
        public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
          switch (column) {
            case 0:
              setPerson(row, (Long) value);
              break;
          }
        }

        @Override
        public int getColumnCount() {
          return 1;
        }

    }
}
